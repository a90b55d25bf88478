// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.info

import android.content.Context
import android.os.Build

/** Package name of the app store that installed this app, or "unknown". */
fun Context.getAppInstallSource(): String = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName)
    }
} catch (e: Exception) {
    null
} ?: "unknown"
