/*
 * Gives the single argument-free action from the ad view screen to the ad results screen, with its
 * id taken from the R class of the com.renlarix.creativetestapp package.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.creativetestapp.R;

public class AdViewFragmentDirections {
  private AdViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAdViewFragment2ToAdResultsFragment2() {
    return new ActionOnlyNavDirections(R.id.action_adViewFragment2_to_adResultsFragment2);
  }
}
