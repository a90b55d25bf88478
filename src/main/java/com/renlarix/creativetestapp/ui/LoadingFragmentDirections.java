package com.renlarix.creativetestapp.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.creativetestapp.R;

/**
 * Exits from the loading screen go to the creative config screen, the ad view or the error screen.
 * None of them passes arguments.
 */
public class LoadingFragmentDirections {
  private LoadingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSdkInitToCreativeConfig() {
    return new ActionOnlyNavDirections(R.id.action_sdkInit_to_creativeConfig);
  }

  @NonNull
  public static NavDirections actionLoadingSdkFragmentToAdViewFragment2() {
    return new ActionOnlyNavDirections(R.id.action_loadingSdkFragment_to_adViewFragment2);
  }

  @NonNull
  public static NavDirections actionLoadingSdkFragmentToErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_loadingSdkFragment_to_errorFragment);
  }
}
