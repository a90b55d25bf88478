/*
 * Turns a creative id into ad markup. The first character chooses a source from creativeSources,
 * and the rest of the id goes to that source's getAdMarkup. Each source passes its result through
 * markupProcessor, which defaults to commonMarkupProcessor.
 */
package com.renlarix.qa.localserver.creativesource

import android.content.Context
import com.renlarix.qa.localserver.creativesource.processors.commonMarkupProcessor
import com.renlarix.sdk.AppLifecycleHelper

interface CreativeAdSource {
    fun getAdMarkup(context: Context, id: String): String
    val prefixCharacter: String
    val markupProcessor: (String) -> String
        get() = ::commonMarkupProcessor
}

val creativeSources: List<CreativeAdSource> = listOf(
    XandrAdSource(),
    CeltraAdSource(),
    NearAdSource(),
    UrlAdSource()
)

fun getCreativeAdm(creativeId: String): String {
    val context = AppLifecycleHelper.getGlobalContext()
    // For "c123" the prefix is "c" and the bare id is "123". An empty id makes substring throw.
    val adSourcePrefix = creativeId.substring(0, 1)
    val bareCreativeId = creativeId.substring(1)
    for (source in creativeSources) {
        if (adSourcePrefix == source.prefixCharacter) {
            return source.getAdMarkup(context, bareCreativeId)
        }
    }
    // An unmatched prefix gives empty markup.
    return ""
}

fun CreativeAdSource.processAdMarkup(adm: String): String {
    return markupProcessor(adm)
}
