/*
 * Holds typed references to the main activity layout's root and its four required children: a back
 * button, a fragment container, a header bar and a header text view. inflate builds the layout and
 * hands it to bind, which resolves each child by id once and stores them in final fields, so later
 * reads never search the view tree again.
 */
package com.renlarix.creativetestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.creativetestapp.R;

public final class ActivityMainBinding implements ViewBinding {
    public final ImageButton backButton;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout headerBar;
    public final TextView headerText;
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout rootView, ImageButton backButton, FragmentContainerView fragmentContainer, ConstraintLayout headerBar, TextView headerText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.headerBar = headerBar;
        this.headerText = headerText;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, narrowing the View return type of
     * ViewBinding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added only when attachToParent is true; attachToParent
     * true with a null parent throws NullPointerException. A non-null parent still supplies the
     * root's layout params.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All four children are required and looked up in this order. id is set before every lookup, so
     * the exception names the first missing id.
     */
    public static ActivityMainBinding bind(View view) {
        int id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = R.id.headerBar;
                ConstraintLayout headerBar = ViewBindings.findChildViewById(view, id);
                if (headerBar != null) {
                    id = R.id.header_text;
                    TextView headerText = ViewBindings.findChildViewById(view, id);
                    if (headerText != null) {
                        // The root cast runs only after all four lookups succeed, so a root that
                        // is not a ConstraintLayout throws ClassCastException here rather than the
                        // missing-view exception.
                        return new ActivityMainBinding((ConstraintLayout) view, backButton, fragmentContainer, headerBar, headerText);
                    }
                }
            }
        }
        // For example, if the header bar is absent, id holds R.id.headerBar here, and the message
        // appends the package:type/entry name that getResourceName gives for it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
