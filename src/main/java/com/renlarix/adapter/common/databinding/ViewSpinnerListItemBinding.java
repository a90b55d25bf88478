/*
 * Wraps the spinner list item layout, whose root is a single TextView, so callers reach that text
 * view through getRoot. inflate builds the view and passes it to bind, which only null-checks and
 * casts it, with no child lookups.
 */
package com.renlarix.adapter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renlarix.adapter.common.R;

public final class ViewSpinnerListItemBinding implements ViewBinding {
    private final TextView rootView;

    private ViewSpinnerListItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ViewSpinnerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSpinnerListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a root that is not a
     * TextView throws ClassCastException from the cast.
     */
    public static ViewSpinnerListItemBinding bind(View view) {
        if (view != null) {
            return new ViewSpinnerListItemBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
