package com.renlarix.qa.localserver

import com.renlarix.qa.model.TestPlacement
import com.renlarix.sdk.network.model.AdmMediaType

/**
 * The URL uses the port at call time, so call this only after a server has started. Serve reads
 * back the tag.
 */
fun createLocalPlacement(placementId: String, mediaType: AdmMediaType): TestPlacement {
    return TestPlacement(
        placementId,
        "http://localhost:${LocalServer.localHttpPort}/sdk-bid?tag=${placementId}",
        mediaType,
    )
}

/**
 * The first match wins. VAST is checked only in the first 150 characters and ignores case. The
 * other markers are searched anywhere and are case-sensitive.
 */
fun detectAdmMediaType(adm: String): AdmMediaType {
    val admStart = adm.take(150)
    val admMediaType = when {
        admStart.lowercase().indexOf("<vast") > -1 -> AdmMediaType.VIDEO
        adm.indexOf("\"imptrackers\"") > -1 -> AdmMediaType.NATIVE
        adm.contains("storyboard") -> AdmMediaType.STORYBOARD
        else -> AdmMediaType.BANNER
    }
    return admMediaType
}
