/*
 * Fills a LocalServer with placements built from the app's assets and keeps one module-level
 * server for setup and teardown. Each JSON file under bid-response and each raw adm file under
 * auto-register-adm becomes one placement named after the file. Three fixed error placements
 * answer 204, 404 and 500 with empty bodies.
 */
package com.renlarix.qa.localserver

import android.app.Application
import com.renlarix.sdk.network.model.AdmMediaType
import fi.iki.elonen.NanoHTTPD
import java.io.File
import kotlinx.serialization.json.Json
import org.json.JSONObject

private var server: LocalServer? = null

fun registerLocalAds(application: Application, server: LocalServer) {
    application.assets.list("bid-response")?.forEach { filename ->
        val bidResponseJsonString = application.assets.open("bid-response/${filename}")
            .bufferedReader().use { it.readText() }
        val bidResponseJson = JSONObject(bidResponseJsonString)

        // opt yields null when admPath is absent, so the inline adm string is used; getString
        // throws if neither key exists.
        val admValue = bidResponseJson.opt("admPath")?.let { path ->
            application.assets.open(path.toString()).bufferedReader().use { it.readText() }
        } ?: bidResponseJson.getString("adm")
        bidResponseJson.remove("admPath")
        bidResponseJson.put("adm", admValue)

        // The merged object is re-serialized so kotlinx.serialization can decode it into
        // BidResponse with adm always filled.
        val jsonConfig = bidResponseJson.toString(4)
        val response = Json.decodeFromString(BidResponse.serializer(), jsonConfig)

        // If fromValue returns null for the file's type, the !! throws and the remaining assets
        // are not registered.
        server.setupPlacement(
            placementId = File("bid-response/${filename}").nameWithoutExtension,
            mediaType = AdmMediaType.fromValue(response.type)!!,
            potentialResponses = listOf(AdResponse(NanoHTTPD.Response.Status.OK, response)),
        )
    }

    application.assets.list("auto-register-adm")?.forEach { filename ->
        val adm = application.assets.open("auto-register-adm/${filename}").bufferedReader().use { it.readText() }
        val mediaType = detectAdmMediaType(adm)
        val response = BidResponse(
            id = "auto-id-1",
            cpm = 3.45,
            crid = "auto-crid-1",
            type = mediaType.value,
            adm = adm,
            expires = 3600,
        )
        server.setupPlacement(
            placementId = File("auto-register-adm/${filename}").nameWithoutExtension,
            mediaType = mediaType,
            potentialResponses = listOf(AdResponse(NanoHTTPD.Response.Status.OK, response)),
        )
    }

    // Prepare fallbacks for error status codes
    server.setupPlacement(
        placementId = "error-204",
        mediaType = AdmMediaType.BANNER,
        potentialResponses = listOf(AdResponse(NanoHTTPD.Response.Status.NO_CONTENT)),
    )
    server.setupPlacement(
        placementId = "error-404",
        mediaType = AdmMediaType.BANNER,
        potentialResponses = listOf(AdResponse(NanoHTTPD.Response.Status.NOT_FOUND)),
    )
    server.setupPlacement(
        placementId = "error-500",
        mediaType = AdmMediaType.BANNER,
        potentialResponses = listOf(AdResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR)),
    )
}

fun setupLocalAdServer(application: Application) {
    server = createLocalAdServer()
    registerLocalAds(application, server!!)
}

fun createLocalAdServer(): LocalServer = LocalServer()

fun closeLocalAdServer() {
    // Only connections are closed here; the reference is then dropped so a later
    // setupLocalAdServer builds a new server.
    server?.apply {
        closeAllConnections()
    }
    server = null
}
