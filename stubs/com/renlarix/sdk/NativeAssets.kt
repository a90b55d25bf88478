// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import android.view.View
import org.json.JSONObject

/**
 * The assets of OpenRTB native markup (`{"native": {"assets": [...], "link": {...}}}`): title,
 * data by type (1 sponsored, 2 description, 11 display URL, 12 CTA), images (type 1 icon, else
 * main) and a video asset's VAST media file.
 */
class NativeAssets(adm: String) {
    var title: String? = null
        private set
    var description: String? = null
        private set
    var displayUrl: String? = null
        private set
    var ctaText: String? = null
        private set
    var sponsoredText: String? = null
        private set
    var iconUrl: String? = null
        private set
    var mainImageUrl: String? = null
        private set
    var videoUrl: String? = null
        private set
    val clickUrl: String?
    var iconView: View? = null
        private set
    var mainImageView: View? = null
        private set
    var mainVideoView: View? = null
        private set

    init {
        val root = JSONObject(adm).let { it.optJSONObject("native") ?: it }
        val assets = root.getJSONArray("assets")
        for (i in 0 until assets.length()) {
            val asset = assets.getJSONObject(i)
            asset.optJSONObject("title")?.let { title = it.optString("text") }
            asset.optJSONObject("img")?.let {
                if (it.optInt("type") == 1) iconUrl = it.optString("url") else mainImageUrl = it.optString("url")
            }
            asset.optJSONObject("data")?.let {
                val value = it.optString("value")
                when (it.optInt("type")) {
                    1 -> sponsoredText = value
                    2 -> description = value
                    11 -> displayUrl = value
                    12 -> ctaText = value
                }
            }
            asset.optJSONObject("video")?.let { videoUrl = AdEngine.mediaFileUrl(it.optString("vasttag")) }
        }
        clickUrl = root.optJSONObject("link")?.optString("url")
    }

    /** Makes the icon, main image and main video views (main thread). */
    fun createViews(engine: AdEngine) {
        val context = engine.context
        iconView = iconUrl?.let { engine.createWebView(context, AdEngine.imageHtml(it), false, false) }
        mainImageView = mainImageUrl?.let { engine.createWebView(context, AdEngine.imageHtml(it), false, false) }
        mainVideoView = videoUrl?.let { engine.createWebView(context, AdEngine.videoHtml(it, engine.isMuted), false, false) }
    }
}
