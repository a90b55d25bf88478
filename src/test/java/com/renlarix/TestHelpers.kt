package com.renlarix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, advancing its clock, and lets worker threads (the local server, the SDK's
 * requests, Volley) run until [condition] holds; fails after [timeoutMs] of real time.
 */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("Condition not met within $timeoutMs ms")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Texts (or, for empty fields, "[hint] …") of the shown TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    val own = if (view is TextView && (view.text.isNotBlank() || !view.hint.isNullOrBlank())) {
        listOf(if (view.text.isNotBlank()) view.text.toString() else "[hint] ${view.hint}")
    } else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
}
