/*
 * Loads a companion 300x250 banner through the RenlaRix SDK. Once the banner loads, a button
 * appears; tapping it shows the ad through the shared ad session executor and adds the given ad
 * view to the page. The executor is read from the SdkViewModel singleton when the fragment is
 * constructed, so it must already be set by then or construction throws.
 */
package com.renlarix.qa.ui.adview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.adsession.AdSessionExecutor
import com.renlarix.qa.databinding.FragmentAdViewScrollViewWithMfMrecDecorBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings

class AdViewScrollViewWithMfMrecDecorFragment(val adView: View?) :
    Fragment(R.layout.fragment_ad_view_scroll_view_with_mf_mrec_decor) {
    private val binding by viewBinding(FragmentAdViewScrollViewWithMfMrecDecorBinding::bind)
    private val sdkViewModel = SdkViewModel.get()
    private val adSessionExecutor: AdSessionExecutor = sdkViewModel.adSessionExecutor!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addCompanionBanner()
        // The show button stays hidden until the companion banner reports that it has loaded.
        binding.showAdBtn.visibility = View.GONE
        binding.showAdBtn.setOnClickListener {
            showAd()
        }
    }

    private fun showAd() {
        binding.showAdBtn.visibility = View.GONE
        adSessionExecutor.showAd()
        adView?.let {
            binding.adContainer.addView(it)
        }
    }

    private fun addCompanionBanner() {
        // The bid endpoint override is set before the banner is created and loaded.
        RenlaRixSettings.setOverride(
            RenlaRixSetting.MFX_BID_ENDPOINT_URL,
            "https://mfx.renlarix.com/sdk-bid"
        )

        val bannerAd =
            RenlaRixBannerAd(
                requireContext(),
                "YOUR_PLACEMENT_ID",
                RenlaRixBannerAd.AdSize.BANNER_300x250
            )

        bannerAd.setListener(object : RenlaRixBannerAd.Listener {
            override fun onAdLoaded() {
                binding.showAdBtn.visibility = View.VISIBLE
                binding.companionAdProgressBar.visibility = View.GONE
            }

            // The expiry, no-fill and error callbacks do nothing, so in those cases the progress
            // bar keeps showing and the show button stays hidden.
            override fun onAdExpired() {
            }

            override fun onAdNotFilled() {
            }

            override fun onAdError(error: AdError) {
            }

            override fun onAdRendered() {
            }

            override fun onAdClicked() {
            }

            override fun onAdExpanded() {
            }

            override fun onAdCollapsed() {
            }
        })

        bannerAd.setMuted(false)
        bannerAd.loadAd()
        // The banner is added to its container right after loadAd is called, before any load
        // result arrives.
        binding.companionAdContainer.addView(bannerAd)
    }

    override fun onDestroyView() {
        binding.adContainer.removeAllViews()
        super.onDestroyView()
    }
}
