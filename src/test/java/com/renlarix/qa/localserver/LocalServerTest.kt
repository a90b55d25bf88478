/*
 * Robolectric tests of LocalServer's /sdk-bid answers, in creative mode and in normal mode, and of
 * getCreativeAdm. A second NanoHTTPD on a free port serves three fixed creative bodies by path,
 * which creative mode fetches by URL. Each request is sent from a single worker thread while
 * waitUntil keeps the test thread polling. Every server started is kept in servers and stopped in
 * tearDown, where the worker is also shut down.
 */
package com.renlarix.qa.localserver

import android.content.Context
import android.net.ConnectivityManager
import com.renlarix.qa.localserver.creativesource.getCreativeAdm
import com.renlarix.sdk.AppLifecycleHelper
import com.renlarix.sdk.PlacementRepository
import com.renlarix.sdk.network.model.AdmMediaType
import com.renlarix.waitUntil
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.Response.Status
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The local ad server's /sdk-bid answers and the creative sources behind creative mode. */
@RunWith(RobolectricTestRunner::class)
class LocalServerTest {
    /**
     * One worker thread; offMain submits each request to it.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val markup = mapOf(
        "/ad.html" to "<a href=\"%%CLICK_URL%%&u=https://example.test/\">banner</a>",
        "/vast.xml" to "<?xml version=\"1.0\"?><VAST version=\"4.0\"><Ad/></VAST>",
        "/native.json" to "{\"assets\":[],\"imptrackers\":[]}",
    )
    /**
     * Port 0 lets the system pick a free port, read back through listeningPort; a path outside the
     * map gets 404 with an empty body.
     */
    private val creatives = object : NanoHTTPD(0) {
        override fun serve(session: IHTTPSession): Response = markup[session.uri]
            ?.let { newFixedLengthResponse(Response.Status.OK, "text/plain", it) }
            ?: newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
    }
    /**
     * Each LocalServer a test starts is added here, so tearDown stops it as well.
     */
    private val servers = mutableListOf<NanoHTTPD>(creatives)

    @Before
    fun setUp() {
        // Started with NanoHTTPD's default read timeout, as a non-daemon thread.
        creatives.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
    }

    @After
    fun tearDown() {
        servers.forEach { it.stop() }
        worker.shutdownNow()
    }

    /** Runs [block] off the main thread while the main looper keeps running (Volley delivers there). */
    private fun <T> offMain(block: () -> T): T {
        // get() rethrows a failure of block, wrapped in an ExecutionException.
        val future = worker.submit(Callable(block))
        waitUntil { future.isDone }
        return future.get()
    }

    private class Answer(val status: Int, val body: String)

    private fun bid(server: LocalServer, query: String, path: String = "/sdk-bid"): Answer = offMain {
        /**
         * A POST with an empty JSON object as its body, sent to the given path and query on that
         * server's port.
         */
        val conn = URL("http://localhost:${server.listeningPort}$path$query").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        // The server does not read the body, so the connection must not be reused.
        conn.setRequestProperty("Connection", "close")
        conn.outputStream.use { it.write("{}".toByteArray()) }
        val status = conn.responseCode
        /**
         * For 400 and above the body is read from the error stream; a missing stream gives an
         * empty body.
         */
        Answer(status, (if (status >= 400) conn.errorStream else conn.inputStream)?.use { String(it.readBytes()) } ?: "")
    }

    private fun url(path: String) = "http://localhost:${creatives.listeningPort}$path"

    @Test
    fun creativeModeWrapsTheMarkupInARandomBidWithMediaTypeAndCreativeFormat() {
        // Creative mode: starting it sets LocalServer.localHttpPort to this server's port and
        // registers a "creative" test placement pointing at its /sdk-bid.
        val server = LocalServer(true).also { servers += it }
        assertEquals(server.listeningPort, LocalServer.localHttpPort)
        assertEquals(
            "http://localhost:${server.listeningPort}/sdk-bid?tag=creative",
            PlacementRepository.getTestPlacement("creative")!!.bidEndpointUrl
        )
        // (creative id, display type) -> (type, creative_format); the tag does not matter.
        val cases = listOf(
            Triple(url("/ad.html"), "INTERSTITIAL_FULLSCREEN", "banner" to null),
            Triple(url("/ad.html"), "OMNI_AD_SCROLLING", "banner" to "omni_breakout"),
            Triple(url("/vast.xml"), "OMNI_AD_SCROLLING", "video" to null),
            Triple(url("/vast.xml"), "TRANSPARENT_INTERSTITIAL", "video" to "transparent_interstitial"),
            Triple(url("/native.json"), "BANNER_320X50", "native" to null),
        )
        val ids = mutableSetOf<String>()
        for ((creativeId, displayType, expected) in cases) {
            // Both are companion properties, set before each request; the answer is built from
            // whatever they hold at that moment.
            LocalServer.creativePlacementId = creativeId
            LocalServer.creativeDisplayType = displayType
            val answer = bid(server, "?tag=anything")
            assertEquals(200, answer.status)
            val json = JSONObject(answer.body)
            val case = "$creativeId $displayType: ${answer.body}"
            // id and crid are each 32 lowercase hex characters.
            assertTrue(case, Regex("[0-9a-f]{32}").matches(json.getString("id")))
            assertTrue(case, Regex("[0-9a-f]{32}").matches(json.getString("crid")))
            ids += json.getString("id")
            ids += json.getString("crid")
            val cpm = json.getDouble("cpm")
            // cpm lies in the range [0.4, 5.0).
            assertTrue(case, cpm >= 0.4 && cpm < 5.0)
            assertEquals(case, 3600, json.getInt("expires"))
            assertEquals(case, expected.first, json.getString("type"))
            // opt() gives JSONObject.NULL for an explicit null; takeUnless turns that into null,
            // so a missing and a null creative_format both match an expected null.
            assertEquals(case, expected.second, json.opt("creative_format")?.takeUnless { it == JSONObject.NULL })
        }
        // Five answers give ten values, and all ten must differ.
        assertEquals("ids and crids are random", cases.size * 2, ids.size)
        // The markup goes through the markup processor (Celtra click macro removed).
        LocalServer.creativePlacementId = url("/ad.html")
        assertEquals(
            "<a href=\"https://example.test/\">banner</a>",
            JSONObject(bid(server, "").body).getString("adm")
        )
    }

    @Test
    fun normalModeAnswersByTag_nonOkEmpty_unknown204_offline404() {
        val server = LocalServer().also { servers += it }
        // Positional fields are id, cpm, crid, type, adm and expires; the loss URL comes back in
        // the answer as loss_url.
        val registered = BidResponse("bid-1", 1.25, "crid-1", "banner", "<b>ad</b>", 60, lossUrl = "http://l")
        server.setupPlacement("ok", AdmMediaType.BANNER, listOf(AdResponse(Status.OK, registered)))
        server.setupPlacement("e404", AdmMediaType.BANNER, listOf(AdResponse(Status.NOT_FOUND, registered)))
        server.setupPlacement("e500", AdmMediaType.BANNER, listOf(AdResponse(Status.INTERNAL_ERROR)))
        server.setupPlacement("nobid", AdmMediaType.BANNER, listOf(AdResponse(Status.OK)))
        assertEquals(
            "http://localhost:${server.listeningPort}/sdk-bid?tag=ok",
            PlacementRepository.getTestPlacement("ok")!!.bidEndpointUrl
        )

        val ok = bid(server, "?tag=ok")
        assertEquals(200, ok.status)
        val json = JSONObject(ok.body)
        assertEquals("bid-1", json.getString("id"))
        assertEquals(1.25, json.getDouble("cpm"), 0.0)
        assertEquals("crid-1", json.getString("crid"))
        assertEquals("<b>ad</b>", json.getString("adm"))
        assertEquals("http://l", json.getString("loss_url"))

        // A non-OK status is sent with an empty body even when a bid is registered; OK without a
        // bid is an empty 200; an unknown tag, or none at all, gives 204.
        for ((query, status) in listOf("?tag=e404" to 404, "?tag=e500" to 500, "?tag=nobid" to 200, "?tag=unknown" to 204, "" to 204)) {
            val answer = bid(server, query)
            assertEquals(query, status, answer.status)
            assertEquals(query, "", answer.body)
        }
        // Any path other than /sdk-bid gets 404.
        assertEquals(404, bid(server, "?tag=ok", path = "/other").status)

        // Offline (the connectivity the app reads says so): every path gets 404.
        val cm = AppLifecycleHelper.getGlobalContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the server answers 404, even for a registered tag.
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = bid(server, "?tag=ok")
        assertEquals(404, offline.status)
        assertFalse(offline.body.contains("bid-1"))
    }

    @Test
    fun getCreativeAdmRoutesByPrefix() {
        // 'h': any URL; the id after the prefix gets its 'h' back ("ttp://…" -> "http://…"), and an
        // id that already starts with 'h' is used as it is.
        val processed = "<a href=\"https://example.test/\">banner</a>"
        // Runs off the main thread because an http id is fetched from the creatives server; the
        // markup is processed the same way as in creative mode.
        assertEquals(processed, offMain { getCreativeAdm(url("/ad.html")) })
        assertEquals(processed, offMain { getCreativeAdm("h" + url("/ad.html")) })
        // 'c': a Celtra tag built locally around the placement id.
        val celtra = getCreativeAdm("cab12cd34")
        // The tag loads mraid.js and puts the id after the prefix into the script URL.
        assertTrue(celtra.contains("<script src=\"mraid.js\"></script>"))
        assertTrue(celtra.contains("'https://ads.celtra.com/ab12cd34/mraid-ad.js?' + qs"))
        // Unknown prefix: no markup.
        assertEquals("", getCreativeAdm("z" + url("/ad.html")))
    }
}
