/*
 * Binds the fragment_placement_details layout, a ConstraintLayout root, to public final fields for
 * its inputs: text-input wrappers with AutoCompleteTextView fields, a TextInputEditText,
 * checkboxes, two buttons and two TextViews. inflate creates the tree and passes it to bind, which
 * makes twenty-eight required child lookups in field-name order and fills the private constructor
 * once all succeed. The first missing id ends the lookups and is reported by name in a
 * NullPointerException, so a partly bound object never exists. sdkConfig is the root itself, not a
 * looked-up child.
 */
package com.renlarix.qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renlarix.qa.R;

public final class FragmentPlacementDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; sdkConfig holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextInputLayout and its matching AutoCompleteTextView field is looked up by its own id;
   * bind treats both as required, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout adMutedModeConfigContainer;

  @NonNull
  public final AutoCompleteTextView adMutedModeDropdown;

  @NonNull
  public final TextInputLayout bidEndpointOverrideContainer;

  @NonNull
  public final AutoCompleteTextView bidEndpointOverrideDropdown;

  /**
   * findChildViewById is generic, so the cast to TextInputEditText happens at the assignment in
   * bind; a layout view of another class fails there with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final TextInputEditText bidFloorInput;

  @NonNull
  public final TextInputLayout callerThreadTypeConfigContainer;

  @NonNull
  public final AutoCompleteTextView callerThreadTypeDropdown;

  @NonNull
  public final CheckBox coppaFlagCheckbox;

  @NonNull
  public final TextInputLayout displayTypeContainer;

  @NonNull
  public final AutoCompleteTextView displayTypeDropdown;

  @NonNull
  public final Button eidConfigButton;

  @NonNull
  public final TextInputLayout gppConsentOverrideContainer;

  @NonNull
  public final AutoCompleteTextView gppConsentOverrideDropdown;

  @NonNull
  public final TextInputLayout ifaOverrideContainer;

  @NonNull
  public final AutoCompleteTextView ifaOverrideDropdown;

  @NonNull
  public final TextInputLayout ipOverrideContainer;

  @NonNull
  public final AutoCompleteTextView ipOverrideDropdown;

  @NonNull
  public final CheckBox limitAdTrackingCheckbox;

  @NonNull
  public final Button requestAdBtn;

  /**
   * Not a separate child: bind stores the cast root here, so sdkConfig == getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout sdkConfig;

  @NonNull
  public final TextView settingsDisplayAs;

  @NonNull
  public final TextView settingsHeader;

  @NonNull
  public final CheckBox spoofModeCheckbox;

  @NonNull
  public final CheckBox testLocationCheckbox;

  @NonNull
  public final CheckBox testModeCheckbox;

  @NonNull
  public final TextInputLayout uid2EidContainer;

  @NonNull
  public final AutoCompleteTextView uid2EidDropdown;

  @NonNull
  public final TextInputLayout usPrivacyConfigContainer;

  @NonNull
  public final AutoCompleteTextView usPrivacyConfigDropdown;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null before calling this.
   */
  private FragmentPlacementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout adMutedModeConfigContainer,
      @NonNull AutoCompleteTextView adMutedModeDropdown,
      @NonNull TextInputLayout bidEndpointOverrideContainer,
      @NonNull AutoCompleteTextView bidEndpointOverrideDropdown,
      @NonNull TextInputEditText bidFloorInput,
      @NonNull TextInputLayout callerThreadTypeConfigContainer,
      @NonNull AutoCompleteTextView callerThreadTypeDropdown, @NonNull CheckBox coppaFlagCheckbox,
      @NonNull TextInputLayout displayTypeContainer,
      @NonNull AutoCompleteTextView displayTypeDropdown, @NonNull Button eidConfigButton,
      @NonNull TextInputLayout gppConsentOverrideContainer,
      @NonNull AutoCompleteTextView gppConsentOverrideDropdown,
      @NonNull TextInputLayout ifaOverrideContainer,
      @NonNull AutoCompleteTextView ifaOverrideDropdown,
      @NonNull TextInputLayout ipOverrideContainer,
      @NonNull AutoCompleteTextView ipOverrideDropdown,
      @NonNull CheckBox limitAdTrackingCheckbox, @NonNull Button requestAdBtn,
      @NonNull ConstraintLayout sdkConfig, @NonNull TextView settingsDisplayAs,
      @NonNull TextView settingsHeader, @NonNull CheckBox spoofModeCheckbox,
      @NonNull CheckBox testLocationCheckbox, @NonNull CheckBox testModeCheckbox,
      @NonNull TextInputLayout uid2EidContainer, @NonNull AutoCompleteTextView uid2EidDropdown,
      @NonNull TextInputLayout usPrivacyConfigContainer,
      @NonNull AutoCompleteTextView usPrivacyConfigDropdown) {
    this.rootView = rootView;
    this.adMutedModeConfigContainer = adMutedModeConfigContainer;
    this.adMutedModeDropdown = adMutedModeDropdown;
    this.bidEndpointOverrideContainer = bidEndpointOverrideContainer;
    this.bidEndpointOverrideDropdown = bidEndpointOverrideDropdown;
    this.bidFloorInput = bidFloorInput;
    this.callerThreadTypeConfigContainer = callerThreadTypeConfigContainer;
    this.callerThreadTypeDropdown = callerThreadTypeDropdown;
    this.coppaFlagCheckbox = coppaFlagCheckbox;
    this.displayTypeContainer = displayTypeContainer;
    this.displayTypeDropdown = displayTypeDropdown;
    this.eidConfigButton = eidConfigButton;
    this.gppConsentOverrideContainer = gppConsentOverrideContainer;
    this.gppConsentOverrideDropdown = gppConsentOverrideDropdown;
    this.ifaOverrideContainer = ifaOverrideContainer;
    this.ifaOverrideDropdown = ifaOverrideDropdown;
    this.ipOverrideContainer = ipOverrideContainer;
    this.ipOverrideDropdown = ipOverrideDropdown;
    this.limitAdTrackingCheckbox = limitAdTrackingCheckbox;
    this.requestAdBtn = requestAdBtn;
    this.sdkConfig = sdkConfig;
    this.settingsDisplayAs = settingsDisplayAs;
    this.settingsHeader = settingsHeader;
    this.spoofModeCheckbox = spoofModeCheckbox;
    this.testLocationCheckbox = testLocationCheckbox;
    this.testModeCheckbox = testModeCheckbox;
    this.uid2EidContainer = uid2EidContainer;
    this.uid2EidDropdown = uid2EidDropdown;
    this.usPrivacyConfigContainer = usPrivacyConfigContainer;
    this.usPrivacyConfigDropdown = usPrivacyConfigDropdown;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use layout-specific API without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied; use
   * the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentPlacementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which bind must receive;
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_placement_details, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; every lookup searches beneath rootView, and
   * rootView itself must be a ConstraintLayout or the final cast throws.
   */
  @NonNull
  public static FragmentPlacementDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so the code after the block can still read the id
    // that failed.
    missingId: {
      // Lookups run in field-name order, not layout order, which decides which id is reported when
      // several are absent.
      id = R.id.ad_muted_mode_config_container;
      TextInputLayout adMutedModeConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMutedModeConfigContainer == null) {
        break missingId;
      }

      id = R.id.ad_muted_mode_dropdown;
      AutoCompleteTextView adMutedModeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (adMutedModeDropdown == null) {
        break missingId;
      }

      id = R.id.bidEndpointOverrideContainer;
      TextInputLayout bidEndpointOverrideContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidEndpointOverrideContainer == null) {
        break missingId;
      }

      id = R.id.bidEndpointOverrideDropdown;
      AutoCompleteTextView bidEndpointOverrideDropdown = ViewBindings.findChildViewById(rootView, id);
      if (bidEndpointOverrideDropdown == null) {
        break missingId;
      }

      id = R.id.bidFloorInput;
      TextInputEditText bidFloorInput = ViewBindings.findChildViewById(rootView, id);
      if (bidFloorInput == null) {
        break missingId;
      }

      // Some resource ids are snake_case while their fields are camelCase, e.g.
      // caller_thread_type_config_container for callerThreadTypeConfigContainer; search the layout
      // by the R.id name, not the field name.
      id = R.id.caller_thread_type_config_container;
      TextInputLayout callerThreadTypeConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (callerThreadTypeConfigContainer == null) {
        break missingId;
      }

      id = R.id.caller_thread_type_dropdown;
      AutoCompleteTextView callerThreadTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (callerThreadTypeDropdown == null) {
        break missingId;
      }

      id = R.id.coppaFlagCheckbox;
      CheckBox coppaFlagCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (coppaFlagCheckbox == null) {
        break missingId;
      }

      id = R.id.displayTypeContainer;
      TextInputLayout displayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayTypeContainer == null) {
        break missingId;
      }

      id = R.id.displayTypeDropdown;
      AutoCompleteTextView displayTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (displayTypeDropdown == null) {
        break missingId;
      }

      // eid_config_button is another snake_case id, bound to the camelCase field eidConfigButton.
      id = R.id.eid_config_button;
      Button eidConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (eidConfigButton == null) {
        break missingId;
      }

      id = R.id.gppConsentOverrideContainer;
      TextInputLayout gppConsentOverrideContainer = ViewBindings.findChildViewById(rootView, id);
      if (gppConsentOverrideContainer == null) {
        break missingId;
      }

      id = R.id.gppConsentOverrideDropdown;
      AutoCompleteTextView gppConsentOverrideDropdown = ViewBindings.findChildViewById(rootView, id);
      if (gppConsentOverrideDropdown == null) {
        break missingId;
      }

      id = R.id.ifaOverrideContainer;
      TextInputLayout ifaOverrideContainer = ViewBindings.findChildViewById(rootView, id);
      if (ifaOverrideContainer == null) {
        break missingId;
      }

      id = R.id.ifaOverrideDropdown;
      AutoCompleteTextView ifaOverrideDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ifaOverrideDropdown == null) {
        break missingId;
      }

      id = R.id.ipOverrideContainer;
      TextInputLayout ipOverrideContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipOverrideContainer == null) {
        break missingId;
      }

      id = R.id.ipOverrideDropdown;
      AutoCompleteTextView ipOverrideDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ipOverrideDropdown == null) {
        break missingId;
      }

      id = R.id.limitAdTrackingCheckbox;
      CheckBox limitAdTrackingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (limitAdTrackingCheckbox == null) {
        break missingId;
      }

      id = R.id.requestAdBtn;
      Button requestAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestAdBtn == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a failure in the next lookup still reports
      // R.id.settingsDisplayAs, the id assigned just before it.
      ConstraintLayout sdkConfig = (ConstraintLayout) rootView;

      id = R.id.settingsDisplayAs;
      TextView settingsDisplayAs = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayAs == null) {
        break missingId;
      }

      id = R.id.settingsHeader;
      TextView settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.spoofModeCheckbox;
      CheckBox spoofModeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (spoofModeCheckbox == null) {
        break missingId;
      }

      id = R.id.testLocationCheckbox;
      CheckBox testLocationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testLocationCheckbox == null) {
        break missingId;
      }

      id = R.id.testModeCheckbox;
      CheckBox testModeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testModeCheckbox == null) {
        break missingId;
      }

      id = R.id.uid2EidContainer;
      TextInputLayout uid2EidContainer = ViewBindings.findChildViewById(rootView, id);
      if (uid2EidContainer == null) {
        break missingId;
      }

      id = R.id.uid2EidDropdown;
      AutoCompleteTextView uid2EidDropdown = ViewBindings.findChildViewById(rootView, id);
      if (uid2EidDropdown == null) {
        break missingId;
      }

      id = R.id.usPrivacyConfigContainer;
      TextInputLayout usPrivacyConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (usPrivacyConfigContainer == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twenty-eight succeeded.
      id = R.id.usPrivacyConfigDropdown;
      AutoCompleteTextView usPrivacyConfigDropdown = ViewBindings.findChildViewById(rootView, id);
      if (usPrivacyConfigDropdown == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the AutoCompleteTextView fields, so a swap would compile yet bind the wrong
      // view to a field.
      return new FragmentPlacementDetailsBinding((ConstraintLayout) rootView,
          adMutedModeConfigContainer, adMutedModeDropdown, bidEndpointOverrideContainer,
          bidEndpointOverrideDropdown, bidFloorInput, callerThreadTypeConfigContainer,
          callerThreadTypeDropdown, coppaFlagCheckbox, displayTypeContainer, displayTypeDropdown,
          eidConfigButton, gppConsentOverrideContainer, gppConsentOverrideDropdown,
          ifaOverrideContainer, ifaOverrideDropdown, ipOverrideContainer, ipOverrideDropdown,
          limitAdTrackingCheckbox, requestAdBtn, sdkConfig, settingsDisplayAs, settingsHeader,
          spoofModeCheckbox, testLocationCheckbox, testModeCheckbox, uid2EidContainer,
          uid2EidDropdown, usPrivacyConfigContainer, usPrivacyConfigDropdown);
    }
    // Example: if only uid2EidDropdown and usPrivacyConfigContainer are missing, the
    // uid2EidDropdown lookup breaks first, id is R.id.uid2EidDropdown here, and the message names
    // that one alone.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to the fixed prefix; callers that want to
    // handle a mismatched layout have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
