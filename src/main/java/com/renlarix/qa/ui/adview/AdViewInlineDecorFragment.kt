/*
 * Shows an optional ad view inside a container, attaching it when the fragment's view is created
 * and detaching it when that view is destroyed.
 */
package com.renlarix.qa.ui.adview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentAdViewInlineDecorBinding
import com.renlarix.qa.fragment.viewBinding

class AdViewInlineDecorFragment(val adView: View?) :
    Fragment(R.layout.fragment_ad_view_inline_decor) {
    private val binding by viewBinding(FragmentAdViewInlineDecorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adView?.let {
            binding.adContainer.addView(it)
        }
    }

    /**
     * Clearing the container frees the ad view's parent, since a view that already has a parent
     * cannot be added to another container.
     */
    override fun onDestroyView() {
        binding.adContainer.removeAllViews()
        super.onDestroyView()
    }
}
