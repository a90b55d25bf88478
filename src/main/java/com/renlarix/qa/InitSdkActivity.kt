/*
 * Turns LiveData state into navigation and header updates. onCreate starts the local ad server,
 * registers the mediation adapters and builds the layout before it registers observers on the view
 * model and HostHeaderController. SDK init states and ad request states each go through their own
 * handler, which navigates and then sets the header bar mode. That mode returns through
 * barBackgroundMode and drives the header's TransitionDrawable. Every navigation step goes through
 * navigate and so through navigateFromCurrent.
 */
package com.renlarix.qa

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.renlarix.adapter.common.AdapterAdConfigFragment
import com.renlarix.adapter.mediation.MediationAdapterBridge
import com.renlarix.qa.adapter.AdapterInfo
import com.renlarix.qa.adapter.AdapterRegistrar
import com.renlarix.qa.adapter.MediationNetwork
import com.renlarix.qa.databinding.ActivityInitSdkBinding
import com.renlarix.qa.fragment.navigateFromCurrent
import com.renlarix.qa.localserver.setupLocalAdServer
import com.renlarix.qa.model.AdRequestState
import com.renlarix.qa.model.MediationState
import com.renlarix.qa.model.SdkInitState
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.ui.AdRequestErrorFragmentDirections
import com.renlarix.qa.ui.AdRequestLoadingFragmentDirections
import com.renlarix.qa.ui.AdResultsFragmentDirections
import com.renlarix.qa.ui.AdViewFragmentDirections
import com.renlarix.qa.ui.BarBackgroundMode
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.LoadingFragmentDirections
import com.renlarix.qa.ui.OneButtonMode
import com.renlarix.qa.ui.PlacementDetailsFragmentDirections
import com.renlarix.qa.ui.PlacementListFragmentDirections
import com.renlarix.qa.ui.SdkConfigFragmentDirections
import com.renlarix.qa.ui.SdkInitErrorFragmentDirections

/**
 * Host of the QA Test App: moves between the screens of main_navigation as SdkViewModel's states
 * change, and shows HostHeaderController's modes in the header.
 */
class InitSdkActivity : AppCompatActivity() {

    /**
     * Taken from the NavHostFragment in fragmentContainer during onCreate, before any observer
     * that navigates is registered.
     */
    private lateinit var navController: NavController
    private lateinit var binding: ActivityInitSdkBinding
    /**
     * Obtained from SdkViewModel.get() rather than a ViewModelProvider; its LiveData values drive
     * the navigation decisions below.
     */
    private val sdkViewModel = SdkViewModel.get()

    /** Starts false: the header begins on the non-error layer of its TransitionDrawable. */
    private var errorState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The test placements must exist before the placement list loads.
        setupLocalAdServer(application)
        // Runs before setContentView, so the adapters are registered before the layout and its
        // NavHostFragment are created.
        registerMediationAdapters()

        binding = ActivityInitSdkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController =
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        // The header button sends its press through the same dispatcher as the system back button,
        // so any callback registered there handles both.
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // A null label is ignored and the previous header text stays.
        sdkViewModel.appBarLabel.observe(this) { label ->
            label ?: return@observe
            binding.headerText.text = label
        }
        // LiveData hands an already set state to a new observer once the activity is started, so a
        // state set before this line still reaches onSdkInitStateChange; null is skipped.
        sdkViewModel.sdkInitState.observe(this) { state -> state?.let { onSdkInitStateChange(it) } }
        // Each non-null placement opens its details screen with that placement's id; null does
        // nothing.
        sdkViewModel.currentPlacement.observe(this) { placement ->
            placement ?: return@observe
            navigate(
                PlacementListFragmentDirections.actionPlacementsListFragmentToPlacementDetailsFragment(
                    placement.placementId
                )
            )
        }
        sdkViewModel.adRequestState.observe(this) { state -> state?.let { onAdRequestStateChange(it) } }
        // IDLE pops the back stack only while the mediation screen is current, so IDLE seen
        // elsewhere leaves navigation alone. Any other value, null included, does nothing.
        sdkViewModel.mediationState.observe(this) { state ->
            when (state) {
                MediationState.MEDIATION_CONFIG -> navigate(
                    ActionOnlyNavDirections(R.id.action_selectMediationAdapterFragment_to_mediationFragment)
                )
                MediationState.IDLE -> if (navController.currentDestination?.id == R.id.mediationFragment) {
                    navController.popBackStack()
                }
                else -> Unit
            }
        }
        HostHeaderController.oneButtonMode.observe(this) { mode ->
            // NEXT shows the same button turned around, as MainActivity shows its "up" arrow.
            binding.backButton.visibility = if (mode == OneButtonMode.HIDDEN) View.GONE else View.VISIBLE
            binding.backButton.rotation = if (mode == OneButtonMode.NEXT) 180f else 0f
        }
        // Only ERROR maps to true; every other mode, null included, maps to false.
        HostHeaderController.barBackgroundMode.observe(this) { mode ->
            updateHeaderBarBackground(mode == BarBackgroundMode.ERROR)
        }
    }

    /**
     * Every state except SUCCESS sets the header label; SUCCESS keeps whatever label was showing.
     */
    private fun onSdkInitStateChange(state: SdkInitState) {
        when (state) {
            SdkInitState.IDLE -> {
                sdkViewModel.appBarLabel.value = getString(R.string.sdk_init_header_idle)
                // Leaves the init error screen for the config screen.
                navigate(SdkInitErrorFragmentDirections.actionSdkInitErrorFragmentToSdkConfigFragment2())
            }
            SdkInitState.INITIALIZING -> {
                sdkViewModel.appBarLabel.value = getString(R.string.sdk_init_header_initializing)
                navigate(SdkConfigFragmentDirections.actionSdkConfigFragmentToLoadingFragment())
            }
            SdkInitState.SUCCESS -> {
                // An init finished before this activity observed it skips the loading screen's
                // INITIALIZING step, so that step is taken here first.
                navigate(SdkConfigFragmentDirections.actionSdkConfigFragmentToLoadingFragment())
                navigate(LoadingFragmentDirections.actionLoadingFragmentToPlacementsListFragment())
            }
            SdkInitState.ERROR -> {
                sdkViewModel.appBarLabel.value = getString(R.string.sdk_init_header_error)
                // Like SUCCESS, ERROR first takes the loading step and then leaves for the init
                // error screen.
                navigate(SdkConfigFragmentDirections.actionSdkConfigFragmentToLoadingFragment())
                navigate(LoadingFragmentDirections.actionLoadingFragmentToSdkInitErrorFragment())
            }
        }
        // Set after navigating, for every state: ERROR selects the error background and any other
        // state the normal one, so a later success undoes an earlier error.
        HostHeaderController.changeBarBackgroundMode(
            if (state == SdkInitState.ERROR) BarBackgroundMode.ERROR else BarBackgroundMode.NORMAL
        )
    }

    private fun onAdRequestStateChange(state: AdRequestState) {
        when (state) {
            AdRequestState.LOADING -> {
                // LOADING hides the header button while moving from the placement details to the
                // request loading screen.
                HostHeaderController.changeOneButtonMode(OneButtonMode.HIDDEN)
                navigate(PlacementDetailsFragmentDirections.actionPlacementDetailsFragmentToAdRequestLoadingFragment())
            }
            AdRequestState.SHOWING -> {
                // NEXT mode shows the button turned around while the ad view is on screen.
                HostHeaderController.changeOneButtonMode(OneButtonMode.NEXT)
                navigate(AdRequestLoadingFragmentDirections.actionAdRequestLoadingFragmentToAdViewFragment())
            }
            AdRequestState.COMPLETE -> {
                HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)
                // Two actions into the results screen are issued in turn, first from the ad view
                // and then from the request loading screen. Which of them takes effect depends on
                // navigateFromCurrent and the current destination.
                navigate(AdViewFragmentDirections.actionAdViewFragment2ToAdResultsFragment2())
                navigate(AdRequestLoadingFragmentDirections.actionAdRequestLoadingFragmentToAdResultsFragment())
            }
            AdRequestState.ERROR -> {
                HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)
                navigate(AdRequestLoadingFragmentDirections.actionAdRequestLoadingFragmentToAdRequestErrorFragment())
            }
            AdRequestState.IDLE -> {
                // With a current placement, the error screen's action back to that placement's
                // details is issued first. The results screen's action to the list is issued in
                // either case.
                sdkViewModel.currentPlacement.value?.let {
                    navigate(
                        AdRequestErrorFragmentDirections.actionAdRequestErrorFragmentToPlacementDetailsFragment(
                            it.placementId
                        )
                    )
                }
                navigate(AdResultsFragmentDirections.actionAdResultsFragmentToPlacementsListFragment())
            }
            else -> Unit
        }
        // Request states also set the bar mode: only ERROR gives the error background, and every
        // other state, IDLE included, gives the normal one.
        HostHeaderController.changeBarBackgroundMode(
            if (state == AdRequestState.ERROR) BarBackgroundMode.ERROR else BarBackgroundMode.NORMAL
        )
    }

    private fun navigate(directions: NavDirections) = navController.navigateFromCurrent(directions)

    /**
     * Example: errorState is false and ERROR arrives, so the flag becomes true and startTransition
     * runs. A second ERROR returns early. NORMAL then sets the flag to false and reverseTransition
     * animates back.
     */
    private fun updateHeaderBarBackground(errorState: Boolean) {
        // reverseTransition flips the current direction, so a repeated state must not call it.
        if (this.errorState == errorState) return
        // The flag changes even when the background is not a TransitionDrawable, so it always
        // records the last requested state.
        this.errorState = errorState
        val bgDrawable = binding.headerBar.background
        if (bgDrawable is TransitionDrawable) {
            // TransitionDrawable takes this duration in milliseconds.
            val transitionTime = resources.getInteger(R.integer.header_bar_transition_time)
            if (errorState) bgDrawable.startTransition(transitionTime) else bgDrawable.reverseTransition(transitionTime)
        }
    }

    /** AdapterRegistrar keeps duplicates, so the adapters are registered once per process. */
    private fun registerMediationAdapters() {
        // Only AppLovin is checked. Both adapters are registered together just below, so its
        // presence stands for both.
        if (AdapterRegistrar.getAdapterInfo(MediationNetwork.APPLOVIN) != null) return
        // The trailing lambda is each AdapterInfo's fragment factory; every call creates a new
        // AdapterAdConfigFragment.
        AdapterRegistrar.registerAdapter(
            AdapterInfo(
                MediationNetwork.APPLOVIN, "AppLovin", MediationAdapterBridge.ADAPTER_VERSION,
                MediationAdapterBridge(MediationNetwork.APPLOVIN)
            ) { AdapterAdConfigFragment() }
        )
        AdapterRegistrar.registerAdapter(
            AdapterInfo(
                MediationNetwork.CHARTBOOST, "Chartboost", MediationAdapterBridge.ADAPTER_VERSION,
                MediationAdapterBridge(MediationNetwork.CHARTBOOST)
            ) { AdapterAdConfigFragment() }
        )
    }
}
