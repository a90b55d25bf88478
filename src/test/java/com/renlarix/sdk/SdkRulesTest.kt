/*
 * Checks rules of the SDK code on the plain JVM: how the ad skip offset is resolved, how POST
 * bodies encode their content, and that bidding token requests take the global privacy and test
 * mode in force. It also checks the helpers that search telemetry action lists from the newest
 * entry, and the parameters and log level of mediation telemetry actions. The privacy preferences
 * and test mode are global, so the test that sets them restores the defaults in a finally block.
 * The mediation test records on an agent made for a fresh object, so exactly one action is
 * expected there.
 */
package com.renlarix.sdk

import com.renlarix.qa.adapter.AdapterAdSession
import com.renlarix.qa.adapter.AdapterAdSessionConfig
import com.renlarix.qa.adapter.addMediationAdTelemetryErrorAction
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.model.HttpStatusCode
import com.renlarix.sdk.ad.UNSKIPPABLE
import com.renlarix.sdk.ad.resolveAdSkipOffset
import com.renlarix.sdk.internal.RenlaRixBiddingTokenRequest
import com.renlarix.sdk.internal.bidding.Partner
import com.renlarix.sdk.network.client.HttpJsonPostBody
import com.renlarix.sdk.network.client.HttpParamsPostBody
import com.renlarix.sdk.network.client.telemetryBody
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryActionParam
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents.AD_LOADED
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents.AD_REQUEST
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents.AD_RESPONSE
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents.BID_RESPONSE
import com.renlarix.sdk.telemetry.TelemetryActionType
import com.renlarix.sdk.telemetry.TelemetryAgent
import com.renlarix.sdk.telemetry.TelemetryParamType
import com.renlarix.sdk.telemetry.TelemetryBaseParamType.REQUEST_ACTION_INSTANCE
import com.renlarix.sdk.telemetry.TelemetryBaseParamType.STATUS_CODE
import com.renlarix.sdk.telemetry.TelemetryBaseParamType.URL
import com.renlarix.sdk.telemetry.TelemetryMediationActionType.MEDIATION_ON_AD_ERROR
import com.renlarix.sdk.telemetry.TelemetryMediationParamType.MEDIATION_ERROR
import com.renlarix.sdk.telemetry.TelemetryMediationParamType.MEDIATION_LOAD_ID
import com.renlarix.sdk.telemetry.TelemetryMediationParamType.MEDIATION_PLACEMENT_NAME
import com.renlarix.sdk.telemetry.TelemetrySdkParamType.AD_INSTANCE_ID
import com.renlarix.sdk.telemetry.MediationActionParam
import com.renlarix.sdk.telemetry.addTelemetryAction
import com.renlarix.sdk.telemetry.getTelemetryActionSender
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the SDK files in src/main (plain JVM). */
class SdkRulesTest {

    @Test
    fun skipOffsetTakesEarliestPositiveAndBlockIsLowerBound() {
        // A delta of 0 makes each float comparison exact; with no offset at all the ad stays
        // UNSKIPPABLE.
        assertEquals(UNSKIPPABLE, resolveAdSkipOffset(null), 0f)
        assertEquals(5f, resolveAdSkipOffset(5f), 0f)
        assertEquals(3f, resolveAdSkipOffset(null, forceSkipSec = 3f), 0f)   // force alone
        assertEquals(3f, resolveAdSkipOffset(10f, forceSkipSec = 3f), 0f)    // force earlier wins
        assertEquals(2f, resolveAdSkipOffset(2f, forceSkipSec = 3f), 0f)     // ad earlier wins
        // An UNSKIPPABLE ad does not count as an earlier offset, so the forced 4 seconds applies.
        assertEquals(4f, resolveAdSkipOffset(UNSKIPPABLE, forceSkipSec = 4f), 0f)
        // The block value works as a floor: 2 is raised to 4, while 6 stays 6, and with no ad
        // offset the result is 4.
        assertEquals(4f, resolveAdSkipOffset(2f, blockSkipSec = 4f), 0f)     // block raises it
        assertEquals(6f, resolveAdSkipOffset(6f, blockSkipSec = 4f), 0f)
        assertEquals(4f, resolveAdSkipOffset(null, blockSkipSec = 4f), 0f)
        assertEquals(5f, resolveAdSkipOffset(10f, 3f, 5f), 0f)
    }

    @Test
    fun postBodiesEncodeJsonAndFormParams() {
        // The é takes two bytes in UTF-8, so the byte comparison shows the charset used.
        val json = HttpJsonPostBody("{\"name\":\"café\"}")
        assertEquals("application/json", json.contentType)
        assertArrayEquals("{\"name\":\"café\"}".toByteArray(Charsets.UTF_8), json.content)
        assertSame(json.content, json.content)  // encoded once

        // linkedMapOf keeps insertion order, which fixes the order of pairs in the expected
        // string.
        val form = HttpParamsPostBody(linkedMapOf("a b" to "1&2", "c" to "é", "d" to ""))
        assertEquals("application/x-www-form-urlencoded", form.contentType)
        // Space becomes "+", "&" becomes %26, é becomes its UTF-8 bytes %C3%A9, and an empty value
        // still gives "d=".
        assertEquals("a+b=1%262&c=%C3%A9&d=", String(form.content!!, Charsets.UTF_8))
        // telemetry shows the readable map, not the encoded bytes
        assertEquals("{a b=1&2, c=é, d=}", form.telemetryBody)
        // An empty map gives empty content rather than null.
        assertEquals("", String(HttpParamsPostBody(emptyMap()).content!!))
    }

    @Test
    fun forPartnerUsesPrivacyAndTestModeInForce() {
        val prefs = RenlaRixPrivacyPreferences.Builder().setUsPrivacyConsentString("1YNN")
            .setGppConsentString("DBABMA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA").setSubjectToCoppa(true).build()
        // The try/finally puts the default preferences and test mode back even when an assertion
        // fails, so other tests do not inherit them.
        try {
            RenlaRix.setPrivacyPreferences(prefs)
            RenlaRixSettings.setTestMode(true)
            // forPartner takes only the partner and reads the global privacy preferences and test
            // mode when it is called. No bid floor is set by default.
            val neustar = RenlaRixBiddingTokenRequest.forPartner(Partner.NEUSTAR)
            assertEquals(Partner.NEUSTAR, neustar.partner)
            assertEquals(prefs, neustar.privacyPreferences)
            assertTrue(neustar.isTestMode)
            assertNull(neustar.bidFloor)

            // Changing the globals changes only requests made afterwards; the new request sees
            // default preferences and test mode off.
            RenlaRix.setPrivacyPreferences(RenlaRixPrivacyPreferences())
            RenlaRixSettings.setTestMode(false)
            val liveramp = RenlaRixBiddingTokenRequest.forPartner(Partner.LIVERAMP)
            assertEquals(Partner.LIVERAMP, liveramp.partner)
            assertFalse(liveramp.isTestMode)
            assertNull(liveramp.privacyPreferences.usPrivacyConsentString)
        } finally {
            RenlaRix.setPrivacyPreferences(RenlaRixPrivacyPreferences())
            RenlaRixSettings.setTestMode(false)
        }
    }

    /**
     * Builds an INFO action with the given time and params, so the tests can set times and request
     * links by hand.
     */
    private fun action(type: TelemetryActionType, time: Long, vararg params: Pair<TelemetryParamType, Any?>) =
        TelemetryAction(type, time, params.map { TelemetryActionParam(it.first, it.second) }, LogLevel.INFO, null)

    /**
     * The list is oldest first, and every helper below returns the newest match found from the
     * end.
     */
    @Test
    fun telemetryListHelpersSearchNewestFirst() {
        val req1 = action(AD_REQUEST, 1000, URL to "u1")
        val resp1 = action(AD_RESPONSE, 1300, STATUS_CODE to 200, REQUEST_ACTION_INSTANCE to req1)
        val req2 = action(AD_REQUEST, 2000, URL to "u2")
        val resp2 = action(AD_RESPONSE, 2500, STATUS_CODE to 404, REQUEST_ACTION_INSTANCE to req2)
        val bid = action(BID_RESPONSE, 2600, URL to "u3")
        val all = listOf(req1, resp1, req2, resp2, bid)

        val seen = mutableListOf<HttpStatusCode>()
        // resp2, at 2500, is the newest action with a status, so 404 is returned and also handed
        // to the block once.
        assertEquals(HttpStatusCode(404), all.lastHttpStatusCode { seen += it })
        assertEquals(listOf(HttpStatusCode(404)), seen)
        assertNull(emptyList<TelemetryAction>().lastHttpStatusCode { seen += it })
        assertEquals(1, seen.size)  // block not called without a status
        // a value of another type is passed over, so the older Int status is found
        val textStatus = action(AD_RESPONSE, 2700, STATUS_CODE to "500")
        assertEquals(HttpStatusCode(404), (all + textStatus).lastHttpStatusCode())

        // The bid action is the newest one with a URL. Asking for an Int yields null, because the
        // value found is a String.
        assertEquals("u3", all.lastActionParamValue<String>(URL))
        assertNull(all.lastActionParamValue<Int>(URL))
        var got: String? = null
        // Filtering by action type finds req2's URL and passes it to the block. AD_RESPONSE
        // actions have no URL, so that query returns null and leaves got unchanged.
        assertEquals("u2", all.lastActionParamValue<String>(AD_REQUEST, URL) { got = it })
        assertEquals("u2", got)
        assertNull(all.lastActionParamValue<String>(AD_RESPONSE, URL) { got = "called" })
        assertEquals("u2", got)

        // lastAction matches an action type or a parameter type. With a value given, only an equal
        // parameter counts, so 200 finds the older resp1 and 500 finds nothing in this list.
        assertSame(req2, all.lastAction(AD_REQUEST))
        assertNull(all.lastAction(AD_LOADED))
        assertSame(resp2, all.lastAction(STATUS_CODE))
        assertSame(resp1, all.lastAction(STATUS_CODE, 200))
        assertNull(all.lastAction(STATUS_CODE, 500))

        // The time is the response's time minus its linked request's time: 2500 − 2000 = 500.
        // Without resp2, resp1 gives 1300 − 1000 = 300. With no response action at all, the result
        // is −1.
        assertSame(resp2, all.getLastHttpResponseAction())
        assertEquals(500L, all.getLastHttpResponseTime())
        assertEquals(300L, listOf(req1, resp1, req2).getLastHttpResponseTime())
        assertEquals(500L, all.getLastHttpResponseTime(AD_RESPONSE))
        assertEquals(-1L, all.getLastHttpResponseTime(AD_REQUEST))  // no request model
        assertEquals(-1L, listOf(req1, req2).getLastHttpResponseTime())
        assertEquals(-1L, emptyList<TelemetryAction>().getLastHttpResponseTime())

        // Milliseconds are divided by 1000 as a float: 1500 gives 1.5 and 250 gives 0.25.
        assertEquals(1.5f, 1500L.getMillisToSeconds(), 0f)
        assertEquals(0.25f, 250L.getMillisToSeconds(), 0f)
    }

    /**
     * Only telemetryAgent matters here. Reading sessionConfig throws, so the test fails if the
     * telemetry helpers touch it.
     */
    private class FakeAdapterSession(override val telemetryAgent: TelemetryAgent?) : AdapterAdSession {
        override var onAdLoadedAction: (() -> Unit)? = null
        override var onAdNotFilledAction: (() -> Unit)? = null
        override var onAdRenderedAction: (() -> Unit)? = null
        override var onAdClickedAction: (() -> Unit)? = null
        override var onAdCompletedAction: (() -> Unit)? = null
        override var onAdRenderingErrorAction: ((String) -> Unit)? = null
        override val adView = null
        override var muted = false
        override val threadType = CallerThreadType.MAIN
        override val sessionConfig: AdapterAdSessionConfig get() = throw UnsupportedOperationException()
        override fun loadAd() {}
        override fun showAd() {}
        override fun dispose() {}
    }

    @Test
    fun mediationActionsAreInfoWithSessionSenderAndOrderedParams() {
        val agent = Telemetry.getAgent(Any())
        val session = FakeAdapterSession(agent)
        session.addMediationAdTelemetryErrorAction(MEDIATION_ON_AD_ERROR, "unit-1", "boom",
            listOf(MediationActionParam(MEDIATION_LOAD_ID, "load-9")))
        // single() also proves that the new agent held no earlier actions and that the helper
        // recorded exactly one.
        val action = agent.actions.single()
        assertTrue(Telemetry.actions.contains(action))
        assertEquals(MEDIATION_ON_AD_ERROR, action.type)
        assertEquals(LogLevel.INFO, action.logLevel)  // even for an error type
        assertEquals(session.getTelemetryActionSender().instanceId, action.sender?.instanceId)
        // The instance id comes first, then the placement name and error, then the extra params in
        // the order given.
        assertEquals(listOf(AD_INSTANCE_ID, MEDIATION_PLACEMENT_NAME, MEDIATION_ERROR, MEDIATION_LOAD_ID), action.params.map { it.type })
        // recorded on the ad's agent, the action carries that ad's instance id
        assertEquals(listOf(agent.sender.instanceId, "unit-1", "boom", "load-9"), action.params.map { it.value })
        // Only the instance id is marked implicit, as the helper adds it itself; the others are
        // passed in by the caller.
        assertEquals(listOf(true, false, false, false), action.params.map { it.isImplicit })

        // With no telemetry agent nothing is recorded, and addTelemetryAction returns null.
        assertNull(FakeAdapterSession(null).addTelemetryAction(MEDIATION_ON_AD_ERROR))
    }
}
