/*
 * Modes for the header's single button; HostHeaderController starts at HIDDEN.
 */
package com.renlarix.qa.ui

enum class OneButtonMode {
    PREV,
    NEXT,
    HIDDEN
}
