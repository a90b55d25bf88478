/*
 * Offers the two argument-free exits from the loading screen: one to the SDK initialization error
 * screen and one to the placements list. Each call returns a fresh ActionOnlyNavDirections
 * carrying only the matching action id.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

public class LoadingFragmentDirections {
  private LoadingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoadingFragmentToSdkInitErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_loadingFragment_to_sdkInitErrorFragment);
  }

  @NonNull
  public static NavDirections actionLoadingFragmentToPlacementsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_loadingFragment_to_placementsListFragment);
  }
}
