/*
 * Shows a single ad view, horizontally centered, inside the holder's frame, replacing whatever the
 * frame held before.
 */
package com.renlarix.qa.ui.adview

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class BannerAdHolder(private val container: FrameLayout) : BaseHolder(container) {
    var adView: View? = null
        set(value) {
            field = value
            // Clearing first keeps at most one child in the frame; assigning null just empties it.
            container.removeAllViews()
            value?.also {
                container.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                })
            }
        }
}
