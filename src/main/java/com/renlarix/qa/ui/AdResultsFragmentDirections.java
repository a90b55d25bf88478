/*
 * Gives the single argument-free action from the ad results screen back to the placements list,
 * returned as a new ActionOnlyNavDirections holding that action id.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

public class AdResultsFragmentDirections {
  private AdResultsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAdResultsFragmentToPlacementsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_adResultsFragment_to_placementsListFragment);
  }
}
