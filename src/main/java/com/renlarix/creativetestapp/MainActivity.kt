/*
 * The activity hosts the app's navigation graph and drives it from the shared SdkViewModel's
 * LiveData rather than from the fragments. On create it reads the deep-link `id` and `format` into
 * companion fields and starts the embedded local server. It then redirects the SDK's bid endpoint
 * to that server and starts SDK initialization. A successful init moves the loading screen to the
 * creative config screen. Each ad request state then navigates between the loading, ad view,
 * results and error screens, or back to config. `lastSdkInitState` and `errorState` hold the last
 * applied values so repeated emissions do not re-run init handling or the header colour
 * transition.
 */
package com.renlarix.creativetestapp

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renlarix.creativetestapp.databinding.ActivityMainBinding
import com.renlarix.creativetestapp.ui.CreativeConfigFragment
import com.renlarix.creativetestapp.ui.CreativeConfigFragmentDirections
import com.renlarix.creativetestapp.ui.LoadingFragmentDirections
import com.renlarix.qa.SdkManager
import com.renlarix.qa.fragment.navigateFromCurrent
import com.renlarix.qa.localserver.LocalServer
import com.renlarix.qa.model.AdRequestState
import com.renlarix.qa.model.SdkInitState
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.ui.AdViewFragmentDirections
import com.renlarix.qa.ui.PlacementListFragmentDirections
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.logDebug

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Kept in the companion object so they outlive any one activity instance; they stay empty
         * until an intent carries both the `id` and `format` query parameters.
         */
        var deepLinkId = ""
        var deepLinkDisplayType = ""
    }

    private lateinit var navController: NavController
    /**
     * Starts at IDLE, so an initial IDLE emission is ignored and only a real change reaches the
     * SUCCESS or ERROR handling.
     */
    private var lastSdkInitState = SdkInitState.IDLE
    /**
     * Tracks which side of the header's TransitionDrawable is showing; false is the normal,
     * non-error look.
     */
    private var errorState = false
    private lateinit var binding: ActivityMainBinding

    /** Initialize the activity. If the SDK is ready, move on to the CreativeConfigFragment. **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parsed before the layout is inflated, so the deep-link fields are already set when the
        // hosted fragments are created.
        retrieveIntentData(intent)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        navController = navHostFragment.navController

        showBackButton(false)
        binding.headerText.setText(R.string.loading_title)

        // Start the embedded HTTP server and log the SDK's HTTP requests and responses to logcat.
        LocalServer(true)
        RenlaRixSettings.setLogHttpRequests(true)

        SdkViewModel.get().sdkInitState.observe(this) { sdkInitState ->
            Log.d("CreativeApp", "${sdkInitState?.name}")
            // LiveData can emit null; those emissions are skipped before any state handling.
            sdkInitState ?: return@observe
            onSdkInitStateChange()
        }
        SdkViewModel.get().currentPlacement.observe(this) { placement ->
            placement ?: return@observe
            Log.d("CreativeApp placement", placement.placementId)
            val action =
                PlacementListFragmentDirections.actionPlacementsListFragmentToPlacementDetailsFragment(
                    placement.placementId
                )
            // The chosen placement's id is passed as the navigation argument to the details
            // screen.
            navController.navigate(action)
        }
        SdkViewModel.get().adRequestState.observe(this) { adRequestState ->
            adRequestState ?: return@observe
            Log.d("CreativeApp adRequestState", adRequestState.name)
            onAdRequestStateChange()
        }
        SdkViewModel.get().appBarLabel.observe(this) { label ->
            label ?: return@observe
            binding.headerText.text = label
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Send the bid request payload to the local server instead of the RenlaRix server
        RenlaRixSettings.setOverride(
            RenlaRixSetting.MFX_BID_ENDPOINT_URL,
            "http://localhost:${LocalServer.localHttpPort}/sdk-bid"
        )
        // Called after the endpoint override and after the observers are registered, so the SDK's
        // bid requests go to the local server and the init result drives navigation.
        SdkManager.get().initializeSdk()
    }

    /** Handle a new intent. **/
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Handle the intent data
        if (retrieveIntentData(intent)) {
            // The container holds the NavHostFragment; the shown screen is its primary child.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                ?.childFragmentManager?.primaryNavigationFragment

            // Check if the fragment is CreativeConfigFragment and pass data if so
            if (currentFragment is CreativeConfigFragment) {
                // Only a visible CreativeConfigFragment is told about the new link; on any other
                // screen the companion fields are still updated, but nothing else reacts here.
                currentFragment.handleDeepLink()
            }
        } else {
            // Shown when the intent has no data URI or lacks either query parameter; the previous
            // deep-link values are then left unchanged.
            Toast.makeText(this, "Invalid deep link data", Toast.LENGTH_SHORT).show()
        }
    }

    /** Retrieve data from an intent. **/
    private fun retrieveIntentData(intent: Intent?): Boolean {
        // Both parameters must be present, otherwise false is returned before either field is
        // written. For example, `?id=42&format=native video` stores "42" and "NATIVE_VIDEO".
        intent?.data?.let { uri ->
            val id = uri.getQueryParameter("id") ?: return false
            val format = uri.getQueryParameter("format") ?: return false
            deepLinkId = id
            deepLinkDisplayType = format.replace(" ", "_").uppercase()
            return true
        }
        return false
    }

    /** Called when the SDK init state changes. **/
    private fun onSdkInitStateChange() {
        val sdkInitState = SdkViewModel.get().sdkInitState.value ?: return
        // Repeated emissions of the same state would otherwise navigate to the config screen a
        // second time or retrigger the header transition.
        if (sdkInitState == lastSdkInitState) {
            // State hasn't changed
            return
        }
        when (sdkInitState) {
            SdkInitState.SUCCESS -> onSdkInitSuccess()
            SdkInitState.ERROR -> onSdkInitError()
            else -> {}
        }
        // The header turns red only for ERROR; any other new state, including SUCCESS, returns it
        // to normal.
        updateHeaderBarBackground(sdkInitState == SdkInitState.ERROR)
        // Recorded only after handling, so the comparison above always sees the last state that
        // was acted on.
        lastSdkInitState = sdkInitState
    }

    /** Called when the SDK has a loading error. **/
    private fun onSdkInitError() {
        binding.headerText.setText(com.renlarix.qa.R.string.sdk_init_header_error)

        showBackButton(false)
    }

    /** Called when the SDK has initialized successfully. **/
    private fun onSdkInitSuccess() {
        binding.headerText.setText(R.string.view_creative_title)
        showBackButton(false)
        val action = LoadingFragmentDirections.actionSdkInitToCreativeConfig()
        // The SDK has finished loading, so the user is moved from the loading screen to the
        // creative config screen.
        navController.navigateFromCurrent(action)
    }

    /** Called when the ad request state changes. **/
    private fun onAdRequestStateChange() {
        val adRequestState = SdkViewModel.get().adRequestState.value ?: return
        when (adRequestState) {
            AdRequestState.LOADING -> {
                showBackButton(false)
                updateHeaderBarBackground(false)
                val action =
                    CreativeConfigFragmentDirections.actionCreativeConfigFragmentToLoadingSdkFragment()
                navController.navigateFromCurrent(action)
            }

            AdRequestState.SHOWING -> {
                // Passing `showUp` rotates the arrow by 180 degrees while the ad is showing; every
                // other state resets the rotation to 0.
                showBackButton(true, true)
                updateHeaderBarBackground(false)
                val action =
                    LoadingFragmentDirections.actionLoadingSdkFragmentToAdViewFragment2()
                navController.navigateFromCurrent(action)
            }

            AdRequestState.COMPLETE -> {
                showBackButton(true)
                updateHeaderBarBackground(false)
                val action = AdViewFragmentDirections.actionAdViewFragment2ToAdResultsFragment2()
                navController.navigateFromCurrent(action)
            }

            AdRequestState.ERROR -> {
                showBackButton(true)
                updateHeaderBarBackground(true)
                val action = LoadingFragmentDirections.actionLoadingSdkFragmentToErrorFragment()
                navController.navigateFromCurrent(action)
            }

            AdRequestState.IDLE -> {
                showBackButton(false)
                updateHeaderBarBackground(false)
                logDebug(this, "ad request state is idle")
                // With `inclusive` false, every screen above the creative config screen is removed
                // and the config screen itself stays on top.
                navController.popBackStack(R.id.creativeConfigFragment, false)
            }

            else -> {}
        }
    }

    /** Show or hide the back button. **/
    private fun showBackButton(show: Boolean, showUp: Boolean = false) {
        if (showUp) {
            binding.backButton.rotation = 180f
        } else {
            binding.backButton.rotation = 0f
        }
        if (show) {
            binding.backButton.visibility = View.VISIBLE
        } else {
            binding.backButton.visibility = View.GONE
        }
    }

    /** Update the header bar background. **/
    private fun updateHeaderBarBackground(errorState: Boolean) {
        // Without this guard, two calls with false in a row would reverse a transition that never
        // started, flipping the header to its error look.
        if (this.errorState == errorState) {
            // Header bar background has already been updated.
            return
        }
        // The flag is updated even when the background is not a TransitionDrawable, so later calls
        // stay consistent with it.
        this.errorState = errorState

        val bgDrawable = binding.headerBar.background
        if (bgDrawable is TransitionDrawable) {
            val transitionTime =
                resources.getInteger(com.renlarix.qa.R.integer.header_bar_transition_time)
            if (errorState) {
                // `startTransition` fades to the drawable's second layer over the configured time,
                // and `reverseTransition` fades back to the first.
                bgDrawable.startTransition(transitionTime)
            } else {
                bgDrawable.reverseTransition(transitionTime)
            }
        }
    }
}
