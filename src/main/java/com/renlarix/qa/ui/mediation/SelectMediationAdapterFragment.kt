/*
 * Shows one button per mediation network, labelled with that network's adapter version from
 * AdapterRegistrar. Clicking a button asks the shared SdkViewModel to test that network's adapter.
 * On view creation the code first sets the app bar label and the header's button mode, then wires
 * the four buttons in turn. The AppLovin and Chartboost adapters are required, while the AdMob and
 * Unity LevelPlay buttons are set up only when their adapters are registered.
 */
package com.renlarix.qa.ui.mediation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterRegistrar
import com.renlarix.qa.adapter.MediationNetwork
import com.renlarix.qa.databinding.FragmentSelectMediationAdapterBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.OneButtonMode

internal class SelectMediationAdapterFragment : Fragment(R.layout.fragment_select_mediation_adapter) {
    /**
     * Bound from the fragment's view, so it is only valid between view creation and view
     * destruction.
     */
    private val binding by viewBinding(FragmentSelectMediationAdapterBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SdkViewModel.get().appBarLabel.value = resources.getString(R.string.select_mediation_adapter_header)
        // PREV mode lets the user step back from this selection screen.
        HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)

        binding.applovinAdapterBtn.apply {
            // checkNotNull throws IllegalStateException if no AppLovin adapter is registered,
            // which aborts onViewCreated before any later button is wired.
            val adapterInfo = checkNotNull(AdapterRegistrar.getAdapterInfo(MediationNetwork.APPLOVIN))

            text = resources.getString(R.string.adapter_list_applovin_max_btn_label, adapterInfo.adapterVersion)
            setOnClickListener {
                // The listener captures adapterInfo, so each click tests the network recorded in
                // that info.
                testAdapter(adapterInfo.mediationNetwork)
            }
        }

        binding.chartboostAdapterBtn.apply {
            val adapterInfo = checkNotNull(AdapterRegistrar.getAdapterInfo(MediationNetwork.CHARTBOOST))

            text = resources.getString(R.string.adapter_list_chartboost_btn_label, adapterInfo.adapterVersion)
            setOnClickListener {
                testAdapter(adapterInfo.mediationNetwork)
            }
        }

        binding.adMobAdapterBtn.apply {
            val adapterInfo = AdapterRegistrar.getAdapterInfo(MediationNetwork.ADMOB)

            // When the AdMob adapter is absent, the button keeps its layout text and this code
            // attaches no click listener to it. The Unity button below follows the same rule.
            if (adapterInfo != null) {
                text = resources.getString(R.string.adapter_list_admob_btn_label, adapterInfo.adapterVersion)
                setOnClickListener {
                    testAdapter(adapterInfo.mediationNetwork)
                }
            }
        }

        binding.unityAdapterBtn.apply {
            val adapterInfo = AdapterRegistrar.getAdapterInfo(MediationNetwork.UNITY_LEVELPLAY)

            if (adapterInfo != null) {
                text = resources.getString(R.string.adapter_list_unity_btn_label, adapterInfo.adapterVersion)
                setOnClickListener {
                    testAdapter(adapterInfo.mediationNetwork)
                }
            }
        }
    }

    /**
     * Passes the network taken from the registrar's info, not the enum constant used for the
     * lookup.
     */
    private fun testAdapter(mediationNetwork: MediationNetwork) = SdkViewModel.get().testMediationAdapter(mediationNetwork)
}
