/*
 * Builds the navigation request that moves from the ad request error screen to the placement
 * details screen, carrying one required placementId string. The static factory creates the nested
 * action, which keeps the id in a private map. The Navigation library then reads getActionId to
 * pick the destination and getArguments to fill its Bundle. PlacementDetailsFragmentArgs reads the
 * same "placementId" key on the receiving side, so the key text must stay identical in both
 * places.
 */
package com.renlarix.qa.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.renlarix.qa.R;

import java.util.HashMap;

public class AdRequestErrorFragmentDirections {
  private AdRequestErrorFragmentDirections() {
  }

  @NonNull
  public static ActionAdRequestErrorFragmentToPlacementDetailsFragment actionAdRequestErrorFragmentToPlacementDetailsFragment(
      @NonNull String placementId) {
    return new ActionAdRequestErrorFragmentToPlacementDetailsFragment(placementId);
  }

  public static class ActionAdRequestErrorFragmentToPlacementDetailsFragment implements NavDirections {
    /**
     * Keyed argument store; the constructor puts a non-null "placementId" entry at creation, and
     * the setter only ever replaces it with another non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAdRequestErrorFragmentToPlacementDetailsFragment(@NonNull String placementId) {
      // The annotation is not enforced at run time for Java callers, so a null id is rejected
      // here, before it can reach the Bundle.
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placementId", placementId);
    }

    /**
     * Replaces the id on this same object and returns it, so calls can be chained before the
     * directions are passed on.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAdRequestErrorFragmentToPlacementDetailsFragment setPlacementId(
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
      // The key check would leave the Bundle empty if the id were absent; given the constructor
      // and setter checks, it always holds a non-null string here.
      if (arguments.containsKey("placementId")) {
        String placementId = (String) arguments.get("placementId");
        __outBundle.putString("placementId", placementId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_adRequestErrorFragment_to_placementDetailsFragment;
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
      ActionAdRequestErrorFragmentToPlacementDetailsFragment that = (ActionAdRequestErrorFragmentToPlacementDetailsFragment) object;
      // Equal only when both agree on key presence, on the id text and on the action id; e.g. two
      // actions built with "p1" are equal, while "p1" and "p2" are not.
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
      // Mixes the id hash (0 if null) and the action id with the multiplier 31, the same fields
      // equals compares, so equal actions hash alike.
      int result = 1;
      result = 31 * result + (getPlacementId() != null ? getPlacementId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdRequestErrorFragmentToPlacementDetailsFragment(actionId=" + getActionId() + "){"
          + "placementId=" + getPlacementId()
          + "}";
    }
  }
}
