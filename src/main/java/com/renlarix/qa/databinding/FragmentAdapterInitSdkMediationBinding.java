/*
 * Inflates fragment_adapter_init_sdk_mediation and binds five required children: the error
 * message, the init button container, the init button, the test settings checkbox and the progress
 * bar. Both inflate overloads end in bind, which looks them up in that order under the root. On
 * the first miss it throws naming that child, so the private constructor only ever receives
 * non-null views. getRoot returns the ConstraintLayout root.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

/**
 * Binding for fragment_adapter_init_sdk_mediation: the init button in its container, the test
 * settings checkbox, the progress bar and the error message.
 */
public final class FragmentAdapterInitSdkMediationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout initBtnContainer;

  @NonNull
  public final Button initMediationSdkBtn;

  @NonNull
  public final CheckBox mfTestSettingsCheckbox;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAdapterInitSdkMediationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMsg, @NonNull LinearLayout initBtnContainer,
      @NonNull Button initMediationSdkBtn, @NonNull CheckBox mfTestSettingsCheckbox,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.initBtnContainer = initBtnContainer;
    this.initMediationSdkBtn = initMediationSdkBtn;
    this.mfTestSettingsCheckbox = mfTestSettingsCheckbox;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdapterInitSdkMediationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdapterInitSdkMediationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params. The root is added
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_adapter_init_sdk_mediation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdapterInitSdkMediationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, and a failed lookup breaks out with id unchanged. Example: if the
    // first three children are found but mfTestSettingsCheckbox is not, the exception names
    // mfTestSettingsCheckbox and progressBar is never looked up.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.initBtnContainer;
      LinearLayout initBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (initBtnContainer == null) {
        break missingId;
      }

      id = R.id.initMediationSdkBtn;
      // The button is looked up from the root like every other child, not from initBtnContainer,
      // so its id is matched anywhere in the hierarchy.
      Button initMediationSdkBtn = ViewBindings.findChildViewById(rootView, id);
      if (initMediationSdkBtn == null) {
        break missingId;
      }

      id = R.id.mfTestSettingsCheckbox;
      CheckBox mfTestSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mfTestSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentAdapterInitSdkMediationBinding((ConstraintLayout) rootView, errorMsg,
          initBtnContainer, initMediationSdkBtn, mfTestSettingsCheckbox, progressBar);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
