/*
 * Named stages an ad request can be in, idle through complete.
 */
package com.renlarix.qa.model

enum class AdRequestState {
    IDLE,
    LOADING,
    LOADED,
    ERROR,
    SHOWING,
    COMPLETE
}
