/*
 * Lets the user pick an ad display type and enter a creative id, then asks the SDK to load an ad
 * for a fixed "creative" placement. A load writes the chosen type's value and the id into
 * LocalServer's static fields. It then puts the shared session-config view model into test mode
 * with that type and requests the ad with the config built from it. A deep link held in
 * MainActivity's static fields can fill both inputs and start the load by itself.
 * selectedDisplayTypeVO is the shared state: dropdown clicks and deep links write it, and
 * loadCreativeAd reads it.
 */
package com.renlarix.creativetestapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.renlarix.creativetestapp.MainActivity
import com.renlarix.creativetestapp.R
import com.renlarix.qa.adsession.getAdSessionConfig
import com.renlarix.qa.fragment.createArrayAdapterOf
import com.renlarix.qa.localserver.LocalServer
import com.renlarix.qa.model.AdDisplayType
import com.renlarix.qa.model.AdSessionConfigViewModel
import com.renlarix.qa.model.Dropdown
import com.renlarix.qa.model.SdkPlacement
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.sdk.RenlaRixSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreativeConfigFragment : Fragment() {
    private val sdkViewModel: SdkViewModel = SdkViewModel.get()
    /**
     * Lazy, so the bid endpoint URL is read on the first load, not when the fragment is built.
     */
    private val placement by lazy {
        SdkPlacement(
            "creative",
            RenlaRixSettings.getMfxBidEndpointUrl()
        )
    }
    /**
     * Scoped to the activity, so the settings applied here live in the activity's view model
     * rather than the fragment's.
     */
    private val adSessionConfigViewModel: AdSessionConfigViewModel by activityViewModels()
    /**
     * Order matters: index 0 becomes the default, and deep links are matched by scanning this list
     * for an equal code.
     */
    private val displayTypeList = arrayListOf(
        Dropdown("INTERSTITIAL", "Interstitial", AdDisplayType.INTERSTITIAL_FULLSCREEN.name),
        Dropdown(AdDisplayType.BANNER_320X50.name, "Banner 320x50", AdDisplayType.BANNER_320X50.name),
        Dropdown(AdDisplayType.MEDIUM_RECTANGLE_300X250.name, "Medium Rectangle 300x250", AdDisplayType.MEDIUM_RECTANGLE_300X250.name),
        Dropdown("REWARDED", "Rewarded", AdDisplayType.REWARDED_FULLSCREEN.name),
        Dropdown(AdDisplayType.TRANSPARENT_INTERSTITIAL.name, "Transparent Interstitial", AdDisplayType.TRANSPARENT_INTERSTITIAL.name),
        Dropdown("OMNI_UNIT", "Omni Unit", AdDisplayType.OMNI_AD_SCROLLING.name)
    )
    private val defaultDisplayType = displayTypeList[0]
    /**
     * Kept only in this instance and not saved to the bundle, so a recreated fragment starts again
     * from the default.
     */
    private var selectedDisplayTypeVO = defaultDisplayType
    private val displayListAdapter: ArrayAdapter<Dropdown> by createArrayAdapterOf(displayTypeList)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_creative_config, container, false)
        // Replaces the label of the screen left behind (e.g. "Creative Results").
        sdkViewModel.appBarLabel.value = getString(R.string.view_creative_title)

        val viewCreativeBtn = view.findViewById<MaterialButton>(R.id.viewCreativeBtn)
        viewCreativeBtn.setOnClickListener { loadCreativeAd()}

        // Runs before the dropdown text is set, so a display type taken from a deep link is what
        // the dropdown shows.
        handleDeepLink()

        val displayTypeDropdown = view.findViewById<AutoCompleteTextView>(R.id.displayTypeDropdown)
        // Passing false keeps the adapter from filtering its list down to the current label.
        displayTypeDropdown.setText(selectedDisplayTypeVO.toString(), false)
        displayTypeDropdown.setAdapter(displayListAdapter)
        // Only a click changes the selection; typed text that matches no item leaves the previous
        // choice in place.
        displayTypeDropdown.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, id ->
            displayListAdapter.getItem(position)?.let {
                selectedDisplayTypeVO = it
            }
        }

        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reset the filter so the dropdown shows the whole list
        displayListAdapter.filter.filter(null)
    }

    /**
     * Acts only when both the id and the display type are non-empty; a link with just one of them
     * is neither used nor cleared.
     */
    fun handleDeepLink() {
        // Receive the deep link
        if (MainActivity.deepLinkId.isNotEmpty() && MainActivity.deepLinkDisplayType.isNotEmpty()) {
            // Copied before the static is cleared, so the delayed coroutine still has the id.
            val deepLinkId = MainActivity.deepLinkId
            view?.findViewById<EditText>(R.id.creativeIdTF)?.setText(MainActivity.deepLinkId)
            // With no matching code the earlier selection stays, and the load below still runs
            // with it.
            displayTypeList.find {
                MainActivity.deepLinkDisplayType == it.code
            }?.let {
                selectedDisplayTypeVO = it
                // Shown at once when the link arrives on an existing view (a new intent).
                view?.findViewById<AutoCompleteTextView>(R.id.displayTypeDropdown)?.setText(it.toString(), false)
            }

            // Clearing stops a later view creation from replaying the same link.
            MainActivity.deepLinkId = ""
            MainActivity.deepLinkDisplayType = ""

            // The wait lets onCreateView return first, so the id field can be found.
            // Tied to this view, so a view destroyed meanwhile (e.g. a rotation) never loads; the
            // recreated activity reads the link again.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(200L)
                // The view may not have existed yet when the deep link was handled
                view?.findViewById<EditText>(R.id.creativeIdTF)?.setText(deepLinkId)
                loadCreativeAd()
            }
        }
    }

    private fun loadCreativeAd() {
        // These static fields must be set before the load request, which follows in this method.
        LocalServer.creativeDisplayType = selectedDisplayTypeVO.value
        LocalServer.creativePlacementId = view?.findViewById<EditText>(R.id.creativeIdTF)?.text.toString()

        // The settings are applied before getAdSessionConfig builds the config passed in the
        // request.
        adSessionConfigViewModel.apply {
            testModeEnabled = true
            selectedAdDisplayType = selectedDisplayTypeVO
            applySdkSettings()
        }

        // Passes the application context, so the request does not hold on to this fragment's
        // context.
        sdkViewModel.requestAdLoad(
            requireContext().applicationContext,
            placement,
            adSessionConfig = adSessionConfigViewModel.getAdSessionConfig()
        )
    }
}
