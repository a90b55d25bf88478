/*
 * Supplies the three exits from the ad request loading screen: to the error screen, to the results
 * screen and to the ad view screen. None carries arguments, so each returns a new
 * ActionOnlyNavDirections that wraps only its action id.
 */
package com.renlarix.qa.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

public class AdRequestLoadingFragmentDirections {
  private AdRequestLoadingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAdRequestLoadingFragmentToAdRequestErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_adRequestLoadingFragment_to_adRequestErrorFragment);
  }

  @NonNull
  public static NavDirections actionAdRequestLoadingFragmentToAdResultsFragment() {
    return new ActionOnlyNavDirections(R.id.action_adRequestLoadingFragment_to_adResultsFragment);
  }

  @NonNull
  public static NavDirections actionAdRequestLoadingFragmentToAdViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_adRequestLoadingFragment_to_adViewFragment);
  }
}
