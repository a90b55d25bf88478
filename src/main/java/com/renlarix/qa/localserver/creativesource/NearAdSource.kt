/*
 * Fetches a placement's creative JSON over HTTP, turns its payload into markup and passes that to
 * processAdMarkup. buildTag checks assetUrl, then vastTag, then creativeTag, and uses the first
 * key present. The vastTag case makes a second request for the tag's body. Each request builds its
 * own Volley queue and blocks until it is answered.
 */
package com.renlarix.qa.localserver.creativesource

import android.content.Context
import com.android.volley.Request
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

class NearAdSource: CreativeAdSource {
    override val prefixCharacter: String
        get() = "n"

    override fun getAdMarkup(context: Context, id: String): String {
        val tag = buildTag(context, id)
        return processAdMarkup(tag)
    }

    private fun buildTag(context: Context, placementId: String): String {
        val nearPlacementJSONResponse = sendNearRequest(context, placementId)
        val json = JSONObject(nearPlacementJSONResponse)
        // A missing payload key or a non-object value throws here.
        val payload = json.get("payload") as JSONObject
        if (payload.has("assetUrl")) {
            val clickThroughUrl = payload.getString("clickThroughUrl")
            val assetUrl = payload.getString("assetUrl")
            // For clickThroughUrl "u" and assetUrl "a" this yields <a href="u"><img src=a /></a>.
            return "<a href=\"$clickThroughUrl\"><img src=$assetUrl /></a>"
        }
        if (payload.has("vastTag")) {
            val vastTagWithParams = payload.getString("vastTag")
            // Only the text before the first '&' is kept, so "t?x=1&y=2" becomes "t?x=1". The body
            // fetched from that URL becomes the markup.
            val vastTag = vastTagWithParams.split("&")[0]
            return getVastTag(context, vastTag)
        }
        if (payload.has("creativeTag")) {
            return payload.getString("creativeTag")
        }
        // A payload with none of the three keys gives empty markup.
        return ""
    }

    private fun sendNearRequest(context: Context, placementId: String): String {
        val url = "https://api.adnear.net/engage-api-prod/campaign-creatives/v1/creative/$placementId"

        val queue = Volley.newRequestQueue(context)
        val futureRequest = RequestFuture.newFuture<String>()

        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.GET, url, futureRequest, futureRequest
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = mutableMapOf<String, String>()
                headers["apikey"] = "YOUR_NEAR_API_KEY"
                return headers
            }
        }

        queue.add(stringRequest)
        // This blocks the calling thread until Volley answers. A failed request surfaces as an
        // exception from get(). Either way the queue's threads are stopped then.
        try {
            return futureRequest.get()
        } finally {
            queue.stop()
        }
    }

    private fun getVastTag(context: Context, url: String): String {
        val queue = Volley.newRequestQueue(context)
        val futureRequest = RequestFuture.newFuture<String>()

        val stringRequest: StringRequest = StringRequest(
            Request.Method.GET, url, futureRequest, futureRequest
        )

        queue.add(stringRequest)
        // This uses the same blocking pattern as sendNearRequest: get() waits, a failure throws,
        // and the queue is stopped either way.
        try {
            return futureRequest.get()
        } finally {
            queue.stop()
        }
    }
}
