/*
 * Drives the process-wide SdkViewModel through its LiveData states, and through a real ad request
 * against the local ad server under Robolectric. The first test records every adRequestState
 * delivery and checks the transitions made by placement selection, init results and
 * setSdkInitStateToIdle. The second sets up a no-fill placement, calls requestAdLoad and waits for
 * ERROR. It then parses the request body from the telemetry agent's REQUEST_BODY param to see
 * which fields were sent.
 */
package com.renlarix.qa.model

import com.renlarix.qa.adsession.getAdSessionConfig
import com.renlarix.qa.localserver.AdResponse
import com.renlarix.qa.localserver.LocalServer
import com.renlarix.qa.localserver.createLocalAdServer
import com.renlarix.sdk.RenlaRixSdkInternalApi
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.network.model.AdmMediaType
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.getLastParamOrNull
import com.renlarix.waitUntil
import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SdkViewModel's state changes, which the QA host activity turns into screens. */
@RunWith(RobolectricTestRunner::class)
class SdkViewModelTest {
    /**
     * One instance from get(), shared by both tests and by requestBody.
     */
    private val vm = SdkViewModel.get()

    @Test
    fun requestAndInitStatesChangeOnlyOnRealChangesAndResetTogether() {
        val seen = mutableListOf<AdRequestState>()
        // LiveData hands a new observer its current value, which is why the recorded list starts
        // with IDLE.
        vm.adRequestState.observeForever { seen += it }
        vm.onRequestAdSuccess()
        // A repeated LOADED is not delivered, so the list holds changes only.
        vm.onRequestAdSuccess() // the same state is not delivered again
        vm.changeRequestState(AdRequestState.SHOWING)
        // closeInAppAd moves SHOWING to COMPLETE, and resetAdRequest then returns to IDLE.
        vm.closeInAppAd()
        vm.resetAdRequest()
        vm.onRequestAdError()
        assertEquals(
            listOf(AdRequestState.IDLE, AdRequestState.LOADED, AdRequestState.SHOWING, AdRequestState.COMPLETE, AdRequestState.IDLE, AdRequestState.ERROR),
            seen
        )

        val placement = SdkPlacement("p-1", "http://localhost/sdk-bid")
        // Choosing a non-null placement leaves the ERROR state from above in place.
        vm.selectPlacement(placement) // switching keeps the request state
        assertEquals(AdRequestState.ERROR, vm.adRequestState.value)
        assertSame(placement, vm.currentPlacement.value)
        vm.selectPlacement(null) // clearing resets it
        assertEquals(AdRequestState.IDLE, vm.adRequestState.value)
        assertNull(vm.currentPlacement.value)

        // onSdkInitSuccess copies the IFA override set at that moment into deviceIfa.
        RenlaRixSettings.setOverride(RenlaRixSetting.IFA, "ifa-at-init")
        vm.onSdkInitSuccess()
        assertEquals(SdkInitState.SUCCESS, vm.sdkInitState.value)
        assertEquals("ifa-at-init", vm.deviceIfa)
        vm.onSdkInitError()
        assertEquals(SdkInitState.ERROR, vm.sdkInitState.value)
        vm.selectPlacement(placement)
        vm.onRequestAdError()
        // Setting init back to idle also drops the placement and returns the request state to
        // IDLE, even right after a new selection and an error.
        vm.setSdkInitStateToIdle()
        assertEquals(SdkInitState.IDLE, vm.sdkInitState.value)
        assertNull(vm.currentPlacement.value)
        assertEquals(AdRequestState.IDLE, vm.adRequestState.value)
    }

    @Test
    fun requestAdLoadPointsTheSdkAtTheEndpointAndSendsTokenAndBidFloor() {
        RenlaRixSdkInternalApi.resetRenlaRixSdk()
        val server = createLocalAdServer()
        // The tag query picks the no-fill placement on the local server, and this same URL becomes
        // the SDK's bid endpoint.
        val url = "http://localhost:${LocalServer.localHttpPort}/sdk-bid?tag=no-fill"
        val placement = TestPlacement("no-fill", url, AdmMediaType.BANNER, biddingToken = "token-1")
        // A single NO_CONTENT response makes the request end in ERROR, which gives waitUntil a
        // state to wait for.
        server.setupPlacement(placement, listOf(AdResponse(NanoHTTPD.Response.Status.NO_CONTENT)))
        val config = AdSessionConfigViewModel().apply {
            selectedAdDisplayType = AdSessionConfigViewModel.adDisplayTypeList.first { it.code == "BANNER_320X50" }
        }.getAdSessionConfig()
        val context = RuntimeEnvironment.getApplication()

        // requestAdLoad sets LOADING and the bid endpoint before it returns, ahead of the
        // asynchronous response.
        vm.requestAdLoad(context, placement, adSessionConfig = config, bidFloor = "0.5")
        assertEquals(AdRequestState.LOADING, vm.adRequestState.value)
        assertEquals(url, RenlaRixSettings.getMfxBidEndpointUrl())
        waitUntil { vm.adRequestState.value == AdRequestState.ERROR } // no fill
        // The "0.5" bid floor string is sent as the number 0.5.
        var body = requestBody()
        assertEquals("token-1", body.getString("bidding_token"))
        assertEquals(0.5, body.getDouble("bid_floor"), 0.0)

        // A typed placement has no token; the custom endpoint wins over its own URL; no bid floor
        // given, none is sent.
        vm.requestAdLoad(context, SdkPlacement("typed-1", "http://localhost:1/none"), url, config, null)
        assertEquals(url, RenlaRixSettings.getMfxBidEndpointUrl())
        // The wait is meaningful because requestAdLoad first set LOADING; otherwise the ERROR left
        // by the first request would satisfy it at once.
        waitUntil { vm.adRequestState.value == AdRequestState.ERROR }
        body = requestBody()
        assertEquals("typed-1", body.getString("placement_id"))
        // The request without a token leaves the key out entirely rather than sending it empty.
        assertFalse(body.has("bidding_token"))
        assertFalse(body.has("bid_floor"))
        server.stop()
    }

    /**
     * Parses the REQUEST_BODY value from the first action in the agent's list that carries one;
     * telemetryAgent exists only after a request has been made.
     */
    private fun requestBody() = JSONObject(
        vm.telemetryAgent!!.actions.firstNotNullOf { it.getLastParamOrNull(TelemetryBaseParamType.REQUEST_BODY) }.value as String
    )
}
