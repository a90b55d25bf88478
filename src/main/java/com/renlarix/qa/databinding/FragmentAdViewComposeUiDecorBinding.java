/*
 * Binds the fragment_ad_view_compose_ui_decor layout: a ConstraintLayout root with one ComposeView
 * child. Inflating or binding an existing view both lead to bind. bind requires that ComposeView
 * and throws when it is absent.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

public final class FragmentAdViewComposeUiDecorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentAdViewComposeUiDecorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdViewComposeUiDecorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdViewComposeUiDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attaching stays under the flag below. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_ad_view_compose_ui_decor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdViewComposeUiDecorBinding bind(@NonNull View rootView) {
    int id;
    // compose_view is the only required child, so a failure here always reports that id in the
    // exception message.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Only the cast of the root remains. A layout root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentAdViewComposeUiDecorBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
