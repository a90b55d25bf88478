/*
 * Reads and writes the one required argument of the placement details screen, the placementId
 * string. Incoming values arrive through fromBundle or fromSavedStateHandle. Both throw
 * IllegalArgumentException when the key is missing or its value is null. Outgoing values are
 * written back with toBundle or toSavedStateHandle. The nested Builder either copies an existing
 * instance's map or starts from a given id, and produces new instances through the private map
 * constructor.
 */
package com.renlarix.qa.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlacementDetailsFragmentArgs implements NavArgs {
  /**
   * Backing store read by every accessor; once a factory or the Builder has run, it holds exactly
   * one non-null "placementId" entry.
   */
  private final HashMap arguments = new HashMap();

  private PlacementDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlacementDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlacementDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlacementDetailsFragmentArgs __result = new PlacementDetailsFragmentArgs();
    // Points the Bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(PlacementDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("placementId")) {
      String placementId;
      placementId = bundle.getString("placementId");
      // Bundle.getString yields null both for a stored null and for a non-String value under the
      // key, so either case is rejected here.
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placementId", placementId);
    } else {
      // No default value exists, so a Bundle without the key fails outright instead of producing
      // an empty args object.
      throw new IllegalArgumentException("Required argument \"placementId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlacementDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlacementDetailsFragmentArgs __result = new PlacementDetailsFragmentArgs();
    if (savedStateHandle.contains("placementId")) {
      String placementId;
      // Assigning the generic get result to a String casts it, so a non-String value under this
      // key throws ClassCastException before the null check runs.
      placementId = savedStateHandle.get("placementId");
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placementId", placementId);
    } else {
      throw new IllegalArgumentException("Required argument \"placementId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPlacementId() {
    return (String) arguments.get("placementId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Writes the key only when present; instances from the factories or the Builder always have
    // it, so the Bundle carries exactly one string.
    if (arguments.containsKey("placementId")) {
      String placementId = (String) arguments.get("placementId");
      __outBundle.putString("placementId", placementId);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but fills a new SavedStateHandle, the form that fromSavedStateHandle reads
    // back.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("placementId")) {
      String placementId = (String) arguments.get("placementId");
      __outSavedStateHandle.set("placementId", placementId);
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object){
        return true;
    }
    if (object == null || getClass() != object.getClass()){
        return false;
    }
    PlacementDetailsFragmentArgs that = (PlacementDetailsFragmentArgs) object;
    // Equality rests only on the placement id: e.g. args built from "p1" twice are equal, while
    // args from "p1" and "p2" are not.
    if (arguments.containsKey("placementId") != that.arguments.containsKey("placementId")) {
      return false;
    }
    if (getPlacementId() != null ? !getPlacementId().equals(that.getPlacementId()) : that.getPlacementId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds the id hash times 31, so equal args give equal hashes; a null id
    // contributes 0.
    result = 31 * result + (getPlacementId() != null ? getPlacementId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlacementDetailsFragmentArgs{"
        + "placementId=" + getPlacementId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so a caller can change the id without
     * touching the original.
     */
    public Builder(PlacementDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String placementId) {
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placementId", placementId);
    }

    @NonNull
    public PlacementDetailsFragmentArgs build() {
      // Each build hands the current map to a new instance, which copies it, so two builds give
      // two independent objects.
      PlacementDetailsFragmentArgs result = new PlacementDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPlacementId(@NonNull String placementId) {
      if (placementId == null) {
        throw new IllegalArgumentException("Argument \"placementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placementId", placementId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlacementId() {
      return (String) arguments.get("placementId");
    }
  }
}
