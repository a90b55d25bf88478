/*
 * Lists the three exits from the placements list screen: to SDK configuration, to mediation
 * adapter selection and to placement details. The SDK and mediation routes carry no arguments and
 * return ActionOnlyNavDirections. The details route needs a placementId, so it returns its own
 * nested NavDirections class. That class stores the id in a map and copies it into a Bundle
 * through getArguments, under the same key PlacementDetailsFragmentArgs reads on arrival.
 */
package com.renlarix.qa.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

import java.util.HashMap;

public class PlacementListFragmentDirections {
  private PlacementListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPlacementsListFragmentToSdkConfigFragment() {
    return new ActionOnlyNavDirections(R.id.action_placementsListFragment_to_sdkConfigFragment);
  }

  /**
   * The only factory here that takes a parameter; the null check happens in the nested constructor
   * it calls.
   */
  @NonNull
  public static ActionPlacementsListFragmentToPlacementDetailsFragment actionPlacementsListFragmentToPlacementDetailsFragment(
      @NonNull String placementId) {
    return new ActionPlacementsListFragmentToPlacementDetailsFragment(placementId);
  }

  @NonNull
  public static NavDirections actionPlacementsListFragmentToSelectMediationAdapterFragment() {
    return new ActionOnlyNavDirections(R.id.action_placementsListFragment_to_selectMediationAdapterFragment);
  }

  public static class ActionPlacementsListFragmentToPlacementDetailsFragment implements NavDirections {
    /**
     * Keyed argument store; the constructor and the setter both keep a non-null "placementId"
     * entry in it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlacementsListFragmentToPlacementDetailsFragment(@NonNull String placementId) {
      // Null is refused at construction, so getArguments never writes a missing or null id.
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placementId", placementId);
    }

    /**
     * Overwrites the id in place and returns this for chaining; the action id stays the same.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlacementsListFragmentToPlacementDetailsFragment setPlacementId(
        @NonNull String placementId) {
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placementId", placementId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Copies the stored id into a fresh Bundle on each call, so changing the returned Bundle
      // does not alter this action.
      if (arguments.containsKey("placementId")) {
        String placementId = (String) arguments.get("placementId");
        __outBundle.putString("placementId", placementId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This action id is fixed for the class, so two instances can only differ through their
      // placement ids in equals and hashCode.
      return R.id.action_placementsListFragment_to_placementDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlacementId() {
      return (String) arguments.get("placementId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object){
          return true;
      }
      if (object == null || getClass() != object.getClass()){
          return false;
      }
      ActionPlacementsListFragmentToPlacementDetailsFragment that = (ActionPlacementsListFragmentToPlacementDetailsFragment) object;
      // Compares key presence, then the id text, then the action id; e.g. two actions for "p7" are
      // equal, while "p7" and "p8" are not.
      if (arguments.containsKey("placementId") != that.arguments.containsKey("placementId")) {
        return false;
      }
      if (getPlacementId() != null ? !getPlacementId().equals(that.getPlacementId()) : that.getPlacementId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the id (0 if null) and then the action id, each step multiplying the running result
      // by 31.
      result = 31 * result + (getPlacementId() != null ? getPlacementId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlacementsListFragmentToPlacementDetailsFragment(actionId=" + getActionId() + "){"
          + "placementId=" + getPlacementId()
          + "}";
    }
  }
}
