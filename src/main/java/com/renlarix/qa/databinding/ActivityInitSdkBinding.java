/*
 * Binds the activity_init_sdk layout: a back button, a header bar with its text, and a fragment
 * container under a ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind checks the four children in a fixed order and throws on the first one absent, so a
 * successfully returned holder has all fields set. Callers that already own the view can call bind
 * directly and skip inflation.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

public final class ActivityInitSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final TextView headerText;

  private ActivityInitSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout headerBar, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
    this.headerBar = headerBar;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_init_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitSdkBinding bind(@NonNull View rootView) {
    int id;
    // The break lands after this block with id still holding the failed lookup. That is how the
    // exception below can name the exact view, starting with back_button since it is searched
    // first.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null. The cast then requires the
      // layout root to be a ConstraintLayout.
      return new ActivityInitSdkBinding((ConstraintLayout) rootView, backButton, fragmentContainer,
          headerBar, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not a custom one, so callers that catch it cannot
    // tell a missing view from any other null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
