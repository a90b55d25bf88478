package com.renlarix.qa.app

import android.app.Activity
import android.content.Intent

/**
 * Starts the activity anew in a fresh task and finishes the current one.
 */
fun restartApp(activity: Activity) {
    activity.startActivity(
        Intent(activity, activity.javaClass)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    activity.finish()
}
