/*
 * Binds one row of the recycler_text_row_item layout: a LinearLayout root holding two text views,
 * details and textView. inflate creates the row detached, and bind resolves both text views by id,
 * throwing if either is absent.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

public final class RecyclerTextRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView textView;

  private RecyclerTextRowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.details = details;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that the same bind path serves both cases. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_text_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was missing.
    // details is checked first, so a row missing both views reports details.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RecyclerTextRowItemBinding((LinearLayout) rootView, details, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
