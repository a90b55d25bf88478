/*
 * Binds the view_adapter_results_ad_instance_item layout, whose LinearLayout root holds text views
 * for instance id, creative id, price, renderer and winning seat, plus two toggle buttons and a
 * table layout. Callers inflate the layout or pass an existing root to bind, which fetches each
 * child by id in declaration order and throws naming the first one not found. The root is returned
 * by getRoot and also held as sdkConfig.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

public final class ViewAdapterResultsAdInstanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adInstanceId;

  @NonNull
  public final TextView creativeId;

  @NonNull
  public final TextView price;

  @NonNull
  public final ToggleButton responseTimeBtn;

  /**
   * This is the same object as rootView, since the root view carries this id.
   */
  @NonNull
  public final LinearLayout sdkConfig;

  @NonNull
  public final ToggleButton statusCodeBtn;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView usedAdRenderer;

  @NonNull
  public final TextView winningSeat;

  private ViewAdapterResultsAdInstanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adInstanceId, @NonNull TextView creativeId, @NonNull TextView price,
      @NonNull ToggleButton responseTimeBtn, @NonNull LinearLayout sdkConfig,
      @NonNull ToggleButton statusCodeBtn, @NonNull TableLayout tableLayout,
      @NonNull TextView usedAdRenderer, @NonNull TextView winningSeat) {
    this.rootView = rootView;
    this.adInstanceId = adInstanceId;
    this.creativeId = creativeId;
    this.price = price;
    this.responseTimeBtn = responseTimeBtn;
    this.sdkConfig = sdkConfig;
    this.statusCodeBtn = statusCodeBtn;
    this.tableLayout = tableLayout;
    this.usedAdRenderer = usedAdRenderer;
    this.winningSeat = winningSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdapterResultsAdInstanceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdapterResultsAdInstanceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that addView below controls attachment, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_adapter_results_ad_instance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdapterResultsAdInstanceItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and lands on the error path, with id left at
    // the last id assigned. For example, if tableLayout is missing, adInstanceId through
    // statusCodeBtn have already been found and the message names tableLayout.
    missingId: {
      id = R.id.adInstanceId;
      TextView adInstanceId = ViewBindings.findChildViewById(rootView, id);
      if (adInstanceId == null) {
        break missingId;
      }

      id = R.id.creative_id;
      TextView creativeId = ViewBindings.findChildViewById(rootView, id);
      if (creativeId == null) {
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

      // The root doubles as sdkConfig, so no search runs and id is not changed. A missing view
      // after this point is still reported by its own id.
      LinearLayout sdkConfig = (LinearLayout) rootView;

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

      // This is reached only when all eight child lookups succeeded. The root must be a
      // LinearLayout or the cast throws.
      return new ViewAdapterResultsAdInstanceItemBinding((LinearLayout) rootView, adInstanceId,
          creativeId, price, responseTimeBtn, sdkConfig, statusCodeBtn, tableLayout, usedAdRenderer,
          winningSeat);
    }
    // getResourceName gives the resource entry name, so the message is readable even though id is
    // just an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
