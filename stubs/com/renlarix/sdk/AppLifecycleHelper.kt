// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

object AppLifecycleHelper {
    @Volatile
    private var application: Application? = null
    @Volatile
    private var resumedActivity: WeakReference<Activity>? = null

    /** The application context, found without any call from the app (a test host may replace it). */
    fun getGlobalContext(): Context = synchronized(this) {
        val current = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application?
            ?: throw IllegalStateException("No application is running")
        if (current !== application) {
            application = current
            current.registerActivityLifecycleCallbacks(ActivityTracker)
        }
        current
    }

    /** The activity in front, when one is known (fullscreen ads show over it). */
    internal fun getResumedActivity(): Activity? = resumedActivity?.get()?.takeUnless { it.isFinishing }

    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (resumedActivity?.get() === activity) resumedActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
