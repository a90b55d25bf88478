/*
 * Holds the single argument-free action from the SDK initialization error screen to an SDK
 * configuration screen, returned as a new ActionOnlyNavDirections each time it is called.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

public class SdkInitErrorFragmentDirections {
  private SdkInitErrorFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSdkInitErrorFragmentToSdkConfigFragment2() {
    return new ActionOnlyNavDirections(R.id.action_sdkInitErrorFragment_to_sdkConfigFragment2);
  }
}
