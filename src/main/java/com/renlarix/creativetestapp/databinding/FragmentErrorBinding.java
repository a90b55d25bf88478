/*
 * Wraps the error screen layout: its root ConstraintLayout and one required TextView child.
 * inflate creates the layout and passes it to bind, which finds that text view once.
 */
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

    private FragmentErrorBinding(ConstraintLayout rootView, TextView textView2) {
        this.rootView = rootView;
        this.textView2 = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given and nothing is attached, so the root lacks parent layout params.
     */
    public static FragmentErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the view is added there by addView.
     */
    public static FragmentErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentErrorBinding bind(View view) {
        // The single lookup searches the root's children for R.id.textView2; if it is found, the
        // root is cast and both views are stored.
        TextView textView2 = ViewBindings.findChildViewById(view, R.id.textView2);
        if (textView2 != null) {
            return new FragmentErrorBinding((ConstraintLayout) view, textView2);
        }
        // Only one id can be missing, so this message always names the textView2 resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView2)));
    }
}
