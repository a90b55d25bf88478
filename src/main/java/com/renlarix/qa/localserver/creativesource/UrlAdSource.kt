/*
 * Fetches creative markup from a URL with a blocking Volley GET and runs it through
 * processAdMarkup. XandrAdSource reuses getCreativeFromUrl.
 */
package com.renlarix.qa.localserver.creativesource

import android.content.Context
import com.android.volley.Request
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

open class UrlAdSource: CreativeAdSource {
    override val prefixCharacter: String
        get() = "h"

    override fun getAdMarkup(context: Context, id: String): String {
        val adSourcePrefix = id.substring(0, 1)
        val creativeUrl = if (adSourcePrefix == "h") {
            id
        } else {
            "h$id"
        }

        val tag = getCreativeFromUrl(context, creativeUrl)
        return processAdMarkup(tag)
    }

    protected fun getCreativeFromUrl(context: Context, url: String): String {
        val queue = Volley.newRequestQueue(context)
        val futureRequest = RequestFuture.newFuture<String>()

        val stringRequest = StringRequest(
            Request.Method.GET, url, futureRequest, futureRequest
        )
        queue.add(stringRequest)

        // This blocks until the request is answered. The queue stops either way.
        try {
            return futureRequest.get()
        } finally {
            queue.stop()
        }
    }
}
