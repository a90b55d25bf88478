// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renlarix.sdk.mraid.R
import com.renlarix.sdk.network.client.HttpClient
import com.renlarix.sdk.network.client.HttpJsonPostBody
import com.renlarix.sdk.network.client.HttpPostRequest
import com.renlarix.sdk.network.model.AdmCreativeFormat
import com.renlarix.sdk.network.model.AdmMediaType
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryActionFactory
import com.renlarix.sdk.telemetry.TelemetryActionParam
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents.*
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetryParamType
import com.renlarix.sdk.telemetry.TelemetrySdkParamType
import java.security.MessageDigest
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/** One bid of the bid response. */
class Bid internal constructor(json: JSONObject) {
    val id: String = json.getString("id")
    val cpm: Double = json.getDouble("cpm")
    val crid: String = json.optString("crid")
    val mediaType: AdmMediaType = AdmMediaType.fromValue(json.optString("type")) ?: AdmMediaType.BANNER
    val adm: String = json.getString("adm")
    val expiresSec: Int = json.optInt("expires")
    val creativeFormat: AdmCreativeFormat? = AdmCreativeFormat.fromValue(json.optString("creative_format"))
    val muted: Boolean? = if (json.isNull("muted")) null else json.optBoolean("muted")
}

/**
 * The work shared by the ad classes: bids (an HTTP POST of the settings in force), records
 * telemetry, renders markup in WebViews, shows fullscreen ads, and reports lifecycle events to
 * [sink] on the main thread. [format] is banner, native, interstitial, rewarded or omni.
 */
class AdEngine(
    private val owner: Any,
    val context: Context,
    val placementId: String,
    private val format: String,
    private val sink: EventSink,
    private val renderer: Renderer? = null,
) {
    fun interface EventSink {
        fun onEvent(event: TelemetryActionSdkEvents, error: AdError?)
    }

    /** Shows a bid in the ad's own views (main thread); throws when it cannot. */
    fun interface Renderer {
        fun render(bid: Bid)
    }

    @Volatile
    var isMuted = false
    @Volatile
    var bidFloor: Double? = null
    /** Width and height in dp, for banners. */
    var adSize: IntArray? = null

    @Volatile
    private var bid: Bid? = null
    private var html = ""
    @Volatile
    private var destroyed = false
    private var expired = false
    private var shown = false
    private var dialog: Dialog? = null

    private val agent get() = Telemetry.getAgent(owner)
    private val isFullscreen get() = format != "banner" && format != "native"

    fun load(biddingToken: String?) {
        if (destroyed) return
        bid = null
        val url = RenlaRixSettings.getOverride(RenlaRixSetting.MFX_BID_ENDPOINT_URL)
            ?: PlacementRepository.getTestPlacement(placementId)?.bidEndpointUrl
            ?: RenlaRixSettings.DEFAULT_BID_ENDPOINT_URL
        val body = bidRequestJson(biddingToken).toString()
        worker.execute { bidAndDeliver(url, body) }
    }

    private fun bidAndDeliver(url: String, body: String) {
        val request = record(AD_REQUEST, p(TelemetryBaseParamType.URL, url), p(TelemetrySdkParamType.PLACEMENT_ID, placementId), p(TelemetryBaseParamType.REQUEST_BODY, body))
        val response = try {
            HttpClient.post(HttpPostRequest(url, HttpJsonPostBody(body)))
        } catch (e: Exception) {
            record(AD_RESPONSE, p(TelemetryBaseParamType.REQUEST_ACTION_INSTANCE, request), p(TelemetryBaseParamType.REASON, e.toString()), level = LogLevel.ERROR)
            return fire(AD_ERROR, AdError("Bid request failed: ${e.message ?: e.javaClass.simpleName}"))
        }
        val status = response.statusCode
        record(AD_RESPONSE, p(TelemetryBaseParamType.STATUS_CODE, status), p(TelemetryBaseParamType.REQUEST_ACTION_INSTANCE, request), p(TelemetryBaseParamType.RESPONSE_BODY, response.body))
        when {
            status == 204 || (status == 200 && response.body.isBlank()) -> return fire(AD_NOT_FILLED)
            status != 200 -> return fire(AD_ERROR, AdError("Bid request returned HTTP $status", status))
        }
        val bid = try {
            Bid(JSONObject(response.body))
        } catch (e: Exception) {
            return fire(AD_ERROR, AdError("Invalid bid response: ${e.message}", status))
        }
        val rendererName = when {
            format == "native" -> "Native assets"
            bid.mediaType == AdmMediaType.VIDEO -> "WebView video (VAST)"
            bid.adm.contains("mraid.js") -> "WebView HTML (MRAID)"
            else -> "WebView HTML"
        }
        record(BID_RESPONSE, p(TelemetrySdkParamType.BID_RESPONSE_ID, bid.id), p(TelemetrySdkParamType.BID_RESPONSE_CPM, bid.cpm.toString()), p(TelemetrySdkParamType.BID_RESPONSE_CRID, bid.crid), p(TelemetrySdkParamType.AD_RENDERER, rendererName))
        onMain {
            if (destroyed) return@onMain
            try {
                html = if (format == "native") "" else markupHtml(bid)
                renderer?.render(bid)
            } catch (e: Exception) {
                return@onMain fire(AD_ERROR, AdError("Ad rendering error: ${e.message}", status))
            }
            this.bid = bid
            expired = false
            shown = false
            if (isFullscreen && bid.expiresSec > 0) main.postDelayed({
                if (this.bid === bid && !shown && !destroyed) {
                    expired = true
                    fire(AD_EXPIRED)
                }
            }, bid.expiresSec * 1000L)
            fire(AD_LOADED)
        }
    }

    /** Records the lifecycle event and passes it to the sink on the main thread. */
    @JvmOverloads
    fun fire(event: TelemetryActionSdkEvents, error: AdError? = null) {
        val params = listOfNotNull(p(TelemetrySdkParamType.AD_LIFECYCLE_EVENT, event.message), error?.let { p(TelemetryBaseParamType.REASON, it.errorMessage) })
        record(event, *params.toTypedArray(), level = if (event == AD_ERROR) LogLevel.ERROR else LogLevel.INFO)
        onMain { sink.onEvent(event, error) }
    }

    /** Records a click and opens [url] (when there is one) in the browser. */
    fun click(url: String?) {
        fire(AD_CLICKED)
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            StabilityHelper.logException(this, e)
        }
    }

    /** Fullscreen formats: shows the loaded ad in a dialog until its close button is tapped. */
    fun show() = onMain {
        val bid = bid
        when {
            destroyed || shown -> {}
            bid == null || expired ->
                fire(AD_ERROR, AdError(if (expired) "The ad expired before showAd" else "showAd called before the ad loaded"))
            else -> try {
                openDialog(bid)
            } catch (e: Exception) {
                fire(AD_ERROR, AdError("Ad rendering error: ${e.message}"))
            }
        }
    }

    private fun openDialog(bid: Bid) {
        val transparent = bid.creativeFormat == AdmCreativeFormat.TRANSPARENT_INTERSTITIAL
        val dialog = Dialog(
            AppLifecycleHelper.getResumedActivity() ?: context,
            if (transparent) android.R.style.Theme_Translucent_NoTitleBar_Fullscreen else android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        val root = dialog.layoutInflater.inflate(R.layout.renlarix_splash_ad_fullscreen, null)
        if (transparent) root.setBackgroundColor(Color.TRANSPARENT)
        root.findViewById<ViewGroup>(R.id.mainContainer)!!
            .addView(createWebView(dialog.context, html, transparent), MATCH_PARENT, MATCH_PARENT)
        root.findViewById<android.view.View>(R.id.closeBtn)!!.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(root)
        dialog.setOnDismissListener {
            this.dialog = null
            if (format == "rewarded") fire(USER_EARNED_REWARD)
            fire(AD_CLOSED)
        }
        shown = true
        this.dialog = dialog
        dialog.show()
    }

    /** Closes a fullscreen ad that is showing. */
    fun close() = onMain { dialog?.dismiss() }

    fun destroy() {
        destroyed = true
        close()
    }

    /** A WebView showing the loaded bid's markup (banners). */
    fun createMarkupView(context: Context): WebView =
        createWebView(context, html, bid?.creativeFormat == AdmCreativeFormat.TRANSPARENT_INTERSTITIAL)

    /**
     * A WebView showing [html]. With [trackEvents], its first page load is onAdRendered and later
     * navigation a click.
     */
    fun createWebView(context: Context, html: String, transparent: Boolean, trackEvents: Boolean = true): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        if (transparent) setBackgroundColor(Color.TRANSPARENT)
        if (trackEvents) webViewClient = object : WebViewClient() {
            private var rendered = false

            override fun onPageFinished(view: WebView, url: String?) {
                if (!rendered) fire(AD_RENDERED)
                rendered = true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!rendered) return false
                click(request.url.toString())
                return true
            }
        }
        loadDataWithBaseURL(RenlaRixSettings.getMfxBidEndpointUrl(), html, "text/html", "UTF-8", null)
    }

    private fun markupHtml(bid: Bid): String {
        if (bid.mediaType == AdmMediaType.VIDEO) {
            val media = mediaFileUrl(bid.adm) ?: throw IllegalArgumentException("VAST markup without a media file")
            return videoHtml(media, bid.muted ?: isMuted)
        }
        if (bid.adm.contains("<html", ignoreCase = true)) return bid.adm
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>" +
            "<body style=\"margin:0\">${bid.adm}</body></html>"
    }

    private fun bidRequestJson(biddingToken: String?): JSONObject {
        val privacy = RenlaRix.getPrivacyPreferences()
        return JSONObject().apply {
            put("placement_id", placementId)
            put("ad_format", format)
            adSize?.let { put("width", it[0]).put("height", it[1]) }
            put("bidding_token", biddingToken)
            put("sdk_version", RenlaRix.getSdkVersion())
            put("bundle", context.packageName)
            put("ip", RenlaRixSettings.getOverride(RenlaRixSetting.IP_ADDRESS))
            put("ifa", RenlaRixSettings.getAdvertisingId())
            put("lmt", RenlaRixSettings.getOverride(RenlaRixSetting.LMT) == "true")
            put("test_mode", RenlaRixSettings.isTestMode())
            put("spoof_mode", RenlaRixSettings.isSpoofMode())
            put("us_privacy", privacy.usPrivacyConsentString)
            put("gpp", privacy.gppConsentString)
            put("coppa", privacy.subjectToCoppa)
            put("eids", JSONArray(RenlaRixTargetingData.getExtendedUserIds().map { (source, id) ->
                JSONObject().put("source", source).put("id", id)
            }))
            put("vendors", JSONArray(RenlaRixTargetingData.getEnabledVendors()))
            put("eid_service_enabled", RenlaRixTargetingData.getExtendedUserIdServiceEnabled())
            put("email_sha256", RenlaRixTargetingData.getEmail()?.sha256())
            put("phone_sha256", RenlaRixTargetingData.getPhoneNumber()?.sha256())
            put("allow_location", RenlaRixTargetingData.getAllowLocation())
            put("bid_floor", bidFloor)
            put("muted", isMuted)
        }
    }

    private fun record(type: TelemetryActionSdkEvents, vararg params: TelemetryActionParam, level: LogLevel = LogLevel.INFO): TelemetryAction =
        agent.let { agent ->
            TelemetryActionFactory.createAction(agent.sender, type, params.toList(), level).also { agent.onAction(it) }
        }

    private fun p(type: TelemetryParamType, value: Any?) = TelemetryActionParam(type, value)

    fun onMain(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else main.post(action)
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private val worker = Executors.newCachedThreadPool { Thread(it, "renlarix-sdk").apply { isDaemon = true } }

        private fun String.sha256() = MessageDigest.getInstance("SHA-256")
            .digest(trim().lowercase().toByteArray()).joinToString("") { "%02x".format(it) }

        /** The first media file URL of VAST markup. */
        internal fun mediaFileUrl(vast: String): String? =
            Regex("<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^\\s<\\]]+)", RegexOption.IGNORE_CASE)
                .find(vast)?.groupValues?.get(1)

        internal fun videoHtml(url: String, muted: Boolean) =
            "<html><body style=\"margin:0;background:#000\"><video src=\"$url\" style=\"width:100%;height:100%\" " +
                "autoplay playsinline controls${if (muted) " muted" else ""}></video></body></html>"

        internal fun imageHtml(url: String) =
            "<html><body style=\"margin:0\"><img src=\"$url\" style=\"width:100%;height:100%;object-fit:contain\"></body></html>"
    }
}
