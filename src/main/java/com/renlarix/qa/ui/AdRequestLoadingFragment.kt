/*
 * Placeholder screen shown while an ad request loads. It sets the app bar header to the loading
 * label with the current placement id and inflates a plain loading layout. Its back-press callback
 * is empty, so back presses are swallowed while this fragment is started.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentLoadingBinding
import com.renlarix.qa.model.SdkViewModel

class AdRequestLoadingFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to a
     * destroyed view hierarchy.
     */
    private var binding: FragmentLoadingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back press is consumed while the ad request is loading
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SdkViewModel.get().appBarLabel.value = resources.getString(
            R.string.ad_request_loading_header,
            SdkViewModel.get().currentPlacement.value?.placementId
        )
        binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
