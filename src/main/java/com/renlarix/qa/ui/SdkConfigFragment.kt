/*
 * Hides the header's single button and starts SDK setup through SdkManager each time this screen's
 * view is created, including when the view is rebuilt after returning from the back stack.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.SdkManager
import com.renlarix.qa.databinding.FragmentSdkConfigBinding
import com.renlarix.qa.fragment.viewBinding

class SdkConfigFragment : Fragment(R.layout.fragment_sdk_config) {

    private val binding by viewBinding { FragmentSdkConfigBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HostHeaderController.changeOneButtonMode(OneButtonMode.HIDDEN)
        initSdk()
    }

    private fun initSdk() {
        SdkManager.get().initializeSdk()
    }
}
