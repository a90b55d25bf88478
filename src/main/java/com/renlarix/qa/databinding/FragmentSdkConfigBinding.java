/*
 * Wraps the fragment_sdk_config layout and exposes its root ConstraintLayout as sdkConfig. Callers
 * either inflate the layout here or bind an existing root view, and both paths end in bind.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlarix.qa.R;

public final class FragmentSdkConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sdkConfig;

  private FragmentSdkConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sdkConfig) {
    this.rootView = rootView;
    this.sdkConfig = sdkConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sdk_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSdkConfigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is sdkConfig, so no child lookup is needed. A root of any other type fails
    // this cast.
    ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

    return new FragmentSdkConfigBinding((ConstraintLayout) rootView, sdkConfig);
  }
}
