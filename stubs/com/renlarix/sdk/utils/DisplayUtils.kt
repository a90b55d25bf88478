// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.utils

import android.content.Context
import kotlin.math.roundToInt

fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
