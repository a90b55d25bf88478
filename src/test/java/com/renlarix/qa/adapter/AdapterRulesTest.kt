/*
 * Plain JUnit tests of two lookups: MediationNetwork.from(), which maps an adapter name to a
 * network, and AdapterRegistrar, which returns the adapter registered for a network. Registrations
 * go through the registrar's shared functions, and the test first checks that nothing is
 * registered for one network.
 */
package com.renlarix.qa.adapter

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Rules the mediation flow rests on: network codes from adapter names, and which registered adapter a lookup finds. */
class AdapterRulesTest {

    @Test
    fun mediationNetworkFromCodeWithOptionalAdapterPrefix() {
        for (network in MediationNetwork.values()) {
            assertEquals(network, MediationNetwork.from(network.code))
            // Every code is accepted both bare and with the adapter_ prefix.
            assertEquals(network, MediationNetwork.from("adapter_" + network.code))
        }
        // Exact, case-sensitive codes; the prefix is stripped once and only at the start.
        for (value in listOf("", "adapter_", "ADMOB", "unitylevelplay", "applovin ", "x_adapter_admob",
                "adapter_adapter_admob", "admob_adapter", "APPLOVIN")) {
            assertNull(value, MediationNetwork.from(value))
        }
    }

    /**
     * The bridge and the trailing function throw if called; the lookups only compare the returned
     * objects by identity.
     */
    private fun info(network: MediationNetwork, name: String) = AdapterInfo(network, name, "1", object : AdapterBridge {
        override fun initSdk(context: Context, onComplete: (initSuccessful: Boolean) -> Unit) = Unit
        override fun createAdSession(context: Context, adSessionConfig: AdapterAdSessionConfig): AdapterAdSession =
            throw UnsupportedOperationException()
    }) { throw UnsupportedOperationException() }

    @Test
    fun registrarFindsFirstRegisteredAdapterOfNetworkElseNull() {
        // Nothing is registered yet for this network, so the lookup gives null.
        assertNull(AdapterRegistrar.getAdapterInfo(MediationNetwork.ADMOB))
        val chartboost = info(MediationNetwork.CHARTBOOST, "Chartboost")
        val first = info(MediationNetwork.ADMOB, "first")
        AdapterRegistrar.registerAdapter(chartboost)
        AdapterRegistrar.registerAdapter(first)
        AdapterRegistrar.registerAdapter(info(MediationNetwork.ADMOB, "second"))
        // Of two registrations for the same network, the first one is returned.
        assertSame(first, AdapterRegistrar.getAdapterInfo(MediationNetwork.ADMOB))
        assertSame(chartboost, AdapterRegistrar.getAdapterInfo(MediationNetwork.CHARTBOOST))
        assertNull(AdapterRegistrar.getAdapterInfo(MediationNetwork.UNITY_LEVELPLAY))
        assertNull(AdapterRegistrar.getAdapterInfo(MediationNetwork.APPLOVIN))
    }
}
