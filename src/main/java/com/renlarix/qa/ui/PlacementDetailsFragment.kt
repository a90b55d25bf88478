/*
 * Lets a tester adjust ad-session settings for one placement and then request an ad with them.
 * Each dropdown is backed by an ArrayAdapter over a list from AdSessionConfigViewModel. Picking an
 * item either writes it into the activity-scoped view model at once or, for editable entries,
 * opens a text dialog that validates the input before committing it. The bid endpoint choice is
 * the exception, since it lives only in this fragment. Checkbox state is copied into the view
 * model only when the request button is pressed; SDK settings are then applied and
 * SdkViewModel.requestAdLoad receives the placement, endpoint, session config and bid floor.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.renlarix.qa.R
import com.renlarix.qa.adsession.getAdSessionConfig
import com.renlarix.qa.databinding.FragmentPlacementDetailsBinding
import com.renlarix.qa.fragment.createArrayAdapterOf
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.AdSessionConfigViewModel
import com.renlarix.qa.model.Dropdown
import com.renlarix.qa.model.Placement
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.utils.clearFilter
import com.renlarix.qa.utils.isValidIpAddress
import com.renlarix.qa.utils.isValidUrl
import com.renlarix.qa.utils.showEditTextDialog
import com.renlarix.qa.utils.showInfoDialog

class PlacementDetailsFragment :
    Fragment(R.layout.fragment_placement_details) {
    /**
     * Built from the fragment's view by the viewBinding delegate, so it is read only in view
     * callbacks and in listeners set up in onViewCreated.
     */
    val binding by viewBinding(FragmentPlacementDetailsBinding::bind)
    /**
     * Taken from the navigation arguments in onCreate and used only for the app bar label.
     */
    private lateinit var placementId: String
    /**
     * The !! means currentPlacement must already be set when this is first read, or a
     * NullPointerException is thrown. buildBidEndpointsList reads it while the fragment is
     * constructed, so a placement has to be chosen before navigating here. Once read, the value is
     * cached, so the back handler later setting currentPlacement to null does not change it.
     */
    private val placement: Placement by lazy {
        sdkViewModel.currentPlacement.value!!
    }

    /**
     * Scoped to the activity, so selections written here outlive this fragment and are read back
     * when it is created again.
     */
    val adSessionConfigViewModel: AdSessionConfigViewModel by activityViewModels()
    /**
     * Obtained from SdkViewModel.get() rather than through a delegate; used for the current
     * placement, the app bar label and the ad load request.
     */
    private val sdkViewModel: SdkViewModel = SdkViewModel.get()

    /**
     * The adapters wrap lists reached through the AdSessionConfigViewModel class rather than this
     * fragment's instance. The edit dialogs below change the very Dropdown entries returned by
     * getItem.
     */
    private val ipListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.ipAddressList,
    )

    // Starts with the first entry of the bid endpoint list ("No Override")
    private lateinit var selectedBidEndpoint: Dropdown
    /**
     * Building this list reads placement, and as a side effect sets selectedBidEndpoint to its
     * first entry; the list is built when the fragment is constructed, so that sets the default.
     */
    private val bidEndpointListAdapter by createArrayAdapterOf(
        buildBidEndpointsList().also { selectedBidEndpoint = it[0] },
    )
    private val uid2EidListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.uid2EidList,
    )
    private val ifaListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.ifaList,
    )
    private val gppConsentListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.gppConsentList,
    )
    private val usPrivacyListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.usPrivacyList,
    )
    val adDisplayTypeListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.adDisplayTypeList,
    )
    private val adMutedModeListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.adMutedModeList,
    )
    private val callerThreadTypeListAdapter by createArrayAdapterOf(
        AdSessionConfigViewModel.callerThreadTypeList,
    )

    /**
     * requireArguments throws if the fragment was created without its Safe Args bundle. The back
     * handler is tied to this fragment's lifecycle, so it stops intercepting back presses once the
     * fragment is destroyed.
     */
    override fun
        onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placementId =
            PlacementDetailsFragmentArgs.fromBundle(
                requireArguments(),
            ).placementId

        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                // Cleared before popping, so currentPlacement no longer names this placement once
                // the fragment is left.
                sdkViewModel.currentPlacement.value = null
                findNavController().popBackStack()
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        sdkViewModel.appBarLabel.value =
            resources.getString(R.string.sdk_init_header_placement_details, placementId)
        HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)

        // Single checkbox values
        binding.testLocationCheckbox.isChecked = adSessionConfigViewModel.testLocationEnabled
        binding.testModeCheckbox.isChecked = adSessionConfigViewModel.testModeEnabled
        binding.spoofModeCheckbox.isChecked = adSessionConfigViewModel.spoofModeEnabled
        binding.limitAdTrackingCheckbox.isChecked = adSessionConfigViewModel.limitAdTracking
        binding.coppaFlagCheckbox.isChecked = adSessionConfigViewModel.coppaFlag
        // Local to this view's lifetime and captured by both the text watcher and the request
        // button. Blank or whitespace-only text becomes null, so no bid floor is passed until a
        // non-blank value is typed.
        var bidFloorValue: String? = null
        binding.bidFloorInput.doAfterTextChanged {
            bidFloorValue = it?.toString()?.takeIf { it.isNotBlank() }
        }

        // The bid endpoint, UID2 and IP dropdowns handle editable entries with their own dialogs.
        // The others go through the init helper, each passing a lambda that stores the picked item
        // in the view model.
        initBidEndpoint()
        initUid2Eid()
        initIpAddress()
        initIfa()
        initGppConsent()
        initUsPrivacy()
        initAdDisplayType()
        initAdMutedMode()
        initCallerThreadType()

        // Checkbox state is saved into the view model before applySdkSettings and
        // getAdSessionConfig run on it, so both see the current ticks rather than the values
        // loaded when the view was created.
        binding.requestAdBtn.setOnClickListener {
            saveAdSessionConfig()
            adSessionConfigViewModel.applySdkSettings()
            // selectedBidEndpoint.value is placement.bidEndpointUrl for the first entry, the fixed
            // URL for the second, or the validated custom URL for the editable one.
            sdkViewModel.requestAdLoad(
                requireContext().applicationContext,
                placement,
                selectedBidEndpoint.value,
                adSessionConfig = adSessionConfigViewModel.getAdSessionConfig(),
                bidFloor = bidFloorValue,
            )
        }

        binding.eidConfigButton.setOnClickListener {
            showEidDialog()
        }
    }

    /**
     * Shows the stored selection without filtering the list (the false argument), then attaches
     * the adapter. A non-editable pick is stored at once, while an editable one is stored only
     * after its dialog confirms a valid address.
     */
    private fun initIpAddress() {
        binding.ipOverrideDropdown.run {
            setText(adSessionConfigViewModel.selectedIpAddress.toString(), false)
            setAdapter(ipListAdapter)

            setOnItemClickListener { _, _, position, _ ->
                ipListAdapter.getItem(position)?.let {
                    if (it.editable) {
                        showCustomIpAddressEditPopup(it)
                    } else {
                        adSessionConfigViewModel.selectedIpAddress = it
                    }
                }
            }
        }
    }

    /**
     * selectedBidEndpoint is a fragment field, not a view model property, so this choice goes back
     * to the first entry whenever the fragment is created anew.
     */
    private fun initBidEndpoint() {
        binding.bidEndpointOverrideDropdown.run {
            setText(selectedBidEndpoint.toString(), false)
            setAdapter(bidEndpointListAdapter)

            setOnItemClickListener { _, _, position, _ ->
                bidEndpointListAdapter.getItem(position)?.let {
                    if (it.editable) {
                        showCustomBidEndpointAddressEditPopup(it)
                    } else {
                        selectedBidEndpoint = it
                    }
                }
            }
        }
    }

    private fun initUid2Eid() {
        binding.uid2EidDropdown.run {
            setText(adSessionConfigViewModel.selectedUid2Eid.toString(), false)
            setAdapter(uid2EidListAdapter)

            setOnItemClickListener { _, _, position, _ ->
                uid2EidListAdapter.getItem(position)?.let {
                    if (it.editable) {
                        showCustomUid2EidEditPopup(it)
                    } else {
                        adSessionConfigViewModel.selectedUid2Eid = it
                    }
                }
            }
        }
    }

    /**
     * value carries the text just typed when the editor is reopened after a rejection, so the
     * rejected input is shown again. Otherwise the entry's last confirmed value is prefilled.
     */
    private fun showCustomUid2EidEditPopup(
        vo: Dropdown,
        value: String? = null,
    ) {
        if (!vo.editable) return

        // Restores the dropdown text to the selection held before the dialog opened; used both on
        // cancel and on rejected input.
        val cancelCallback = {
            binding.uid2EidDropdown.setText(adSessionConfigViewModel.selectedUid2Eid.toString(), false)
        }

        showEditTextDialog(
            context = requireContext(),
            title = getString(R.string.pl_details_dialog_uid2_eid_title),
            hint = getString(R.string.pl_details_dialog_uid2_eid_hint),
            value = value ?: vo.value,
            onCancel = cancelCallback,
            confirmCallback = { value ->
                if (value.isEmpty()) {
                    // An empty entry is refused: the dropdown is reset first, then the info
                    // dialog's callback reopens this editor with the same text. For example,
                    // confirming "" shows the info dialog and, on its callback, reopens the editor
                    // with "" prefilled.
                    cancelCallback()

                    showInfoDialog(
                        context = requireContext(),
                        title = getString(R.string.pl_details_dialog_uid2_eid_invalid_value_title),
                        infoText = getString(R.string.pl_details_dialog_uid2_eid_invalid_value_msg),
                    ) { showCustomUid2EidEditPopup(vo, value) }
                } else {
                    // The entry is changed in place, so its new value shows in the dropdown label
                    // and becomes the default the next time the editor opens.
                    vo.value = value
                    binding.uid2EidDropdown.setText(vo.toString(), false)
                    adSessionConfigViewModel.selectedUid2Eid = vo
                }
            },
        )
    }

    /**
     * Returns three entries: the placement's own bid URL, a fixed URL, and an editable custom
     * entry created without a value, which gets one only through the edit dialog.
     */
    private fun buildBidEndpointsList(): List<Dropdown> =
        mutableListOf(
            Dropdown(
                "bidEndpoint_default",
                "No Override ([[value]])",
                placement.bidEndpointUrl,
            ),
            Dropdown(
                "bidEndpoint_mfx",
                "MFX Production",
                "https://exchange.example/sdk-bid",
            ),
            Dropdown(
                "bidEndpoint_custom",
                "Custom Bid Endpoint",
                editable = true,
            ),
        )

    /**
     * The trailing lambda receives the chosen item and stores it on the matching view model
     * property.
     */
    private fun initIfa() {
        binding.ifaOverrideDropdown.run {
            init(ifaListAdapter, adSessionConfigViewModel.selectedIfa) {
                adSessionConfigViewModel.selectedIfa = it
            }
        }
    }

    private fun initGppConsent() {
        binding.gppConsentOverrideDropdown.run {
            init(gppConsentListAdapter, adSessionConfigViewModel.selectedGppConsent) {
                adSessionConfigViewModel.selectedGppConsent = it
            }
        }
    }

    private fun initUsPrivacy() {
        binding.usPrivacyConfigDropdown.run {
            init(usPrivacyListAdapter, adSessionConfigViewModel.selectedUsPrivacy) {
                adSessionConfigViewModel.selectedUsPrivacy = it
            }
        }
    }

    private fun initAdDisplayType() {
        binding.displayTypeDropdown.run {
            init(adDisplayTypeListAdapter, adSessionConfigViewModel.selectedAdDisplayType) {
                adSessionConfigViewModel.selectedAdDisplayType = it
            }
        }
    }

    private fun initAdMutedMode() {
        binding.adMutedModeDropdown.run {
            init(adMutedModeListAdapter, adSessionConfigViewModel.selectedAdMutedMode) {
                adSessionConfigViewModel.selectedAdMutedMode = it
            }
        }
    }

    private fun initCallerThreadType() {
        binding.callerThreadTypeDropdown.run {
            init(
                callerThreadTypeListAdapter,
                adSessionConfigViewModel.selectedThreadType,
            ) {
                adSessionConfigViewModel.selectedThreadType = it
            }
        }
    }

    /**
     * Follows the same flow as the UID2 editor but accepts only input passing isValidUrl. On
     * success it sets the fragment's selectedBidEndpoint instead of a view model property.
     */
    private fun showCustomBidEndpointAddressEditPopup(
        vo: Dropdown,
        value: String? = null,
    ) {
        if (!vo.editable) return

        val cancelCallback = {
            binding.bidEndpointOverrideDropdown.setText(selectedBidEndpoint.toString(), false)
        }

        showEditTextDialog(
            context = requireContext(),
            title = getString(R.string.pl_details_dialog_bid_endpoint_title),
            hint = getString(R.string.pl_details_dialog_bid_endpoint_hint),
            value = value ?: vo.value,
            onCancel = cancelCallback,
            confirmCallback = { value ->
                if (!value.isValidUrl()) {
                    // Input failing isValidUrl resets the dropdown to the previous endpoint and
                    // shows the invalid-value dialog. That dialog's callback then reopens the
                    // editor with the rejected text still in it.
                    cancelCallback()

                    showInfoDialog(
                        context = requireContext(),
                        title = getString(R.string.pl_details_dialog_bid_endpoint_invalid_value_title),
                        infoText = getString(R.string.pl_details_dialog_bid_endpoint_invalid_value_msg),
                    ) { showCustomBidEndpointAddressEditPopup(vo, value) }
                } else {
                    vo.value = value
                    binding.bidEndpointOverrideDropdown.setText(vo.toString(), false)
                    selectedBidEndpoint = vo
                }
            },
        )
    }

    /**
     * Follows the same flow, gated by isValidIpAddress. A confirmed address updates the entry, the
     * dropdown label and selectedIpAddress, in that order.
     */
    private fun showCustomIpAddressEditPopup(
        vo: Dropdown,
        value: String? = null,
    ) {
        if (!vo.editable) return

        val cancelCallback = {
            binding.ipOverrideDropdown.setText(adSessionConfigViewModel.selectedIpAddress.toString(), false)
        }

        showEditTextDialog(
            context = requireContext(),
            title = getString(R.string.pl_details_dialog_ip_title),
            hint = getString(R.string.pl_details_dialog_ip_hint),
            value = value ?: vo.value,
            onCancel = cancelCallback,
            confirmCallback = { value ->
                if (!value.isValidIpAddress()) {
                    cancelCallback()

                    showInfoDialog(
                        context = requireContext(),
                        title = getString(R.string.pl_details_dialog_ip_invalid_value_title),
                        infoText = getString(R.string.pl_details_dialog_ip_invalid_value_msg),
                    ) { showCustomIpAddressEditPopup(vo, value) }
                } else {
                    vo.value = value
                    binding.ipOverrideDropdown.setText(vo.toString(), false)

                    adSessionConfigViewModel.selectedIpAddress = vo
                }
            },
        )
    }

    /**
     * Copies only the five checkboxes. Dropdown choices were already written to the view model
     * when picked, and the bid floor and bid endpoint are passed to the request directly.
     */
    private fun saveAdSessionConfig() {
        adSessionConfigViewModel.apply {
            testLocationEnabled = binding.testLocationCheckbox.isChecked
            testModeEnabled = binding.testModeCheckbox.isChecked
            spoofModeEnabled = binding.spoofModeCheckbox.isChecked
            limitAdTracking = binding.limitAdTrackingCheckbox.isChecked
            coppaFlag = binding.coppaFlagCheckbox.isChecked
        }
    }

    /**
     * Runs after super, so the views already hold their restored state when clearFilter is called
     * on all nine adapters.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        ipListAdapter.clearFilter()
        bidEndpointListAdapter.clearFilter()
        uid2EidListAdapter.clearFilter()
        ifaListAdapter.clearFilter()
        gppConsentListAdapter.clearFilter()
        usPrivacyListAdapter.clearFilter()
        adDisplayTypeListAdapter.clearFilter()
        adMutedModeListAdapter.clearFilter()
        callerThreadTypeListAdapter.clearFilter()
    }

    /**
     * Shown on the parent fragment manager under the tag "eidCustomFields". On dismiss the UID2
     * dropdown label is refreshed from selectedUid2Eid, so it matches whatever the view model
     * holds after the dialog closes.
     */
    private fun showEidDialog() {
        EidsFormDialog(
            title = "EID Custom Fields",
            onDismissListener = {
                binding.uid2EidDropdown.setText(adSessionConfigViewModel.selectedUid2Eid.toString(), false)
            },
        ).show(parentFragmentManager, "eidCustomFields")
    }
}
