/*
 * Placeholder screen that blocks back navigation while it is shown.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentLoadingBinding
import com.renlarix.qa.fragment.viewBinding

class LoadingFragment : Fragment(R.layout.fragment_loading) {

    private val binding by viewBinding(FragmentLoadingBinding::bind)

    /**
     * The callback is tied to this fragment's lifecycle, so it is active only while the fragment
     * is started and removed on destroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallow back presses while loading
        requireActivity().onBackPressedDispatcher.addCallback(this) {}
    }

}
