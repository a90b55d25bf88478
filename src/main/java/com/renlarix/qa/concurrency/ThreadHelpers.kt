package com.renlarix.qa.concurrency

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

/**
 * One worker thread, so BACKGROUND calls run in the order they were made.
 */
private val backgroundExecutor = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "qa-background-caller").apply { isDaemon = true }
}

// Not cached: a test host may replace the main looper between runs.
private fun mainHandler() = Handler(Looper.getMainLooper())

private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * MAIN runs the block at once when already on the main thread, else posts it to the main looper.
 * BACKGROUND queues it on the worker thread. Never waits for the block.
 */
fun runOnThread(threadType: CallerThreadType, block: () -> Unit) {
    when (threadType) {
        CallerThreadType.MAIN -> if (isMainThread()) block() else mainHandler().post(block)
        CallerThreadType.BACKGROUND -> backgroundExecutor.execute(block)
    }
}

/**
 * A Lazy whose value is created on the thread of [threadType]; the first reader waits for it.
 * BACKGROUND creation from the main thread uses a fresh thread, so a reader on the worker thread
 * can never deadlock against it.
 */
fun <T> lazyOnThread(threadType: CallerThreadType, initializer: () -> T): Lazy<T> = lazy {
    when {
        threadType == CallerThreadType.MAIN && !isMainThread() ->
            FutureTask(Callable(initializer)).also { mainHandler().post(it) }.await()
        threadType == CallerThreadType.BACKGROUND && isMainThread() ->
            FutureTask(Callable(initializer)).also { Thread(it, "qa-lazy-init").start() }.await()
        else -> initializer()
    }
}

private fun <T> FutureTask<T>.await(): T = try {
    get()
} catch (e: ExecutionException) {
    throw e.cause ?: e
}
