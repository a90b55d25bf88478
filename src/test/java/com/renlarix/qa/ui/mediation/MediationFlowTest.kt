/*
 * Walks the QA host activity through the mediation adapter flow under Robolectric: adapter list,
 * init screen, ad config, loaded ad, results and error screens. Screens sit in nested fragment
 * managers. The activity's container fragment has MediationFragment among its children, and that
 * fragment's own container holds the current screen. The helpers below resolve these on every
 * call, because recreation replaces the instances. Each test begins with the init helper, which
 * builds the activity, and tearDown destroys it. Steps use waitUntil for views to show, and
 * assertions also read the Telemetry action list and SDK settings.
 */
package com.renlarix.qa.ui.mediation

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import com.renlarix.adapter.common.AdapterAdConfigFragment
import com.renlarix.qa.InitSdkActivity
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterAdType
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryMediationActionType
import com.renlarix.sdk.telemetry.TelemetryMediationParamType.MEDIATION_ERROR
import com.renlarix.sdk.telemetry.TelemetryMediationParamType.MEDIATION_PLACEMENT_NAME
import com.renlarix.sdk.telemetry.TelemetrySdkParamType.AD_INSTANCE_ID
import com.renlarix.visibleTexts
import com.renlarix.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Mediation adapters through the QA host: Test adapters → AppLovin → init → adapter screen → load → results / errors. */
@RunWith(RobolectricTestRunner::class)
class MediationFlowTest {
    /**
     * Set by the init helper; tearDown would throw if a test never called it.
     */
    private lateinit var controller: ActivityController<InitSdkActivity>
    /**
     * A getter, so after controller.recreate() it returns the new activity rather than the
     * destroyed one.
     */
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        // Drives the activity to destroyed after each test so it and its fragments do not outlive
        // the test.
        controller.pause().stop().destroy()
    }

    private fun <T : View> view(id: Int): T? = activity.findViewById(id)
    /**
     * Looks only inside the current screen and throws if the screen or the view is missing, unlike
     * view, which returns null.
     */
    private fun <T : View> inScreen(id: Int): T = screen()!!.requireView().findViewById(id)!!
    /**
     * False both when the view is missing and when it or an ancestor is hidden.
     */
    private fun shown(id: Int) = view<View>(id)?.isShown == true
    /**
     * The outer container's fragment must exist, but MediationFragment may not yet, which gives
     * null before the mediation screens open.
     */
    private fun mediationFragment() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        .childFragmentManager.fragments.filterIsInstance<MediationFragment>().firstOrNull()
    /**
     * The current screen is whatever sits in the mediation fragment's own container, which uses
     * the same id as the outer one.
     */
    private fun screen(): Fragment? = mediationFragment()?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)
    private fun txt(id: Int) = view<TextView>(id)!!.text.toString()
    private fun header() = view<TextView>(R.id.header_text)!!.text.toString()
    private fun back() = view<View>(R.id.back_button)!!.performClick()
    /**
     * Scoped to MediationFragment, so this returns the view model owned by that fragment; it is
     * read directly for adapterState, the ad session and the error message.
     */
    private fun viewModel(): MediationFragmentViewModel =
        androidx.lifecycle.ViewModelProvider(mediationFragment()!!)[MediationFragmentViewModel::class.java]

    /** QA host → placement list → Test adapters → AppLovin → init (optionally with MF test settings). */
    private fun initAppLovin(mfTestSettings: Boolean) {
        // setup() drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(InitSdkActivity::class.java).setup()
        waitUntil { shown(R.id.testAdaptersBtn) }
        view<View>(R.id.testAdaptersBtn)!!.performClick()
        waitUntil { shown(R.id.applovinAdapterBtn) }
        assertEquals("Select adapter", header())
        assertEquals("AppLovin MAX (adapter 1.0.0)", txt(R.id.applovinAdapterBtn))
        assertEquals("Chartboost (adapter 1.0.0)", txt(R.id.chartboostAdapterBtn))
        view<View>(R.id.applovinAdapterBtn)!!.performClick()
        waitUntil { shown(R.id.initMediationSdkBtn) }
        assertEquals("Mediation: AppLovin", header())
        val initBtn = view<Button>(R.id.initMediationSdkBtn)!!
        assertEquals("Initialize AppLovin SDK", initBtn.text.toString())
        val checkbox = view<CheckBox>(R.id.mfTestSettingsCheckbox)!!
        // Set before the click, because both controls are disabled once init starts.
        checkbox.isChecked = mfTestSettings
        initBtn.performClick()
        assertFalse(initBtn.isEnabled)
        assertFalse(checkbox.isEnabled)
        // Init is done once the ad config screen is shown.
        waitUntil { (screen() as? AdapterAdConfigFragment)?.view?.isShown == true }
    }

    private fun load(adUnitId: String, adType: AdapterAdType = AdapterAdType.BANNER_320x50) {
        val config = screen() as AdapterAdConfigFragment
        // The spinner position is taken from the enum ordinal, so the spinner entries must follow
        // AdapterAdType's order.
        config.adTypeSpinner.setSelection(adType.ordinal)
        // The ad unit id is reported as the placement name in the mediation actions, and the names
        // used below lead to different bid outcomes.
        config.adUnitIdInput.setText(adUnitId)
        config.loadAdBtn.performClick()
    }

    /**
     * Depth-first search that checks the root itself first and returns the first view of the type,
     * or null.
     */
    private fun <T> findView(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun appLovinBannerShowsAdThenResultsListOneAdInstance() {
        initAppLovin(mfTestSettings = false)
        // Without the test settings, no bid endpoint override is left in the SDK settings.
        assertNull(RenlaRixSettings.getOverride(RenlaRixSetting.MFX_BID_ENDPOINT_URL))
        load("banner-inline-adm")
        // Waits until a shown banner view exists inside the ad view screen, which needs both the
        // screen change and the loaded ad.
        waitUntil { (screen() as? AdapterAdViewFragment)?.view?.let { findView(it, RenlaRixBannerAd::class.java) }?.isShown == true }
        assertEquals(AdapterState.AD_LOAD_SUCCESS, viewModel().adapterState.value)
        val banner = findView(screen()!!.requireView(), RenlaRixBannerAd::class.java)!!
        // A child in the banner means the markup was rendered into it.
        assertTrue("the banner shows the bid's markup", banner.childCount > 0)

        // The mediation actions join the ad's own instance: placement name right after the implicit id.
        val requested = Telemetry.actions.single { it.type == TelemetryMediationActionType.MEDIATION_REQUESTED_AD_LOAD }
        // The params come in this order, so params[1] is the placement name.
        assertEquals(listOf(AD_INSTANCE_ID, MEDIATION_PLACEMENT_NAME), requested.params.map { it.type })
        assertEquals("banner-inline-adm", requested.params[1].value)

        back()
        waitUntil { (screen() as? MediationResultsFragment)?.view?.isShown == true }
        // Leaving the ad screen disposes the session before the results show.
        assertNull("the ad session is disposed", viewModel().currentAdSession)
        val container = view<android.view.ViewGroup>(R.id.adInstancesContainer)!!
        // One load gives one ad instance row.
        assertEquals(1, container.childCount)
        assertTrue(view<TextView>(R.id.adInstanceId)!!.text.isNotBlank())
        val status = view<ToggleButton>(R.id.statusCodeBtn)!!
        assertTrue(status.isChecked)
        assertEquals("200", status.text.toString())
        assertEquals("local-bid-banner-inline", txt(R.id.winning_seat))
        assertEquals("1.25", txt(R.id.price))
        assertEquals("local-crid-banner-inline", txt(R.id.creative_id))
        assertEquals("WebView HTML", txt(R.id.used_ad_renderer))
        // Each log line has a prefix ending in two spaces; substringAfter keeps only the message,
        // so the checks ignore the prefix.
        val lifecycle = view<TextView>(R.id.lifecycle_logs)!!.text.lines().map { it.substringAfter("  ") }
        for (msg in listOf("mediation ad created", "mediation ad requested to load", "onAdLoaded",
                "mediation on ad loaded", "mediation ad requested to show")) {
            assertTrue("$msg in $lifecycle", msg in lifecycle)
        }
        // Only these two messages are checked for order.
        assertTrue(lifecycle.indexOf("mediation ad requested to load") < lifecycle.indexOf("mediation on ad loaded"))
        assertTrue(view<TextView>(R.id.detailed_logs)!!.text.contains("mediation on ad loaded"))
        // The screen read the mediation actions before they were dropped; copy logs still holds them.
        assertTrue(Telemetry.actions.none { it.type is TelemetryMediationActionType })
        // Copy logs starts a chooser that wraps a send intent, so the text is read from the
        // wrapped EXTRA_INTENT.
        view<View>(R.id.copyLogsBtn)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains("mediation on ad loaded"))

        back()
        waitUntil { (screen() as? AdapterAdConfigFragment)?.view?.isShown == true }
        // Back from results returns to the config screen with the state reset to init success, so
        // another load can start.
        assertEquals(AdapterState.MEDIATION_SDK_INIT_SUCCESS, viewModel().adapterState.value)
    }

    @Test
    fun adapterScreenErrors() {
        initAppLovin(mfTestSettings = false)
        val config = screen() as AdapterAdConfigFragment
        // Blank ad unit: no load, the field says why.
        load("  ")
        // Blank input is rejected before any request, and the adapter state stays unchanged.
        assertEquals("Ad unit ID can't be empty", config.adUnitIdInput.error)
        assertEquals(AdapterState.MEDIATION_SDK_INIT_SUCCESS, viewModel().adapterState.value)

        // HTTP 500: rendering error screen with the SDK's message, recorded as a mediation error action.
        load("error-500")
        waitUntil { (screen() as? AdapterErrorFragment)?.view?.isShown == true }
        assertEquals("Ad rendering error", inScreen<TextView>(R.id.textView).text.toString())
        // The second line is the SDK's error message, the same string that is recorded in the
        // error action.
        assertEquals("There was problem with rendering ad.\nBid request returned HTTP 500", inScreen<TextView>(R.id.error_msg).text.toString())
        val error = Telemetry.actions.single { it.type == TelemetryMediationActionType.MEDIATION_ON_AD_ERROR }
        assertEquals(listOf(AD_INSTANCE_ID, MEDIATION_PLACEMENT_NAME, MEDIATION_ERROR), error.params.map { it.type })
        // drop(1) skips the instance id, whose value is not fixed.
        assertEquals(listOf("error-500", "Bid request returned HTTP 500"), error.params.drop(1).map { it.value })

        back()
        waitUntil { (screen() as? AdapterAdConfigFragment)?.view?.isShown == true }
        // Going back clears the stored error message, so the next error screen does not show the
        // old text.
        assertNull(viewModel().adErrorMsg.value)

        // No fill (204): ad loading error screen, without the earlier error's message.
        load("error-204", AdapterAdType.BANNER_300x250)
        waitUntil { (screen() as? AdapterErrorFragment)?.view?.isShown == true }
        // No fill ends in AD_LOAD_ERROR, and the screen shows that state's description instead of
        // an SDK message.
        assertEquals(AdapterState.AD_LOAD_ERROR, viewModel().adapterState.value)
        assertEquals("Ad loading error", inScreen<TextView>(R.id.textView).text.toString())
        assertEquals(AdapterState.AD_LOAD_ERROR.description, inScreen<TextView>(R.id.error_msg).text.toString())
        assertTrue(Telemetry.actions.any { it.type == TelemetryMediationActionType.MEDIATION_ON_AD_NO_FILL })

        // Recreated (e.g. rotated): the same screens stay stacked, none is pushed again.
        val stack = { mediationFragment()!!.childFragmentManager.let { fm -> (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name } } }
        val before = stack()
        controller.recreate()
        waitUntil { (screen() as? AdapterErrorFragment)?.view?.isShown == true }
        // Idling the main looper runs any pending fragment transactions first, so a screen pushed
        // again on recreation would show up in the stack.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(before, stack())
    }

    @Test
    fun mfTestSettingsSetOverridesAndPrivacyWithoutLoading() {
        initAppLovin(mfTestSettings = true)
        // With the box checked, init sets the advertising id, the bid endpoint and the privacy
        // preferences itself.
        assertEquals("123e4567-e89b-12d3-a456-426614174000", RenlaRixSettings.getAdvertisingId())
        assertEquals("http://192.168.8.138/renlarix/ad-endpoint.php", RenlaRixSettings.getMfxBidEndpointUrl())
        val privacy = RenlaRix.getPrivacyPreferences()
        assertEquals("DBACNYA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA~1YNN", privacy.gppConsentString)
        assertEquals("1---", privacy.usPrivacyConsentString)
        assertEquals(false, privacy.subjectToCoppa)
        // No ad is loaded after these settings: they point at a fixed outside IP.
        assertTrue(visibleTexts(screen()!!.requireView()).contains("Load ad"))
    }
}
