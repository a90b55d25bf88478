/*
 * Binds the fragment_select_mediation_adapter layout and exposes its four buttons as public final
 * fields. Both inflate overloads inflate the layout detached, optionally add it to the parent, and
 * then pass the root to bind. bind resolves each button by id in a fixed order and builds the
 * binding only when all four are present.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.qa.R;

public final class FragmentSelectMediationAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adMobAdapterBtn;

  @NonNull
  public final Button applovinAdapterBtn;

  @NonNull
  public final Button chartboostAdapterBtn;

  @NonNull
  public final Button unityAdapterBtn;

  private FragmentSelectMediationAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button adMobAdapterBtn, @NonNull Button applovinAdapterBtn,
      @NonNull Button chartboostAdapterBtn, @NonNull Button unityAdapterBtn) {
    this.rootView = rootView;
    this.adMobAdapterBtn = adMobAdapterBtn;
    this.applovinAdapterBtn = applovinAdapterBtn;
    this.chartboostAdapterBtn = chartboostAdapterBtn;
    this.unityAdapterBtn = unityAdapterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMediationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMediationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below, so attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_select_mediation_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMediationAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // the id that was being searched. The buttons are checked in the order adMob, applovin,
    // chartboost, unity, so if both chartboost and unity are absent, only chartboostAdapterBtn is
    // reported.
    missingId: {
      id = R.id.adMobAdapterBtn;
      Button adMobAdapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (adMobAdapterBtn == null) {
        break missingId;
      }

      id = R.id.applovinAdapterBtn;
      Button applovinAdapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (applovinAdapterBtn == null) {
        break missingId;
      }

      id = R.id.chartboostAdapterBtn;
      Button chartboostAdapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (chartboostAdapterBtn == null) {
        break missingId;
      }

      id = R.id.unityAdapterBtn;
      Button unityAdapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (unityAdapterBtn == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root must be a ConstraintLayout or
      // this cast throws.
      return new FragmentSelectMediationAdapterBinding((ConstraintLayout) rootView, adMobAdapterBtn,
          applovinAdapterBtn, chartboostAdapterBtn, unityAdapterBtn);
    }
    // The message names the resource entry of the missing view rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
