/*
 * Inflates fragment_adapter_error and binds its two required text views, error_msg and textView.
 * Both inflate overloads end in bind, which looks the children up in that order under the root. It
 * builds the binding through the private constructor only if both are found, and otherwise throws
 * naming the missing id. getRoot returns the ConstraintLayout root.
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

/**
 * Binding for fragment_adapter_error: the error title (textView) and its description (errorMsg).
 */
public final class FragmentAdapterErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView textView;

  private FragmentAdapterErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMsg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdapterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdapterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added to parent here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_adapter_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdapterErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. Example: if error_msg is found but textView is not, id still
    // holds R.id.textView when the block is left, so the message names textView.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAdapterErrorBinding((ConstraintLayout) rootView, errorMsg, textView);
    }
    // getResourceName gives the full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
