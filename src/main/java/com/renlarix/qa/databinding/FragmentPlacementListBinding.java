/*
 * Binds the fragment_placement_list layout to typed fields: a ConstraintLayout root with a
 * text-input wrapper and EditText, two LinearLayouts, two TextViews, two Buttons and a project
 * AppInfoButton. inflate builds the tree, attaches it to a parent when asked, and hands it to
 * bind. bind makes nine required lookups in field-name order and either builds the holder or
 * throws naming the first missing id. sdkConfig is the root itself and is never searched for.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.renlarix.qa.R;
import com.renlarix.qa.ui.AppInfoButton;

public final class FragmentPlacementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout placementIdContainer;

  @NonNull
  public final LinearLayout placementIdSection;

  @NonNull
  public final EditText placementIdTF;

  @NonNull
  public final LinearLayout placementsContainer;

  @NonNull
  public final TextView placementsListSection;

  /**
   * Same object as rootView; bind assigns the cast root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout sdkConfig;

  /**
   * Typed as the project class AppInfoButton, so the layout must declare that class or a subclass
   * under R.id.sdkVersionInfo; any other view fails the cast at the assignment in bind.
   */
  @NonNull
  public final AppInfoButton sdkVersionInfo;

  @NonNull
  public final Button testAdaptersBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button usePlacementBtn;

  private FragmentPlacementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout placementIdContainer,
      @NonNull LinearLayout placementIdSection, @NonNull EditText placementIdTF,
      @NonNull LinearLayout placementsContainer, @NonNull TextView placementsListSection,
      @NonNull ConstraintLayout sdkConfig, @NonNull AppInfoButton sdkVersionInfo,
      @NonNull Button testAdaptersBtn, @NonNull TextView textView,
      @NonNull Button usePlacementBtn) {
    this.rootView = rootView;
    this.placementIdContainer = placementIdContainer;
    this.placementIdSection = placementIdSection;
    this.placementIdTF = placementIdTF;
    this.placementsContainer = placementsContainer;
    this.placementsListSection = placementsListSection;
    this.sdkConfig = sdkConfig;
    this.sdkVersionInfo = sdkVersionInfo;
    this.testAdaptersBtn = testAdaptersBtn;
    this.textView = textView;
    this.usePlacementBtn = usePlacementBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacementListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which bind needs; a
    // non-null parent is required below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_placement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacementListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so the code after it can name the id that failed.
    missingId: {
      id = R.id.placementIdContainer;
      TextInputLayout placementIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (placementIdContainer == null) {
        break missingId;
      }

      id = R.id.placementIdSection;
      LinearLayout placementIdSection = ViewBindings.findChildViewById(rootView, id);
      if (placementIdSection == null) {
        break missingId;
      }

      id = R.id.placementIdTF;
      EditText placementIdTF = ViewBindings.findChildViewById(rootView, id);
      if (placementIdTF == null) {
        break missingId;
      }

      id = R.id.placementsContainer;
      LinearLayout placementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (placementsContainer == null) {
        break missingId;
      }

      id = R.id.placementsListSection;
      TextView placementsListSection = ViewBindings.findChildViewById(rootView, id);
      if (placementsListSection == null) {
        break missingId;
      }

      // No lookup and no change to id, so a miss on sdkVersionInfo below still reports
      // R.id.sdkVersionInfo.
      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      id = R.id.sdkVersionInfo;
      AppInfoButton sdkVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdkVersionInfo == null) {
        break missingId;
      }

      id = R.id.testAdaptersBtn;
      Button testAdaptersBtn = ViewBindings.findChildViewById(rootView, id);
      if (testAdaptersBtn == null) {
        break missingId;
      }

      // R.id.textView is the same id FragmentMediationResultsBinding looks up; each search is
      // limited to its own rootView, so the two layouts do not interfere.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.usePlacementBtn;
      Button usePlacementBtn = ViewBindings.findChildViewById(rootView, id);
      if (usePlacementBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two Buttons and two TextViews
      // share types, so a swap would compile but bind the wrong view.
      return new FragmentPlacementListBinding((ConstraintLayout) rootView, placementIdContainer,
          placementIdSection, placementIdTF, placementsContainer, placementsListSection, sdkConfig,
          sdkVersionInfo, testAdaptersBtn, textView, usePlacementBtn);
    }
    // Example: if placementIdTF is missing, the first two lookups succeed, id is
    // R.id.placementIdTF here, and the remaining six lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
