/*
 * Keeps adapters in registration order; lookup returns the first match for a network, or null, so
 * later duplicates never win.
 */
package com.renlarix.qa.adapter

object AdapterRegistrar {
    private val adapters = mutableListOf<AdapterInfo>()

    fun registerAdapter(info: AdapterInfo) {
        adapters.add(info)
    }

    fun getAdapterInfo(mediationNetwork: MediationNetwork): AdapterInfo? {
        return adapters.firstOrNull { adapterInfo -> adapterInfo.mediationNetwork == mediationNetwork }
    }
}
