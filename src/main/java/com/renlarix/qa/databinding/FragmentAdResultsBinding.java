/*
 * Holds typed references to the fragment_ad_results layout. It has a scrollable area, a search
 * input, several log and result text views, two toggle buttons, a table and a copy-logs button,
 * all under a ConstraintLayout root. Callers go through inflate or bind, and both end in bind.
 * bind searches fifteen children in alphabetical field order and reuses the root as sdkConfig. It
 * builds the holder only when all fifteen are found, so a failed bind reports exactly one missing
 * view, the first in that order. The holder holds no other state, and its fields are fixed once
 * built.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;
import com.renlarix.qa.ui.share.ShareLogsButton;

public final class FragmentAdResultsBinding implements ViewBinding {
  /**
   * The layout's root, shared with sdkConfig. Both names refer to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareLogsButton copyLogsBtn;

  @NonNull
  public final TextView creativeId;

  @NonNull
  public final TextView detailedLogs;

  @NonNull
  public final TextView eidLogs;

  @NonNull
  public final TextView lifecycleLogs;

  @NonNull
  public final TextView price;

  @NonNull
  public final ToggleButton responseTimeBtn;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not looked up by id: bind assigns the root view here. Changes made through sdkConfig and
   * through getRoot() therefore affect the same view.
   */
  @NonNull
  public final ConstraintLayout sdkConfig;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ToggleButton statusCodeBtn;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView urlLogs;

  @NonNull
  public final TextView usedAdRenderer;

  @NonNull
  public final TextView winningSeat;

  private FragmentAdResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareLogsButton copyLogsBtn, @NonNull TextView creativeId,
      @NonNull TextView detailedLogs, @NonNull TextView eidLogs, @NonNull TextView lifecycleLogs,
      @NonNull TextView price, @NonNull ToggleButton responseTimeBtn,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout sdkConfig,
      @NonNull EditText searchInput, @NonNull ToggleButton statusCodeBtn,
      @NonNull TableLayout tableLayout, @NonNull TextView textView, @NonNull TextView urlLogs,
      @NonNull TextView usedAdRenderer, @NonNull TextView winningSeat) {
    this.rootView = rootView;
    this.copyLogsBtn = copyLogsBtn;
    this.creativeId = creativeId;
    this.detailedLogs = detailedLogs;
    this.eidLogs = eidLogs;
    this.lifecycleLogs = lifecycleLogs;
    this.price = price;
    this.responseTimeBtn = responseTimeBtn;
    this.scrollView = scrollView;
    this.sdkConfig = sdkConfig;
    this.searchInput = searchInput;
    this.statusCodeBtn = statusCodeBtn;
    this.tableLayout = tableLayout;
    this.textView = textView;
    this.urlLogs = urlLogs;
    this.usedAdRenderer = usedAdRenderer;
    this.winningSeat = winningSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent serves only to size the layout parameters,
    // and addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ad_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdResultsBinding bind(@NonNull View rootView) {
    int id;
    // With fifteen lookups, only the first absent one is reported. If both price and url_logs are
    // missing, id is R.id.price at the break, and url_logs is never searched, so fixing one may
    // reveal the next on the following run.
    missingId: {
      id = R.id.copyLogsBtn;
      ShareLogsButton copyLogsBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLogsBtn == null) {
        break missingId;
      }

      id = R.id.creative_id;
      TextView creativeId = ViewBindings.findChildViewById(rootView, id);
      if (creativeId == null) {
        break missingId;
      }

      id = R.id.detailed_logs;
      TextView detailedLogs = ViewBindings.findChildViewById(rootView, id);
      if (detailedLogs == null) {
        break missingId;
      }

      id = R.id.eid_logs;
      TextView eidLogs = ViewBindings.findChildViewById(rootView, id);
      if (eidLogs == null) {
        break missingId;
      }

      id = R.id.lifecycle_logs;
      TextView lifecycleLogs = ViewBindings.findChildViewById(rootView, id);
      if (lifecycleLogs == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.responseTimeBtn;
      ToggleButton responseTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root stands in for sdkConfig here, between scrollView and searchInput, so no lookup or
      // id assignment happens for it. The missing-view message never names sdkConfig.
      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.statusCodeBtn;
      ToggleButton statusCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusCodeBtn == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.url_logs;
      TextView urlLogs = ViewBindings.findChildViewById(rootView, id);
      if (urlLogs == null) {
        break missingId;
      }

      id = R.id.used_ad_renderer;
      TextView usedAdRenderer = ViewBindings.findChildViewById(rootView, id);
      if (usedAdRenderer == null) {
        break missingId;
      }

      id = R.id.winning_seat;
      TextView winningSeat = ViewBindings.findChildViewById(rootView, id);
      if (winningSeat == null) {
        break missingId;
      }

      // Every searched child was found. The constructor receives the root twice, once as rootView
      // through this cast and once as sdkConfig.
      return new FragmentAdResultsBinding((ConstraintLayout) rootView, copyLogsBtn, creativeId,
          detailedLogs, eidLogs, lifecycleLogs, price, responseTimeBtn, scrollView, sdkConfig,
          searchInput, statusCodeBtn, tableLayout, textView, urlLogs, usedAdRenderer, winningSeat);
    }
    // Names the single view that stopped bind, converting its integer id to the package:type/entry
    // form before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
