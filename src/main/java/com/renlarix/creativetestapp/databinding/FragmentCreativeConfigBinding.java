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

/**
 * sdkConfig is the root ConstraintLayout, not a separate child; rootView and sdkConfig are the
 * same object.
 */
public final class FragmentCreativeConfigBinding implements ViewBinding {
    public final TextInputLayout creativeIdContainer;
    public final EditText creativeIdTF;
    public final TextInputLayout displayTypeContainer;
    public final AutoCompleteTextView displayTypeDropdown;
    public final LinearLayout linearLayout;
    private final ConstraintLayout rootView;
    public final ConstraintLayout sdkConfig;
    public final AppInfoButton versionText;
    public final Button viewCreativeBtn;

    private FragmentCreativeConfigBinding(ConstraintLayout constraintLayout, TextInputLayout textInputLayout, EditText editText, TextInputLayout textInputLayout2, AutoCompleteTextView autoCompleteTextView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, AppInfoButton appInfoButton, Button button) {
        this.rootView = constraintLayout;
        this.creativeIdContainer = textInputLayout;
        this.creativeIdTF = editText;
        this.displayTypeContainer = textInputLayout2;
        this.displayTypeDropdown = autoCompleteTextView;
        this.linearLayout = linearLayout;
        this.sdkConfig = constraintLayout2;
        this.versionText = appInfoButton;
        this.viewCreativeBtn = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCreativeConfigBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching happens through addView only when z is true, so viewGroup must be non-null in that
     * case.
     */
    public static FragmentCreativeConfigBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_creative_config, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Seven children are required and checked in this order. i always holds the id of the lookup
     * in progress, so the exception names the first one missing.
     */
    public static FragmentCreativeConfigBinding bind(View view) {
        int i = R.id.creativeIdContainer;
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
        if (textInputLayout != null) {
            i = R.id.creativeIdTF;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.displayTypeContainer;
                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                if (textInputLayout2 != null) {
                    i = R.id.displayTypeDropdown;
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                    if (autoCompleteTextView != null) {
                        i = R.id.linearLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            // The root cast sits between the linearLayout and versionText checks.
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // before the later views are tried.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.versionText;
                            AppInfoButton appInfoButton = (AppInfoButton) ViewBindings.findChildViewById(view, i);
                            if (appInfoButton != null) {
                                i = R.id.viewCreativeBtn;
                                Button button = (Button) ViewBindings.findChildViewById(view, i);
                                if (button != null) {
                                    // constraintLayout fills both rootView and sdkConfig.
                                    return new FragmentCreativeConfigBinding(constraintLayout, textInputLayout, editText, textInputLayout2, autoCompleteTextView, linearLayout, constraintLayout, appInfoButton, button);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup. A view that exists under the id but has another type
        // fails its cast with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
