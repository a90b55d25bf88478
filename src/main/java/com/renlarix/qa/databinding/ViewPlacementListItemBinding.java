/*
 * Binds one placement list item: the view_placement_list_item layout, with a ConstraintLayout root
 * and six text views for name, description and the banner, native, storyboard and video labels.
 * Both inflate overloads inflate detached, optionally attach to the parent, and delegate to bind.
 * bind resolves the text views in field order and throws naming the first one missing.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

public final class ViewPlacementListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerLabel;

  @NonNull
  public final TextView descriptionTF;

  @NonNull
  public final TextView nameTF;

  @NonNull
  public final TextView nativeLabel;

  /**
   * Refers to the root view itself rather than a child.
   */
  @NonNull
  public final ConstraintLayout sdkConfig;

  @NonNull
  public final TextView storyboardLabel;

  @NonNull
  public final TextView videoLabel;

  private ViewPlacementListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerLabel, @NonNull TextView descriptionTF, @NonNull TextView nameTF,
      @NonNull TextView nativeLabel, @NonNull ConstraintLayout sdkConfig,
      @NonNull TextView storyboardLabel, @NonNull TextView videoLabel) {
    this.rootView = rootView;
    this.bannerLabel = bannerLabel;
    this.descriptionTF = descriptionTF;
    this.nameTF = nameTF;
    this.nativeLabel = nativeLabel;
    this.sdkConfig = sdkConfig;
    this.storyboardLabel = storyboardLabel;
    this.videoLabel = videoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlacementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlacementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_placement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlacementListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break leaves id on the failing view. With nameTF
    // missing, bannerLabel and descriptionTF were found and the exception names nameTF.
    missingId: {
      id = R.id.bannerLabel;
      TextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabel == null) {
        break missingId;
      }

      id = R.id.descriptionTF;
      TextView descriptionTF = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTF == null) {
        break missingId;
      }

      id = R.id.nameTF;
      TextView nameTF = ViewBindings.findChildViewById(rootView, id);
      if (nameTF == null) {
        break missingId;
      }

      id = R.id.nativeLabel;
      TextView nativeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeLabel == null) {
        break missingId;
      }

      // sdkConfig is the root cast, not a lookup, so it is never the id reported as missing. The
      // cast throws if the root is not a ConstraintLayout.
      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      id = R.id.storyboardLabel;
      TextView storyboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (storyboardLabel == null) {
        break missingId;
      }

      id = R.id.videoLabel;
      TextView videoLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoLabel == null) {
        break missingId;
      }

      // All six labels were found, so every @NonNull field receives a non-null view.
      return new ViewPlacementListItemBinding((ConstraintLayout) rootView, bannerLabel,
          descriptionTF, nameTF, nativeLabel, sdkConfig, storyboardLabel, videoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
