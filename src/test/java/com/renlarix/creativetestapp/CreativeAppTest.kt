/*
 * Drives the Creative Test App end to end under Robolectric. Each test launches MainActivity, acts
 * on its views, and uses waitUntil to wait for both the navigation destination and a view that
 * marks that screen. A NanoHTTPD server on a free port serves the creative markup the app loads,
 * while the app's own LocalServer answers the SDK's bid requests. SdkViewModel is process-wide, so
 * setUp and tearDown reset its state, and ShadowDialog or ShadowToast are reset before any action
 * whose dialog or toast is then awaited.
 */
package com.renlarix.creativetestapp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.fragment.NavHostFragment
import com.renlarix.qa.localserver.LocalServer
import com.renlarix.qa.model.SdkInitState
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetryParamType
import com.renlarix.sdk.telemetry.getLastParamOrNull
import com.renlarix.waitUntil
import fi.iki.elonen.NanoHTTPD
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.renlarix.qa.R as QaR
import com.renlarix.sdk.mraid.R as SdkR

/** The Creative Test App's screens and deep links, driven through MainActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
class CreativeAppTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is a getter, so after controller.recreate() it returns the new activity, not the
     * destroyed one.
     */
    private val activity get() = controller.get()
    /**
     * Port 0 lets the system pick a free port, and JUnit builds a new instance per test, so each
     * test has its own server. It serves HTML at /ad.html, minimal VAST at /vast.xml, and 404 for
     * anything else.
     */
    private val creatives = object : NanoHTTPD(0) {
        override fun serve(session: IHTTPSession): Response = when (session.uri) {
            "/ad.html" -> newFixedLengthResponse(Response.Status.OK, "text/html", "<div id=\"ad\">Hello creative</div>")
            "/vast.xml" -> newFixedLengthResponse(Response.Status.OK, "text/xml", "<VAST version=\"4.0\"><Ad/></VAST>")
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
        }
    }
    /**
     * Rebuilt on each read from the port the server bound in setUp.
     */
    private val adUrl get() = "http://localhost:${creatives.listeningPort}/ad.html"

    @Before
    fun setUp() {
        creatives.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        // Each test starts the SDK afresh, as a new app process would, whatever test ran before.
        SdkViewModel.get().setSdkInitStateToIdle()
    }

    @After
    fun tearDown() {
        creatives.stop()
        // Only a test that assigned the controller has an activity to tear down. The calls walk
        // the lifecycle down in order.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // The view model outlives the activity: the next test starts from an idle request.
        SdkViewModel.get().resetAdRequestState()
    }

    /**
     * Given a uri, the intent becomes an ACTION_VIEW deep link. Either way the test first waits
     * for the config screen.
     */
    private fun launch(uri: String? = null) {
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.renlarix.creativetestapp", MainActivity::class.java.name)
        uri?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.setup()
        awaitScreen(R.id.creativeConfigFragment)
    }

    /**
     * Returns null while the NavHostFragment has no current destination.
     */
    private fun screen() =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id

    /**
     * Matching the destination alone is not enough; the screen's marker view must also be shown,
     * so later findViewById calls see that screen's views.
     */
    private fun awaitScreen(id: Int) = waitUntil { screen() == id && activity.findViewById<View>(screenViewId(id))?.isShown == true }

    /**
     * Ids not listed fall back to fragmentContainer, so for them only the destination is
     * effectively checked.
     */
    private fun screenViewId(id: Int) = when (id) {
        R.id.creativeConfigFragment -> R.id.viewCreativeBtn
        R.id.adResultsFragment2 -> R.id.statusCodeBtn
        R.id.errorFragment -> R.id.textView2
        else -> R.id.fragmentContainer
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Goes through the dispatcher, so the activity's and navigation's back callbacks handle it as
     * a system back would.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    private fun pickDisplayType(label: String) {
        val dropdown = activity.findViewById<AutoCompleteTextView>(R.id.displayTypeDropdown)
        // The position is found by the item's toString. first throws NoSuchElementException when
        // no entry matches the label.
        val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString() == label }
        // Passing false sets the text without filtering the list, and the listener is then called
        // directly, as a tap on that row would.
        dropdown.setText(label, false)
        dropdown.onItemClickListener.onItemClick(null as AdapterView<*>?, dropdown, position, position.toLong())
    }

    private fun view(creativeId: String) {
        // Cleared so that closeFullscreenAd can only see a dialog opened by this load.
        ShadowDialog.reset()
        activity.findViewById<EditText>(R.id.creativeIdTF).setText(creativeId)
        activity.findViewById<View>(R.id.viewCreativeBtn).performClick()
    }

    /** Waits for the SDK's fullscreen dialog (ShadowDialog reset before the load) and taps its close button. */
    private fun closeFullscreenAd() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<View>(SdkR.id.mainContainer)!!.isShown)
        dialog.findViewById<View>(SdkR.id.closeBtn)!!.performClick()
        // Closing the fullscreen ad is expected to land on the results screen.
        awaitScreen(R.id.adResultsFragment2)
    }

    private fun lastSdkParam(type: TelemetryParamType): String =
        SdkViewModel.get().telemetryAgent!!.actions.mapNotNull { it.getLastParamOrNull(type)?.value }.last().toString()

    @Test
    fun startUpShowsConfigScreenAndPointsBidEndpointAtLocalServer() {
        launch()
        // Recreated (e.g. rotated): the config screen stays, its header too.
        controller.recreate()
        awaitScreen(R.id.creativeConfigFragment)
        assertEquals("View Creative", text(R.id.header_text))
        assertEquals("Interstitial", text(R.id.displayTypeDropdown))
        val endpoint = RenlaRixSettings.getMfxBidEndpointUrl()
        assertEquals("http://localhost:${LocalServer.localHttpPort}/sdk-bid", endpoint)
        assertTrue(RenlaRixSettings.isLogHttpRequests())
        // The local server really listens there (an unknown path gets its 404 "{}").
        val conn = URL(endpoint.replace("/sdk-bid", "/nothing")).openConnection() as HttpURLConnection
        assertEquals(404, conn.responseCode)
    }

    @Test
    fun sdkInitErrorShowsErrorHeaderAndStaysOnLoading() {
        // The SDK reports its init error through the state SdkManager's listener sets.
        SdkViewModel.get().sdkInitState.value = SdkInitState.INITIALIZING
        // Built directly instead of through launch, because launch waits for the config screen,
        // which never appears after an init error.
        controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.setup()
        // Set after setup so the change reaches the loading screen that is already showing.
        SdkViewModel.get().sdkInitState.value = SdkInitState.ERROR
        waitUntil(2_000) { text(R.id.header_text) == "SDK init error" }
        assertEquals(R.id.loadingSdkFragment, screen())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
    }

    @Test
    fun interstitialCreativeShowsFullscreenThenResultsWithServerBidAndLogs() {
        launch()
        view(adUrl)
        closeFullscreenAd()
        assertEquals("Creative Results", text(R.id.header_text))
        // The bid the local server generated, as the SDK received it.
        val bid = JSONObject(lastSdkParam(TelemetryBaseParamType.RESPONSE_BODY))
        assertTrue(bid.getString("adm").contains("Hello creative"))
        assertEquals("200", text(R.id.statusCodeBtn))
        assertTrue(activity.findViewById<ToggleButton>(R.id.statusCodeBtn).isChecked)
        assertTrue(activity.findViewById<ToggleButton>(R.id.responseTimeBtn).isChecked)
        assertEquals(bid.getString("id"), text(R.id.winning_seat))
        // The expected text uses Kotlin's Double formatting; for example a cpm of 3 must read
        // "3.0".
        assertEquals(bid.getDouble("cpm").toString(), text(R.id.price))
        assertEquals(bid.getString("crid"), text(R.id.creative_id))
        assertEquals("WebView HTML", text(R.id.used_ad_renderer))
        val lifecycle = text(R.id.lifecycle_logs).lines()
        // Each line must look like "+0.153s  onAdClosed": seconds with three decimals, two spaces,
        // then a callback name.
        assertTrue(lifecycle.toString(), lifecycle.all { Regex("""\+\d+\.\d{3}s {2}on\w+""").matches(it) })
        // Timings are relative to onAdLoaded, which is therefore at +0.000s.
        assertEquals("+0.000s  onAdLoaded", lifecycle.first())
        assertTrue(lifecycle.last().endsWith("onAdClosed"))
        assertTrue(text(R.id.detailed_logs).contains("onAdLoaded"))
        assertTrue(text(R.id.url_logs).contains("| http://localhost:${LocalServer.localHttpPort}/sdk-bid"))

        activity.findViewById<View>(R.id.copyLogsBtn).performClick()
        // Copying the logs starts a chooser that wraps an ACTION_SEND whose text contains the
        // request URLs.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/sdk-bid"))

        // After recreation the results screen must remain; going back to config must leave
        // HttpRequestTracker with no logs.
        controller.recreate()
        awaitScreen(R.id.adResultsFragment2)
        back()
        awaitScreen(R.id.creativeConfigFragment)
        assertTrue(HttpRequestTracker.getLogs().isEmpty())
        assertEquals("View Creative", text(R.id.header_text))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
    }

    @Test
    fun scrollingDisplayTypesShowTheAdInScrollingContent() {
        launch()
        // Banner: the SDK's banner view inside the scrolling container; back leads to the results.
        pickDisplayType("Banner 320x50")
        view(adUrl)
        // The banner view is added to the container after the destination changes, so the wait
        // also requires a child.
        waitUntil { screen() == R.id.adViewFragment2 && (activity.findViewById<ViewGroup>(QaR.id.ad_container)?.childCount ?: 0) > 0 }
        assertTrue(activity.findViewById<ViewGroup>(QaR.id.ad_container).getChildAt(0) is RenlaRixBannerAd)
        assertTrue(activity.findViewById<View>(QaR.id.scrollView) is ScrollView)
        // The banner's bid carries no creative_format key, unlike the two formats below.
        assertFalse(JSONObject(lastSdkParam(TelemetryBaseParamType.RESPONSE_BODY)).has("creative_format"))
        back()
        awaitScreen(R.id.adResultsFragment2)
        back()
        awaitScreen(R.id.creativeConfigFragment)
        // Transparent interstitial and omni: shown by the SDK over the scrolling container, with
        // the creative format the local server set for them.
        for ((label, format) in listOf("Transparent Interstitial" to "transparent_interstitial", "Omni Unit" to "omni_breakout")) {
            pickDisplayType(label)
            view(adUrl)
            waitUntil { screen() == R.id.adViewFragment2 && activity.findViewById<View>(QaR.id.scrollView) != null }
            assertEquals(format, JSONObject(lastSdkParam(TelemetryBaseParamType.RESPONSE_BODY)).getString("creative_format"))
            // closeFullscreenAd already lands on the results screen, so one back reaches config
            // here, while the banner needed two.
            closeFullscreenAd()
            back()
            awaitScreen(R.id.creativeConfigFragment)
        }
    }

    @Test
    fun failedCreativeShowsErrorScreenAndBackReturnsToConfig() {
        launch()
        // use closes the socket at once, so the port is free and connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // An unreachable creative source, then a VAST markup the SDK cannot render.
        for (creativeId in listOf("http://localhost:$closedPort/ad.html", "http://localhost:${creatives.listeningPort}/vast.xml")) {
            view(creativeId)
            awaitScreen(R.id.errorFragment)
            // The back button is shown on the error screen and hidden again on config.
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_button).visibility)
            back()
            awaitScreen(R.id.creativeConfigFragment)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
        }
    }

    @Test
    fun deepLinkAtLaunchAndAsNewIntentLoadsByItself_invalidLinkKeepsValues() {
        // At launch: the format is matched by its code (spaces to underscores, upper-cased).
        val crashes = mutableListOf<Throwable>()  // what would end the app on a device
        // Collects uncaught exceptions on the test thread instead of letting them end the run.
        // Resetting it to null below restores the default handling.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // Uri.encode keeps the URL's own ':', '/' and '?' from breaking the link's query.
        launch("creativetestapp://creative?id=${Uri.encode(adUrl)}&format=medium%20rectangle%20300x250")
        // Recreated before the link's delayed load: the new activity loads it, the old one nothing.
        controller.recreate()
        waitUntil { screen() == R.id.adViewFragment2 }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        // LocalServer records the creative URL as the placement id, and the format as its
        // upper-cased code.
        assertEquals(adUrl, LocalServer.creativePlacementId)
        assertEquals("MEDIUM_RECTANGLE_300X250", LocalServer.creativeDisplayType)
        back()
        awaitScreen(R.id.adResultsFragment2)
        back()
        awaitScreen(R.id.creativeConfigFragment)

        // As a new intent on the config screen.
        val otherUrl = "$adUrl?v=2"
        ShadowDialog.reset()
        // The link is handled on the config screen without a tap, and closeFullscreenAd waits for
        // the dialog that load opens.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("creativetestapp://creative?id=${Uri.encode(otherUrl)}&format=rewarded")))
        closeFullscreenAd()
        assertEquals(otherUrl, LocalServer.creativePlacementId)
        assertEquals("REWARDED_FULLSCREEN", LocalServer.creativeDisplayType)
        back()
        awaitScreen(R.id.creativeConfigFragment)
        assertEquals(otherUrl, text(R.id.creativeIdTF))
        // The link's code "rewarded" is shown as the label "Rewarded".
        assertEquals("Rewarded", text(R.id.displayTypeDropdown))

        // Invalid links (no format, no id): a toast, nothing loads, the earlier values stay.
        for (link in listOf("creativetestapp://creative?id=x123", "creativetestapp://creative?format=banner_320x50")) {
            ShadowToast.reset()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            waitUntil(1_000) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Invalid deep link data", ShadowToast.getTextOfLatestToast())
            // Waits up to 600 ms for any navigation. The timeout's AssertionError is the expected
            // outcome and is swallowed before the screen is checked.
            try { waitUntil(600) { screen() != R.id.creativeConfigFragment } } catch (_: AssertionError) {}
            assertEquals(R.id.creativeConfigFragment, screen())
            assertEquals(otherUrl, text(R.id.creativeIdTF))
        }
        // A normal view with the values kept from the last valid link still loads as rewarded.
        view(otherUrl)
        closeFullscreenAd()
        assertEquals("REWARDED_FULLSCREEN", LocalServer.creativeDisplayType)
    }
    @Test
    fun versionTextOpensAppInfoDialog() {
        launch()
        val version = activity.findViewById<TextView>(R.id.versionText)
        assertEquals("SDK version 1.0.0-stand-in", version.text.toString())
        version.performClick()
        // Clicking the version text opens an alert dialog, taken here as the latest one.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        val shadow = shadowOf(dialog)
        assertEquals("App Info", shadow.title.toString())
        val lines = shadow.message.toString().lines()
        assertEquals("App version: 1.0.0", lines[0])
        assertEquals("MF SDK version: 1.0.0-stand-in", lines[1])
        // The install source must be non-empty after its prefix.
        assertTrue(lines[2], lines[2].startsWith("Install source: ") && lines[2].length > "Install source: ".length)
        // Either answer is accepted, so the test holds however the app was built.
        assertTrue(lines[3], lines[3] == "Release build: yes" || lines[3] == "Release build: no")
    }
}
