/*
 * Binds the fragment_sdk_init_error layout. inflate builds the view tree and hands it to bind,
 * which looks up the share-logs button and the error text view and fails fast if either is absent.
 * The root ConstraintLayout is exposed both through getRoot and as sdkConfig.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;
import com.renlarix.qa.ui.share.ShareLogsButton;

public final class FragmentSdkInitErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareLogsButton copyLogsBtn;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ConstraintLayout sdkConfig;

  private FragmentSdkInitErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareLogsButton copyLogsBtn, @NonNull TextView errorMsg,
      @NonNull ConstraintLayout sdkConfig) {
    this.rootView = rootView;
    this.copyLogsBtn = copyLogsBtn;
    this.errorMsg = errorMsg;
    this.sdkConfig = sdkConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdkInitErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdkInitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. addView below does it instead,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sdk_init_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSdkInitErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, a layout lacking error_msg exits after copyLogsBtn is found, with id
    // still R.id.error_msg.
    missingId: {
      id = R.id.copyLogsBtn;
      ShareLogsButton copyLogsBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLogsBtn == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      return new FragmentSdkInitErrorBinding((ConstraintLayout) rootView, copyLogsBtn, errorMsg,
          sdkConfig);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
