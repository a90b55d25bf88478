/*
 * Binds the creative configuration screen: its root layout, an EditText and an
 * AutoCompleteTextView each inside its own TextInputLayout, a LinearLayout, an AppInfoButton and a
 * Button. inflate creates the layout and hands it to bind, which finds seven children by id in a
 * fixed order and fails on the first absent one. The root is stored twice, as rootView for getRoot
 * and as the public sdkConfig field.
 */
package com.renlarix.creativetestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.renlarix.creativetestapp.R;
import com.renlarix.qa.ui.AppInfoButton;

public final class FragmentCreativeConfigBinding implements ViewBinding {
    public final TextInputLayout creativeIdContainer;
    public final EditText creativeIdTF;
    public final TextInputLayout displayTypeContainer;
    public final AutoCompleteTextView displayTypeDropdown;
    public final LinearLayout linearLayout;
    private final ConstraintLayout rootView;
    /**
     * Not a child view: bind sets it to the cast root, the same object getRoot returns.
     */
    public final ConstraintLayout sdkConfig;
    public final AppInfoButton versionText;
    public final Button viewCreativeBtn;

    private FragmentCreativeConfigBinding(ConstraintLayout rootView, TextInputLayout creativeIdContainer, EditText creativeIdTF, TextInputLayout displayTypeContainer, AutoCompleteTextView displayTypeDropdown, LinearLayout linearLayout, ConstraintLayout sdkConfig, AppInfoButton versionText, Button viewCreativeBtn) {
        this.rootView = rootView;
        this.creativeIdContainer = creativeIdContainer;
        this.creativeIdTF = creativeIdTF;
        this.displayTypeContainer = displayTypeContainer;
        this.displayTypeDropdown = displayTypeDropdown;
        this.linearLayout = linearLayout;
        this.sdkConfig = sdkConfig;
        this.versionText = versionText;
        this.viewCreativeBtn = viewCreativeBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root has no parent layout params.
     */
    public static FragmentCreativeConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView only when attachToParent is true, so parent must be
     * non-null in that case.
     */
    public static FragmentCreativeConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attaching is requested; addView below does
        // the attaching, and a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_creative_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven children are required and checked in this order. id always holds the id of the lookup
     * in progress, so the exception names the first one missing.
     */
    public static FragmentCreativeConfigBinding bind(View view) {
        // findChildViewById looks only at the root's children, so a root that carried one of these
        // ids would not satisfy the lookup.
        int id = R.id.creativeIdContainer;
        TextInputLayout creativeIdContainer = ViewBindings.findChildViewById(view, id);
        if (creativeIdContainer != null) {
            id = R.id.creativeIdTF;
            EditText creativeIdTF = ViewBindings.findChildViewById(view, id);
            if (creativeIdTF != null) {
                id = R.id.displayTypeContainer;
                TextInputLayout displayTypeContainer = ViewBindings.findChildViewById(view, id);
                if (displayTypeContainer != null) {
                    id = R.id.displayTypeDropdown;
                    AutoCompleteTextView displayTypeDropdown = ViewBindings.findChildViewById(view, id);
                    if (displayTypeDropdown != null) {
                        id = R.id.linearLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            // The cast happens after the first five lookups and before versionText
                            // is searched; a root of another type throws ClassCastException here
                            // rather than the missing-view exception.
                            ConstraintLayout sdkConfig = (ConstraintLayout) view;
                            id = R.id.versionText;
                            AppInfoButton versionText = ViewBindings.findChildViewById(view, id);
                            if (versionText != null) {
                                id = R.id.viewCreativeBtn;
                                Button viewCreativeBtn = ViewBindings.findChildViewById(view, id);
                                if (viewCreativeBtn != null) {
                                    // The root fills both rootView and sdkConfig.
                                    return new FragmentCreativeConfigBinding(sdkConfig, creativeIdContainer, creativeIdTF, displayTypeContainer, displayTypeDropdown, linearLayout, sdkConfig, versionText, viewCreativeBtn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if displayTypeDropdown and viewCreativeBtn are both missing, the chain
        // stops at the fourth lookup and the message names only the displayTypeDropdown resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
