/*
 * Lets the user start the mediation SDK for the adapter held in the parent fragment's view model,
 * then shows its progress or failure. A click on the button disables it, applies test settings if
 * the box is checked, locks the checkbox and asks the view model to initialize. The view model's
 * adapterState then decides which views are visible. Only the initializing and error states change
 * the views here.
 */
package com.renlarix.qa.ui.mediation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.qa.databinding.FragmentAdapterInitSdkMediationBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.OneButtonMode

class AdapterInitMediationSdkFragment :
    Fragment(R.layout.fragment_adapter_init_sdk_mediation) {

    private val binding: FragmentAdapterInitSdkMediationBinding by viewBinding(
        FragmentAdapterInitSdkMediationBinding::bind
    )

    /**
     * Scoped to the parent fragment, so this screen reads the same adapterInfo and adapterState as
     * the parent and any sibling using that owner.
     */
    private val adapterViewModel: MediationFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)

        val adapterName = adapterViewModel.adapterInfo.networkName

        binding.progressBar.visibility = View.GONE
        binding.errorMsg.apply {
            visibility = View.GONE
            // This text is only a default; an init error replaces it with the state's description.
            text =
                resources.getString(R.string.adapter_init_sdk_mediation_error_msg, adapterName)
        }
        binding.initMediationSdkBtn.apply {
            text = resources.getString(R.string.adapter_init_sdk_mediation_btn, adapterName)
            setOnClickListener {
                // Disabled at once so repeated taps cannot start a second initialization; only the
                // error state turns it back on.
                isEnabled = false
                if (binding.mfTestSettingsCheckbox.isChecked) {
                    setupTestRenlaRixSdkSettings()
                }
                binding.mfTestSettingsCheckbox.isEnabled = false
                // Skipped when the fragment is detached, which leaves the button disabled.
                context?.let { adapterViewModel.initMediationSdk(it) }
            }
        }

        adapterViewModel.adapterState.observe(viewLifecycleOwner) {
            when (it) {
                AdapterState.MEDIATION_SDK_INITIALIZING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.errorMsg.visibility = View.GONE
                    binding.initBtnContainer.visibility = View.GONE
                }
                AdapterState.MEDIATION_SDK_INIT_ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.errorMsg.visibility = View.VISIBLE
                    binding.errorMsg.text = it.description
                    binding.initMediationSdkBtn.isEnabled = true
                    binding.initBtnContainer.visibility = View.VISIBLE
                    // A checked box stays disabled after an error, so a retry keeps the
                    // test-settings choice from the first attempt.
                    if (!binding.mfTestSettingsCheckbox.isChecked) {
                        binding.mfTestSettingsCheckbox.isEnabled = true
                    }
                }
                else -> Unit
            }
        }
    }
}
