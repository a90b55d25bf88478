package com.renlarix.creativetestapp.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.creativetestapp.R;

/**
 * A single action, with no arguments, from the creative config screen to the loading screen.
 */
public class CreativeConfigFragmentDirections {
  private CreativeConfigFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCreativeConfigFragmentToLoadingSdkFragment() {
    return new ActionOnlyNavDirections(R.id.action_creativeConfigFragment_to_loadingSdkFragment);
  }
}
