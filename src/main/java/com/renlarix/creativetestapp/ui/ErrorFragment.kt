/*
 * Shows the error screen and, while it is active, turns the back button into a reset of the SDK
 * init state to idle. The default back navigation does not run.
 */
package com.renlarix.creativetestapp.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.creativetestapp.R
import com.renlarix.creativetestapp.databinding.FragmentErrorBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.SdkViewModel

class ErrorFragment : Fragment(R.layout.fragment_error) {
    private val binding by viewBinding(FragmentErrorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            SdkViewModel.get().setSdkInitStateToIdle()
        }
    }
}
