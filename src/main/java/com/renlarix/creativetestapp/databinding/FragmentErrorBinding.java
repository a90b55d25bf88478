package com.renlarix.creativetestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.creativetestapp.R;

public final class FragmentErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textView2;

    private FragmentErrorBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.textView2 = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null, because the view is added there by addView.
     */
    public static FragmentErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_error, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * textView2 is the only required child; its id is passed straight into the exception message.
     */
    public static FragmentErrorBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
        if (textView != null) {
            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException.
            return new FragmentErrorBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView2)));
    }
}
