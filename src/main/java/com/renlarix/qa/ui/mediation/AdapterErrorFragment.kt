/*
 * Shows an adapter error screen from a state and message held by the parent fragment's view model,
 * and switches the host header to a back button and error bar while the screen is visible.
 */
package com.renlarix.qa.ui.mediation

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.qa.databinding.FragmentAdapterErrorBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.ui.BarBackgroundMode
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.OneButtonMode

class AdapterErrorFragment : Fragment(R.layout.fragment_adapter_error) {

    val binding by viewBinding(FragmentAdapterErrorBinding::bind)
    /**
     * Scoped to the parent fragment, so it shares the state the parent set.
     */
    private val adapterViewModel: MediationFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            adapterViewModel.changeAdapterState(AdapterState.MEDIATION_SDK_INIT_SUCCESS)
            // Flag 0 pops the entries above the one named "adapter" but keeps that entry.
            parentFragmentManager.popBackStack("adapter", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)
        HostHeaderController.changeBarBackgroundMode(BarBackgroundMode.ERROR)
        // Read once, so later state changes do not update this screen.
        val adapterState = adapterViewModel.adapterState.value

        with(binding) {
            textView.text = adapterState?.label ?: "Unknown error"
            // For example, description "Init failed" plus message "timeout" gives "Init failed", a
            // newline, then "timeout".
            val errorTxt = StringBuilder(adapterState?.description ?: "Unknown error description")
            adapterViewModel.adErrorMsg.value?.let {
                errorTxt.append("\n$it")
            }
            errorMsg.text = errorTxt.toString()
        }
    }

    override fun onDestroyView() {
        // Cleared so a stale message is not appended the next time this screen opens.
        adapterViewModel.adErrorMsg.value = null
        HostHeaderController.changeBarBackgroundMode(BarBackgroundMode.NORMAL)
        super.onDestroyView()
    }
}
