/*
 * Shows the SDK initialization error screen, and replaces default back navigation with a reset of
 * the shared SDK init state to idle.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentSdkInitErrorBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.SdkViewModel

class SdkInitErrorFragment : Fragment(R.layout.fragment_sdk_init_error) {
    private val binding by viewBinding(FragmentSdkInitErrorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the interception ends when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            SdkViewModel.get().setSdkInitStateToIdle()
        }
    }
}
