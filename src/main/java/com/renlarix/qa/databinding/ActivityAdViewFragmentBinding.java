/*
 * Holds typed references to the views of the activity_ad_view_fragment layout: a header bar, its
 * text, a next button and a fragment container. Both inflate overloads end in bind, and so does a
 * caller that passes in a view it already has. bind looks up each required child by id and builds
 * the holder only when every one is found. The root must be a ConstraintLayout, and the fields
 * never change after construction.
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

public final class ActivityAdViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageButton nextButton;

  private ActivityAdViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout headerBar,
      @NonNull TextView headerText, @NonNull ImageButton nextButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerBar = headerBar;
    this.headerText = headerText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ad_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a view is missing, the break leaves id
    // holding the first absent view in lookup order, and the later views are never checked.
    missingId: {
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

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new ActivityAdViewFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
          headerBar, headerText, nextButton);
    }
    // Example message: "Missing required view with ID: com.renlarix.qa:id/headerBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
