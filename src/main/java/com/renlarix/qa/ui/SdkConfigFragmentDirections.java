/*
 * Holds the single argument-free action from the SDK configuration screen to the loading screen,
 * wrapped in a new ActionOnlyNavDirections on each call.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

public class SdkConfigFragmentDirections {
  private SdkConfigFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSdkConfigFragmentToLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_sdkConfigFragment_to_loadingFragment);
  }
}
