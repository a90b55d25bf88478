/*
 * Runs as a Robolectric test but works as a launcher. start builds an intent from system
 * properties and drives the activity through setup. It then advances the main looper in 100 ms
 * steps for the chosen time, collects the shown texts from the decor view with visibleTexts, and
 * draws that view into a bitmap written as a PNG.
 */
package com.renlarix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: launches an activity (optionally with a deep-link data URI), lets the
 * main looper run for a while, then prints the texts on screen and saves a PNG screenshot in target/.
 * Properties: activity (class name), uri, seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
class StartApp {
    @Test
    fun start() {
        val activityName = System.getProperty("activity") ?: "com.renlarix.creativetestapp.MainActivity"
        // Parsed as a Double, so fractional values such as "2.5" work. Text that is not a number
        // throws NumberFormatException.
        val seconds = (System.getProperty("seconds") ?: "5").toDouble()
        val intent = Intent(Intent.ACTION_MAIN)
            .setClassName(RuntimeEnvironment.getApplication(), activityName)
        // A blank uri is ignored, so the intent keeps ACTION_MAIN and carries no data.
        System.getProperty("uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(activityName) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        // Each round advances the looper clock by 100 ms and also sleeps 100 ms of real time so
        // background threads make progress. With seconds=5 that is about 50 rounds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("== Texts on screen of $activityName ==")
        visibleTexts(root).forEach(::println)
        // coerceAtLeast(1) keeps createBitmap from failing when the decor view was never laid out
        // and reports a size of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. outputStream throws FileNotFoundException
        // if the target directory does not exist.
        val file = File("target/screenshot-${activityClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: ${file.absolutePath} ==")
    }
}
