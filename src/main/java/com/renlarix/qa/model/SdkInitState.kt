/*
 * Lists the phases of SDK initialisation that the view model publishes through LiveData.
 */
package com.renlarix.qa.model

enum class SdkInitState {
    IDLE,
    INITIALIZING,
    SUCCESS,
    ERROR
}
