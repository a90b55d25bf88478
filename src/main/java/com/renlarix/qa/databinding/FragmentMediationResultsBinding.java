/*
 * Gives typed access to the fragment_mediation_results layout: a ConstraintLayout root with a
 * LinearLayout, a ShareLogsButton and three TextViews below it. inflate creates the view tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up each child by id and builds
 * the holder, or throws naming the first id it could not find. sdkConfig is not looked up, since
 * it is the root view itself.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;
import com.renlarix.qa.ui.share.ShareLogsButton;

public final class FragmentMediationResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adInstancesContainer;

  @NonNull
  public final ShareLogsButton copyLogsBtn;

  @NonNull
  public final TextView detailedLogs;

  @NonNull
  public final TextView lifecycleLogs;

  /**
   * Same object as rootView; bind assigns the cast root to it instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout sdkConfig;

  @NonNull
  public final TextView textView;

  private FragmentMediationResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adInstancesContainer, @NonNull ShareLogsButton copyLogsBtn,
      @NonNull TextView detailedLogs, @NonNull TextView lifecycleLogs,
      @NonNull ConstraintLayout sdkConfig, @NonNull TextView textView) {
    this.rootView = rootView;
    this.adInstancesContainer = adInstancesContainer;
    this.copyLogsBtn = copyLogsBtn;
    this.detailedLogs = detailedLogs;
    this.lifecycleLogs = lifecycleLogs;
    this.sdkConfig = sdkConfig;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediationResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mediation_results, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediationResultsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.adInstancesContainer;
      LinearLayout adInstancesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInstancesContainer == null) {
        break missingId;
      }

      id = R.id.copyLogsBtn;
      ShareLogsButton copyLogsBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLogsBtn == null) {
        break missingId;
      }

      id = R.id.detailed_logs;
      TextView detailedLogs = ViewBindings.findChildViewById(rootView, id);
      if (detailedLogs == null) {
        break missingId;
      }

      id = R.id.lifecycle_logs;
      TextView lifecycleLogs = ViewBindings.findChildViewById(rootView, id);
      if (lifecycleLogs == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a miss on textView below still reports
      // R.id.textView.
      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentMediationResultsBinding((ConstraintLayout) rootView,
          adInstancesContainer, copyLogsBtn, detailedLogs, lifecycleLogs, sdkConfig, textView);
    }
    // Example: if adInstancesContainer is found but copyLogsBtn is not, id is R.id.copyLogsBtn
    // here, getResourceName turns it into its full resource name, and the three later lookups
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
