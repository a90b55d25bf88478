/*
 * Runs an embedded NanoHTTPD server that answers /sdk-bid requests with canned ad bids for test
 * placements. setupPlacement registers a placement with PlacementRepository and stores its
 * candidate AdResponse list under the placement id, and serve later looks that list up by the tag
 * query parameter. In creative mode serve ignores the stored lists and builds a fresh bid from the
 * adm picked through the shared companion fields creativePlacementId and creativeDisplayType.
 * Placement URLs come from localHttpPort, so a server must be started before createLocalPlacement
 * is called.
 */
package com.renlarix.qa.localserver

import com.renlarix.qa.localserver.creativesource.getCreativeAdm
import com.renlarix.qa.model.TestPlacement
import com.renlarix.qa.utils.isNetworkAvailable
import com.renlarix.sdk.PlacementRepository
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.network.model.AdmCreativeFormat
import com.renlarix.sdk.network.model.AdmMediaType
import fi.iki.elonen.NanoHTTPD
import kotlin.random.Random
import kotlinx.serialization.json.Json

/**
 * Port 0 lets the operating system choose a free port; the real one is read back from
 * listeningPort after start.
 */
class LocalServer(private val creativeMode: Boolean = false) : NanoHTTPD(0) {
    private val responses = HashMap<String, List<AdResponse>>()

    companion object {
        const val creativePlacementPrefix = "creative"
        // Shared by all instances and set in each server's init, so the most recently started
        // server decides placement URLs.
        var localHttpPort: Int = 0
            private set
        var creativePlacementId = ""
        var creativeDisplayType = ""
    }

    init {
        start(SOCKET_READ_TIMEOUT, false)
        localHttpPort = listeningPort

        logDebug("Running! Point your browsers to http://localhost:$listeningPort/")

        if (creativeMode) {
            // The empty response list is never read, because in creative mode serve builds every
            // reply in generateRtbCreativeResponse.
            setupPlacement(creativePlacementPrefix, AdmMediaType.BANNER, listOf())
        }
    }

    fun setupPlacement(placement: TestPlacement, potentialResponses: List<AdResponse>) {
        PlacementRepository.addTestPlacement(placement)
        responses[placement.placementId] = potentialResponses
    }

    fun setupPlacement(placementId: String, mediaType: AdmMediaType, potentialResponses: List<AdResponse>) {
        setupPlacement(createLocalPlacement(placementId, mediaType), potentialResponses)
    }

    override fun serve(session: IHTTPSession): Response {
        if (!isNetworkAvailable()) {
            Thread.sleep(200L)
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "{}")
        }
        val path = session.uri

        if (path.endsWith("/sdk-bid")) {
            // A request without a tag parameter falls back to an empty id, which in normal mode
            // gives 204 unless a placement was registered under that id.
            val placementIds = session.parameters["tag"] ?: listOf("")
            if (creativeMode) {
                return generateRtbCreativeResponse(placementIds[0])
            }
            return generateRtbResponse(placementIds[0])
        }

        return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "{}")
    }

    private fun generateRtbResponse(tagId: String): Response {
        val potentialResponses = responses[tagId]
        if (potentialResponses == null) {
            return newFixedLengthResponse(Response.Status.NO_CONTENT, MIME_PLAINTEXT, "")
        }
        // One entry is chosen uniformly at random per request, so a placement with several
        // responses can mix success and error codes.
        val response = potentialResponses[Random.nextInt(potentialResponses.size)]
        if (response.statusCode != Response.Status.OK) {
            return newFixedLengthResponse(response.statusCode, MIME_PLAINTEXT, "")
        }
        response.bidResponse?.let {
            val responseJson = Json.encodeToString(BidResponse.serializer(), it)
            logDebug(responseJson)
            val jsonResponse = newFixedLengthResponse(Response.Status.OK, "application/json", responseJson)
            jsonResponse.addHeader("Connection", "close")
            return jsonResponse
        } ?: run {
            return newFixedLengthResponse(response.statusCode, MIME_PLAINTEXT, "")
        }
    }

    private fun generateRtbCreativeResponse(tagId: String): Response {
        val customAdm = getCreativeAdm(creativePlacementId)
        val mediaType = detectAdmMediaType(customAdm)

        // TRANSPARENT_INTERSTITIAL applies to any media type, while OMNI_AD_SCROLLING maps to a
        // format only for banner adm; otherwise creativeFormat stays null.
        val customCreativeFormat = when {

            creativeDisplayType == "TRANSPARENT_INTERSTITIAL"
            -> AdmCreativeFormat.TRANSPARENT_INTERSTITIAL

            creativeDisplayType == "OMNI_AD_SCROLLING" && mediaType == AdmMediaType.BANNER
            -> AdmCreativeFormat.OMNI_BREAKOUT

            else -> null
        }

        // cpm falls in [0.4, 5.0): a random value of 0.5 gives 0.5 * 4.6 + 0.4 = 2.7.
        val response = BidResponse(
            id = generateUuid(),
            cpm = Math.random() * 4.6 + 0.4,
            crid = generateUuid(),
            type = mediaType.value,
            adm = customAdm,
            expires = 3600,
            creativeFormat = customCreativeFormat?.value,
        )
        val responseJson = Json.encodeToString(BidResponse.serializer(), response)
        logDebug(responseJson)
        return newFixedLengthResponse(Response.Status.OK, "application/json", responseJson)
    }
}

fun createLocalPlacement(placementId: String, mediaType: AdmMediaType): TestPlacement {
    return TestPlacement(
        placementId,
        "http://localhost:${LocalServer.localHttpPort}/sdk-bid?tag=${placementId}",
        mediaType,
    )
}

/**
 * Checks run in order: VAST is sought case-insensitively only in the first 150 characters, while
 * "imptrackers" with its quotes and "storyboard" are sought anywhere, so a VAST document
 * mentioning storyboard is still VIDEO.
 */
fun detectAdmMediaType(adm: String): AdmMediaType {
    val admStart = adm.take(150)
    return when {
        admStart.lowercase().indexOf("<vast") > -1 -> AdmMediaType.VIDEO
        adm.indexOf("\"imptrackers\"") > -1 -> AdmMediaType.NATIVE
        adm.contains("storyboard") -> AdmMediaType.STORYBOARD
        else -> AdmMediaType.BANNER
    }
}
