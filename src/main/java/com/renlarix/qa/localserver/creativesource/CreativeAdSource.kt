package com.renlarix.qa.localserver.creativesource

import android.content.Context
import com.renlarix.qa.localserver.creativesource.processors.commonMarkupProcessor

interface CreativeAdSource {
    fun getAdMarkup(context: Context, id: String): String
    val prefixCharacter: String
    /**
     * Sources that do not override this run markup through commonMarkupProcessor.
     */
    val markupProcessor: (String) -> String
        get() = ::commonMarkupProcessor
}
