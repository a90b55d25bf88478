/*
 * A text view whose label is the SDK version, underlined, and which opens an info dialog when
 * tapped. Each constructor path ends in initButton, which sets the label and click listener once.
 * The dialog message is rebuilt on every tap, so the install source and the optional asset text
 * are read fresh each time.
 */
package com.renlarix.qa.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renlarix.qa.R
import com.renlarix.qa.utils.isDebugApp
import com.renlarix.qa.utils.showInfoDialog
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.info.getAppInstallSource

class AppInfoButton : AppCompatTextView {

    /**
     * Only XML-style constructors exist; this two-argument form passes defStyle 0, so both paths
     * reach initButton.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        initButton()
    }

    private fun initButton() {
        SpannableString(
            resources.getString(R.string.sdk_version_short_info, RenlaRix.getSdkVersion())
        ).apply {
            // The span runs from 0 to length, so the whole label is underlined.
            setSpan(UnderlineSpan(), 0, length, 0)
            text = this
        }

        setOnClickListener {
            // If the asset is missing or unreadable, runCatching yields null and the dialog simply
            // leaves out the extra block.
            val extraInfo = kotlin.runCatching {
                context.assets.open("extra-ci-build-info.txt").bufferedReader().use {
                    it.readText()
                }
            }.getOrNull()


            // Two known installer package names are shown as store names and any other value is
            // shown as returned. Blank first and last lines and the shared indentation are
            // trimmed. The extra text, when present, is added after a newline.
            showInfoDialog(
                context,
                title = "App Info",
                message = """
                    App version: ${context.packageManager.getPackageInfo(context.packageName, 0).versionName}
                    MF SDK version: ${RenlaRix.getSdkVersion()}
                    Install source: ${
                    when (val source = context.getAppInstallSource()) {
                        "com.android.vending" -> "Google Play"
                        "com.amazon.venezia" -> "Amazon"
                        else -> source
                    }
                }
                    Release build: ${if (isDebugApp()) "no" else "yes"}
                    """.trimMargin().trimIndent() + extraInfo?.let { "\n$it" }.orEmpty()
            )
        }
    }
}
