package com.renlarix.qa.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.util.TypedValue
import android.widget.ArrayAdapter
import com.renlarix.sdk.AppLifecycleHelper
import kotlin.math.roundToInt

fun convertDpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).roundToInt()

/**
 * True when the app is built debuggable.
 */
fun isDebugApp(): Boolean =
    (AppLifecycleHelper.getGlobalContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * True when the device reports a connected network.
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(): Boolean {
    val connectivityManager = AppLifecycleHelper.getGlobalContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return connectivityManager?.activeNetworkInfo?.isConnected == true
}

/**
 * Drops the text filter, so the adapter lists every entry again.
 */
fun ArrayAdapter<*>.clearFilter() {
    filter.filter(null)
}
