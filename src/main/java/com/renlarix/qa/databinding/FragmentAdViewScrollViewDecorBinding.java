/*
 * Inflates fragment_ad_view_scroll_view_decor and resolves its two required children in a fixed
 * order: the ad container first, then the button. Both inflate overloads delegate to bind, and
 * bind either returns a full binding or throws naming the first child it could not find. getRoot
 * exposes the ScrollView root.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

/**
 * Binding for fragment_ad_view_scroll_view_decor: scrolling content holding adContainer and the
 * showAdBtn that reveals the ad.
 */
public final class FragmentAdViewScrollViewDecorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button showAdBtn;

  private FragmentAdViewScrollViewDecorBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull Button showAdBtn) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.showAdBtn = showAdBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdViewScrollViewDecorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdViewScrollViewDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; adding to parent happens here only when attachToParent
    // is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ad_view_scroll_view_decor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdViewScrollViewDecorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. Example: if ad_container is found but show_ad_btn is
    // not, id is still R.id.show_ad_btn when the block is left, and the message names that id.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.show_ad_btn;
      Button showAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAdBtn == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type fails this cast.
      return new FragmentAdViewScrollViewDecorBinding((ScrollView) rootView, adContainer,
          showAdBtn);
    }
    // getResourceName gives the full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
