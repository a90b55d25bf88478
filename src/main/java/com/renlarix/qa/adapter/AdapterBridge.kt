/*
 * Contract for each network: initialize its SDK, report success through the callback, then build
 * sessions from configs.
 */
package com.renlarix.qa.adapter

import android.content.Context

interface AdapterBridge {
    fun initSdk(context: Context, onComplete: (initSuccessful: Boolean) -> Unit)
    fun createAdSession(
        context: Context,
        adSessionConfig: AdapterAdSessionConfig
    ): AdapterAdSession
}
