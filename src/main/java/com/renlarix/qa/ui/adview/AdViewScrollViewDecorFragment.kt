/*
 * Shows an optional ad view in a scrolling layout, either at once or only after a tap on the show
 * button, depending on explicitAdShow.
 */
package com.renlarix.qa.ui.adview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentAdViewScrollViewDecorBinding
import com.renlarix.qa.fragment.viewBinding

class AdViewScrollViewDecorFragment(
    val adView: View?,
    val explicitAdShow: Boolean
) :
    Fragment(R.layout.fragment_ad_view_scroll_view_decor) {
    private val binding by viewBinding(FragmentAdViewScrollViewDecorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (explicitAdShow) {
            binding.showAdBtn.setOnClickListener {
                showAd()
            }
        } else {
            showAd()
        }
    }

    private fun showAd() {
        // Hiding the button keeps a second tap from adding the same view again.
        binding.showAdBtn.visibility = View.GONE
        adView?.let {
            binding.adContainer.addView(it)
        }
    }

    override fun onDestroyView() {
        // Emptying the container lets the ad view be added again when the view is recreated.
        binding.adContainer.removeAllViews()
        super.onDestroyView()
    }
}
