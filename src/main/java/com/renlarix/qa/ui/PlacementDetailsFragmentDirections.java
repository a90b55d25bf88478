/*
 * Provides the single argument-free action from the placement details screen to the ad request
 * loading screen, returned as a new ActionOnlyNavDirections holding that action id on each call.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

public class PlacementDetailsFragmentDirections {
  private PlacementDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPlacementDetailsFragmentToAdRequestLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_placementDetailsFragment_to_adRequestLoadingFragment);
  }
}
