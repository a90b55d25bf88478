/*
 * Hosts one mediation adapter's flow as a stack of child screens driven by adapter state. The
 * adapter state lives in a MediationFragmentViewModel scoped to this fragment. The header label
 * and mediation state live in the SdkViewModel returned by SdkViewModel.get(). Each adapter state
 * the view observes is mapped to a child screen, which changeFragment pushes under a back-stack
 * tag. The init screen is pushed first on a fresh view. A back press while the mediation state is
 * MEDIATION_CONFIG returns that state to IDLE.
 */
package com.renlarix.qa.ui.mediation

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.qa.adapter.createFragment
import com.renlarix.qa.databinding.FragmentMediationBinding
import com.renlarix.qa.fragment.hasBackStackFragment
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.MediationState
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.LoadingFragment
import com.renlarix.qa.ui.OneButtonMode

class MediationFragment : Fragment(R.layout.fragment_mediation) {

    private val binding by viewBinding(FragmentMediationBinding::bind)
    private val sdkViewModel = SdkViewModel.get()
    /**
     * The factory runs lazily on first access, so sdkViewModel.adapterInfo must already be set by
     * then, or the non-null assertion throws.
     */
    private val adapterViewModel: MediationFragmentViewModel by viewModels {
        MediationFragmentViewModelFactory(sdkViewModel.adapterInfo!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. While it is enabled it consumes every back press, and it acts
        // only in MEDIATION_CONFIG.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (sdkViewModel.mediationState.value == MediationState.MEDIATION_CONFIG) {
                sdkViewModel.changeMediationState(MediationState.IDLE)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header shows the adapter's network name inside the mediation header string.
        sdkViewModel.appBarLabel.value =
            resources.getString(
                R.string.sdk_init_header_mediation,
                adapterViewModel.adapterInfo.networkName
            )

        // A child stack restored with a recreated view (e.g. a rotation) already shows the current
        // state's screen, so the state that LiveData redelivers to this new view pushes nothing.
        var restored = childFragmentManager.backStackEntryCount > 0
        // Scoped to the view lifecycle so a recreated view does not add a second observer.
        adapterViewModel.adapterState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            if (restored) {
                restored = false
                return@observe
            }

            // IDLE and MEDIATION_SDK_INIT_ERROR push nothing, so the init screen already on the
            // stack stays visible.
            when (state) {
                AdapterState.IDLE -> Unit
                AdapterState.MEDIATION_SDK_INITIALIZING -> {
                    HostHeaderController.changeOneButtonMode(OneButtonMode.HIDDEN)
                }
                AdapterState.MEDIATION_SDK_INIT_ERROR -> Unit
                AdapterState.MEDIATION_SDK_INIT_SUCCESS -> {
                    // On a repeated init success, an existing "adapter" entry is reused.
                    // popBackStack with flag 0 keeps the topmost entry named "adapter" and pops
                    // every screen above it, such as loading, adview or error, instead of stacking
                    // a second adapter screen.
                    if (!hasBackStackFragment(this, "adapter")) {
                        showAdapterContentFragment()
                    } else {
                        childFragmentManager.popBackStack("adapter", 0)
                    }
                }
                AdapterState.AD_LOADING -> {
                    HostHeaderController.changeOneButtonMode(OneButtonMode.HIDDEN)
                    // The header button is hidden while the loading screen shows. The same happens
                    // during SDK initialization.
                    changeFragment(LoadingFragment(), "loading")
                }
                AdapterState.AD_LOAD_SUCCESS -> {
                    changeFragment(AdapterAdViewFragment(), "adview")
                }
                AdapterState.AD_LOAD_ERROR -> {
                    // Load errors and rendering errors both show the error screen under the same
                    // "error" tag.
                    changeFragment(AdapterErrorFragment(), "error")
                }
                AdapterState.AD_RENDERING_ERROR -> {
                    changeFragment(AdapterErrorFragment(), "error")
                }
                AdapterState.COMPLETE -> {
                    changeFragment(MediationResultsFragment(), "result")
                }
            }
        }

        // Committed when the view starts with no screens. LiveData delivers values only once the
        // view is started, so this is queued before any state-driven screen.
        if (!restored) {
            changeFragment(AdapterInitMediationSdkFragment(), "init")
        }
    }

    private fun showAdapterContentFragment() {
        // The adapter screen is built from the adapter info, so its type depends on which adapter
        // this fragment was opened for.
        val adapterFragment = adapterViewModel.adapterInfo.createFragment()
        changeFragment(adapterFragment, "adapter")
    }

    /**
     * Each call adds a new back-stack entry named by the tag and replaces the container's content.
     * Back therefore pops to the previous screen with the pop animations, and entries with the
     * same tag can pile up.
     */
    private fun changeFragment(fragment: Fragment, tag: String) {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_fragment,
                R.anim.exit_fragment,
                R.anim.pop_enter_fragment,
                R.anim.pop_exit_fragment
            )
            .addToBackStack(tag)
            .setReorderingAllowed(true)
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }
}
