/*
 * Inflates fragment_adapter_ad_view and wraps its root without looking up any child. Both inflate
 * overloads end in bind, which only checks the root and casts it. Since no child lookups happen,
 * bind cannot fail for a missing child id, only for a null root or a root that is not a
 * ConstraintLayout.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlarix.qa.R;

/**
 * Binding for fragment_adapter_ad_view. The ad container fragment is placed by id, so only the root
 * is held.
 */
public final class FragmentAdapterAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAdapterAdViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdapterAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdapterAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_adapter_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdapterAdViewBinding bind(@NonNull View rootView) {
    // A null root is reported by name rather than failing later inside the cast or a getRoot
    // caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ConstraintLayout fails this cast.
    return new FragmentAdapterAdViewBinding((ConstraintLayout) rootView);
  }
}
