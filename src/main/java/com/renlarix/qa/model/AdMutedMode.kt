/*
 * Ad audio choices; DEFAULT, declared first, becomes the dropdown default.
 */
package com.renlarix.qa.model

enum class AdMutedMode(val label: String) {
    DEFAULT("Default (let SDK decide)"),
    MUTED("Muted"),
    NOT_MUTED("Not Muted")
}
