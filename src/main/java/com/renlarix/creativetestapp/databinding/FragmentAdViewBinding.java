/*
 * Wraps the ad view layout, exposing its root ConstraintLayout and one required child, a
 * FragmentContainerView. inflate creates the layout and passes it to bind, which performs that
 * single lookup.
 */
package com.renlarix.creativetestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.creativetestapp.R;

public final class FragmentAdViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;

    private FragmentAdViewBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the root ConstraintLayout that bind passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and does not attach, so the root carries no parent layout params.
     */
    public static FragmentAdViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only when attachToParent is true, and parent must then be non-null.
     */
    public static FragmentAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAdViewBinding bind(View view) {
        // With only one lookup, the exception below names R.id.fragmentContainer directly, since
        // there is no other id it could report.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            // The root cast runs only once the container is found; a root of another type throws
            // ClassCastException.
            return new FragmentAdViewBinding((ConstraintLayout) view, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainer)));
    }
}
