/*
 * Builds a fixed creative URL from the bare id and fetches its markup through the inherited
 * getCreativeFromUrl; for example, id 42 ends in "cr?id=42".
 */
package com.renlarix.qa.localserver.creativesource

import android.content.Context

class XandrAdSource: UrlAdSource() {
    override val prefixCharacter: String
        get() = "x"

    override fun getAdMarkup(context: Context, id: String): String {
        val creativeUrl = "https://ams3-ib.adnxs-simple.com/cr?id=$id"
        val tag = getCreativeFromUrl(context, creativeUrl)
        return processAdMarkup(tag)
    }
}
