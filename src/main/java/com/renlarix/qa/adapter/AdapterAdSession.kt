/*
 * Ad session that also exposes its config and can be disposed.
 */
package com.renlarix.qa.adapter

import com.renlarix.qa.adsession.AdSession

interface AdapterAdSession : AdSession {
    val sessionConfig: AdapterAdSessionConfig
    fun dispose()
}
