/*
 * Robolectric tests that create ad sessions through AdSession.create for placements served by a
 * LocalServer, then load them and check what they report. setUp resets the SDK, starts the server,
 * registers its built-in placements and adds PLACEMENT answering with one fixed 200 bid; tearDown
 * stops the server and resets the SDK again. Each test attaches an Events recorder before
 * loadAd(), waits until the first callback arrives, and then checks the callbacks, the telemetry
 * actions (status code, bid fields, request body, URL) and the lifecycle messages.
 */
package com.renlarix.qa.adsession

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.localserver.AdResponse
import com.renlarix.qa.localserver.BidResponse
import com.renlarix.qa.localserver.LocalServer
import com.renlarix.qa.localserver.registerLocalAds
import com.renlarix.qa.model.AdType
import com.renlarix.qa.utils.convertDpToPx
import com.renlarix.sdk.RenlaRixSdkInternalApi
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.getLastHttpResponseTime
import com.renlarix.sdk.lastActionParamValue
import com.renlarix.sdk.lastHttpStatusCode
import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.mraid.R
import com.renlarix.sdk.network.model.AdmMediaType
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetrySdkParamType
import com.renlarix.sdk.telemetry.getActions
import com.renlarix.waitUntil
import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** Ads bid, load, show and report through the app's ad sessions and a LocalServer placement. */
@RunWith(RobolectricTestRunner::class)
class AdSessionLoadTest {
    /**
     * Robolectric's application, used as the context for every session and for the server's ads.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        RenlaRixSdkInternalApi.resetRenlaRixSdk()
        server = LocalServer()
        // Registers the server's built-in placements; the error ones are requested by tag in the
        // second test.
        registerLocalAds(app, server)  // error-204 / error-500 among them
        // PLACEMENT answers every bid with this one 200 response, whose id, cpm and crid the first
        // test reads back from telemetry.
        server.setupPlacement(
            PLACEMENT, AdmMediaType.BANNER, listOf(
                AdResponse(
                    NanoHTTPD.Response.Status.OK,
                    BidResponse(id = "bid-42", cpm = 2.75, crid = "crid-7", type = "banner", adm = "<div>ad</div>", expires = 3600)
                )
            )
        )
    }

    @After
    fun tearDown() {
        server.stop()
        RenlaRixSdkInternalApi.resetRenlaRixSdk()
    }

    /** Records what a session reports through its actions. */
    private class Events(session: AdSession) {
        /**
         * Callback names in the order they fire; tests compare the whole list, so any extra
         * callback fails them.
         */
        val seen = mutableListOf<String>()
        var error: String? = null

        init {
            // Assigning these replaces any action set before, so an Events must be built before
            // loadAd() to catch the first callback.
            session.onAdLoadedAction = { seen += "loaded" }
            session.onAdNotFilledAction = { seen += "notFilled" }
            session.onAdCompletedAction = { seen += "completed" }
            session.onAdRenderedAction = { seen += "rendered" }
            session.onAdClickedAction = { seen += "clicked" }
            session.onAdRenderingErrorAction = { seen += "error"; error = it }
        }
    }

    /**
     * Messages of the INFO-level lifecycle actions in the order the telemetry agent holds them; !!
     * throws if the session has no agent.
     */
    private fun lifecycle(session: AdSession) = session.telemetryAgent!!
        .getActions(LogLevel.INFO, TelemetryActionSdkEvents.AD_LIFECYCLE_EVENT).map { it.type.message }

    @Test
    fun bannerFromBackgroundThreadLoadsAndReportsTheBid() {
        // Created from a background caller; BANNER_150x125 gives the banner session type.
        val session = AdSession.create(app, PLACEMENT, AdType.BANNER_150x125, CallerThreadType.BACKGROUND)
        assertTrue(session is BannerAdSessionImpl)
        val view = session.adView as ViewGroup
        // The view's frame is the ad type's size converted from dp to pixels.
        assertEquals(convertDpToPx(app, 150), view.layoutParams.width)
        assertEquals(convertDpToPx(app, 125), view.layoutParams.height)
        val events = Events(session)
        session.muted = true
        session.setBidFloor(1.5f)
        session.loadAd()
        // Waits for the first callback only; the exact-list assert after it fails if a second one
        // has already arrived.
        waitUntil { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded"), events.seen)

        val actions = session.telemetryAgent!!.actions
        assertEquals(200, actions.lastHttpStatusCode()?.statusCode)
        assertEquals("bid-42", actions.lastActionParamValue<String>(TelemetrySdkParamType.BID_RESPONSE_ID))
        // The CPM is stored as text, so 2.75 reads back as "2.75".
        assertEquals("2.75", actions.lastActionParamValue<String>(TelemetrySdkParamType.BID_RESPONSE_CPM))
        assertEquals("crid-7", actions.lastActionParamValue<String>(TelemetrySdkParamType.BID_RESPONSE_CRID))
        assertTrue(actions.getLastHttpResponseTime() >= 0)
        // the bid asks for 300x250 although the frame is 150x125, with the session's muted flag and floor
        val body = JSONObject(actions.lastActionParamValue<String>(TelemetryBaseParamType.REQUEST_BODY)!!)
        assertEquals(PLACEMENT, body.getString("placement_id"))
        assertEquals(300, body.getInt("width"))
        assertEquals(250, body.getInt("height"))
        assertTrue(body.getBoolean("muted"))
        assertEquals(1.5, body.getDouble("bid_floor"), 0.0)
        // single() fails unless exactly one request was logged, and its URL must end with the
        // placement's tag query.
        assertTrue(HttpRequestTracker.getLogs().single().url.endsWith("/sdk-bid?tag=$PLACEMENT"))
        // The loaded markup is shown in a WebView as the frame's first child.
        assertTrue(view.getChildAt(0) is WebView)
        assertEquals("onAdLoaded", lifecycle(session).first())
    }

    @Test
    fun noFillHttpErrorAndUnreachableEndpoint() {
        // The no-fill and 500 sessions are created from the main thread; 204 ends as not filled,
        // while 500 ends as an error whose message names the status.
        val noFill = AdSession.create(app, "error-204", AdType.BANNER_320x50, CallerThreadType.MAIN)
        val noFillEvents = Events(noFill)
        noFill.loadAd()
        waitUntil { noFillEvents.seen.isNotEmpty() }
        assertEquals(listOf("notFilled"), noFillEvents.seen)
        assertEquals(204, noFill.telemetryAgent!!.actions.lastHttpStatusCode()?.statusCode)

        val http500 = AdSession.create(app, "error-500", AdType.BANNER_320x50, CallerThreadType.MAIN)
        val http500Events = Events(http500)
        http500.loadAd()
        waitUntil { http500Events.seen.isNotEmpty() }
        assertEquals(listOf("error"), http500Events.seen)
        assertTrue(http500Events.error!!, http500Events.error!!.contains("500"))
        assertEquals(500, http500.telemetryAgent!!.actions.lastHttpStatusCode()?.statusCode)

        // the endpoint override wins over the placement's URL; a closed port gives an error
        val closedPort = ServerSocket(0).use { it.localPort }
        // ServerSocket(0) takes a free port and closes it at once, so nothing is listening on it
        // when the bid is sent.
        val endpoint = "http://localhost:$closedPort/sdk-bid"
        // Set through RenlaRixSettings before the session is created; the URL assert below shows
        // the request went there and not to PLACEMENT's URL.
        RenlaRixSettings.setOverride(RenlaRixSetting.MFX_BID_ENDPOINT_URL, endpoint)
        val unreachable = AdSession.create(app, PLACEMENT, AdType.BANNER_300x250, CallerThreadType.MAIN)
        val unreachableEvents = Events(unreachable)
        unreachable.loadAd()
        waitUntil { unreachableEvents.seen.isNotEmpty() }
        assertEquals(listOf("error"), unreachableEvents.seen)
        assertFalse(unreachableEvents.error.isNullOrBlank())
        val actions = unreachable.telemetryAgent!!.actions
        // No bid answer arrived, so the status is not 200 and no bid id is recorded.
        assertNotEquals(200, actions.lastHttpStatusCode()?.statusCode)
        assertNull(actions.lastActionParamValue<String>(TelemetrySdkParamType.BID_RESPONSE_ID))
        assertEquals(endpoint, actions.lastActionParamValue<String>(TelemetryBaseParamType.URL))
        // Exactly one lifecycle message, the error, with no load before it.
        assertEquals(listOf("onAdError"), lifecycle(unreachable))
    }

    @Test
    fun rewardedShowsOnShowAdAndClosingRewardsThenCompletes() {
        // A rewarded session loads without showing anything; the dialog appears only after
        // showAd().
        val session = AdSession.create(app, PLACEMENT, AdType.REWARDED, CallerThreadType.MAIN)
        assertTrue(session is RewardedAdSessionImpl)
        val events = Events(session)
        session.loadAd()
        waitUntil { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded"), events.seen)
        assertNull(ShadowDialog.getLatestDialog())  // nothing shown before showAd

        session.showAd()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // R here is the SDK's mraid resources; the WebView is the first child of the dialog's main
        // container.
        val web = dialog.findViewById<ViewGroup>(R.id.mainContainer).getChildAt(0) as WebView
        // The page finishing is the render; a link followed after it is a click.
        web.webViewClient.onPageFinished(web, null)
        // A main-frame GET with a user gesture, sent after the page finished, is reported as a
        // click.
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://localhost/landing")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        dialog.findViewById<View>(R.id.closeBtn).performClick()
        // Runs the close handling queued on the main looper before the dialog and the callbacks
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("loaded", "rendered", "clicked", "completed"), events.seen)
        // Closing after the ad rendered earns the reward, which is shown as a toast and logged
        // before onAdClosed.
        assertEquals("[RewardedAd] onUserEarnedReward", ShadowToast.getTextOfLatestToast())
        val lifecycle = lifecycle(session)
        assertEquals(listOf("onUserEarnedReward", "onAdClosed"), lifecycle.filter { it == "onUserEarnedReward" || it == "onAdClosed" })
    }

    private companion object {
        const val PLACEMENT = "sdk-test-banner"
    }
}
