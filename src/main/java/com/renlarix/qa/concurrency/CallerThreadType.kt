package com.renlarix.qa.concurrency

/**
 * The thread an ad session makes its SDK calls from.
 */
enum class CallerThreadType {
    MAIN,
    BACKGROUND,
}
