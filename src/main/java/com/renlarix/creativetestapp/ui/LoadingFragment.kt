/*
 * Shows the loading screen and registers a back callback that does nothing. While the fragment is
 * started, back presses are swallowed, so the user cannot leave mid-load.
 */
package com.renlarix.creativetestapp.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.creativetestapp.R
import com.renlarix.qa.databinding.FragmentLoadingBinding
import com.renlarix.qa.fragment.viewBinding

class LoadingFragment : Fragment(R.layout.fragment_loading) {
    private val binding by viewBinding(FragmentLoadingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Ignore back presses while loading
        }
    }
}
