/*
 * Minimal settings a session needs: ad type, unit id and rendering mode.
 */
package com.renlarix.qa.adapter

interface AdapterAdSessionConfig {
    val adType: AdapterAdType
    val adUnitId: String
    val adRenderingType: AdapterAdRenderingType
}
