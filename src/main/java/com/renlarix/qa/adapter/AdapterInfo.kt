/*
 * Describes one mediation network's adapter: its name, version, bridge and a factory for its
 * fragment.
 */
package com.renlarix.qa.adapter

import androidx.fragment.app.Fragment

data class AdapterInfo(
    val mediationNetwork: MediationNetwork,
    val networkName: String,
    val adapterVersion: String,
    val adapterBridge: AdapterBridge,
    val fragmentFactory: () -> Fragment
)
