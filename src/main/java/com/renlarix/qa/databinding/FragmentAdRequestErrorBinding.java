/*
 * Binds the fragment_ad_request_error layout: an error message text, a copy-logs button, two
 * toggle buttons, a table and a text view. The root ConstraintLayout is exposed twice, as
 * getRoot() and as sdkConfig. Inflation and binding work together as in the other holders. bind
 * searches six children by id, takes sdkConfig straight from the root, and throws naming the first
 * child it cannot find.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAdRequestErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareLogsButton copyLogsBtn;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ToggleButton responseTimeBtn;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout sdkConfig;

  @NonNull
  public final ToggleButton statusCodeBtn;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TextView textView;

  private FragmentAdRequestErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareLogsButton copyLogsBtn, @NonNull TextView errorMsg,
      @NonNull ToggleButton responseTimeBtn, @NonNull ConstraintLayout sdkConfig,
      @NonNull ToggleButton statusCodeBtn, @NonNull TableLayout tableLayout2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.copyLogsBtn = copyLogsBtn;
    this.errorMsg = errorMsg;
    this.responseTimeBtn = responseTimeBtn;
    this.sdkConfig = sdkConfig;
    this.statusCodeBtn = statusCodeBtn;
    this.tableLayout2 = tableLayout2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdRequestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdRequestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching, when requested, is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ad_request_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdRequestErrorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out of this block hands the failing id
    // to the error path after it.
    missingId: {
      id = R.id.copyLogsBtn;
      ShareLogsButton copyLogsBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLogsBtn == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.responseTimeBtn;
      ToggleButton responseTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeBtn == null) {
        break missingId;
      }

      // sdkConfig is not searched for. It is the root itself, so no id is stored for it, and the
      // missing-view error can never name it. It also means sdkConfig and getRoot() hold one
      // object.
      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      id = R.id.statusCodeBtn;
      ToggleButton statusCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusCodeBtn == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All six searched views exist at this point. The root is cast once more for rootView,
      // yielding the same reference already held in sdkConfig.
      return new FragmentAdRequestErrorBinding((ConstraintLayout) rootView, copyLogsBtn, errorMsg,
          responseTimeBtn, sdkConfig, statusCodeBtn, tableLayout2, textView);
    }
    // Example message: "Missing required view with ID: com.renlarix.qa:id/statusCodeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
