/*
 * Holds the seven controls of the dialog_eid_form layout: three text inputs for a custom id, an
 * email and a phone number, two switches, and an update button and an erase button. The holder is
 * built either by inflating the layout or by binding a view already inflated elsewhere, such as a
 * dialog's content view. Both routes run through bind, which requires every control to be present
 * and throws as soon as one is not. After that the fields can be used without null checks.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.renlarix.qa.R;

public final class DialogEidFormBinding implements ViewBinding {
  /**
   * Root of the dialog content. getRoot() returns it so it can be set as the dialog's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText customEidInput;

  @NonNull
  public final SwitchMaterial eidServiceToggle;

  @NonNull
  public final Button eraseEidButton;

  @NonNull
  public final SwitchMaterial fabrickIdToggle;

  @NonNull
  public final Button updateEidButton;

  @NonNull
  public final TextInputEditText userEmailInput;

  @NonNull
  public final TextInputEditText userPhoneInput;

  private DialogEidFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText customEidInput, @NonNull SwitchMaterial eidServiceToggle,
      @NonNull Button eraseEidButton, @NonNull SwitchMaterial fabrickIdToggle,
      @NonNull Button updateEidButton, @NonNull TextInputEditText userEmailInput,
      @NonNull TextInputEditText userPhoneInput) {
    this.rootView = rootView;
    this.customEidInput = customEidInput;
    this.eidServiceToggle = eidServiceToggle;
    this.eraseEidButton = eraseEidButton;
    this.fabrickIdToggle = fabrickIdToggle;
    this.updateEidButton = updateEidButton;
    this.userEmailInput = userEmailInput;
    this.userPhoneInput = userPhoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEidFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so when attachToParent is false the caller
    // owns placing the returned root. When it is true, addView attaches it immediately.
    View root = inflater.inflate(R.layout.dialog_eid_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEidFormBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. If, say, the first three are found and
    // fabrick_id_toggle is not, id holds R.id.fabrick_id_toggle when the break fires, and update,
    // email and phone are never searched.
    missingId: {
      id = R.id.customEidInput;
      TextInputEditText customEidInput = ViewBindings.findChildViewById(rootView, id);
      if (customEidInput == null) {
        break missingId;
      }

      id = R.id.eid_service_toggle;
      SwitchMaterial eidServiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (eidServiceToggle == null) {
        break missingId;
      }

      id = R.id.erase_eid_button;
      Button eraseEidButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseEidButton == null) {
        break missingId;
      }

      id = R.id.fabrick_id_toggle;
      SwitchMaterial fabrickIdToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabrickIdToggle == null) {
        break missingId;
      }

      id = R.id.update_eid_button;
      Button updateEidButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEidButton == null) {
        break missingId;
      }

      id = R.id.userEmailInput;
      TextInputEditText userEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (userEmailInput == null) {
        break missingId;
      }

      id = R.id.userPhoneInput;
      TextInputEditText userPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneInput == null) {
        break missingId;
      }

      // Only reached when all seven controls were found. The root must be a ConstraintLayout or
      // the cast throws.
      return new DialogEidFormBinding((ConstraintLayout) rootView, customEidInput, eidServiceToggle,
          eraseEidButton, fabrickIdToggle, updateEidButton, userEmailInput, userPhoneInput);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
