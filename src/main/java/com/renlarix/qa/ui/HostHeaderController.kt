/*
 * Process-wide header state held as LiveData, starting with the single button hidden and a normal
 * bar.
 */
package com.renlarix.qa.ui

import androidx.lifecycle.MutableLiveData

object HostHeaderController {

    val oneButtonMode = MutableLiveData(OneButtonMode.HIDDEN)

    val barBackgroundMode = MutableLiveData(BarBackgroundMode.NORMAL)

    /**
     * Assigning value must happen on the main thread; LiveData throws otherwise.
     */
    fun changeOneButtonMode(newMode: OneButtonMode) {
        oneButtonMode.value = newMode
    }

    fun changeBarBackgroundMode(newMode: BarBackgroundMode) {
        barBackgroundMode.value = newMode
    }

}
