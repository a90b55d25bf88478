/*
 * Background styles for the header bar; HostHeaderController starts at NORMAL.
 */
package com.renlarix.qa.ui

enum class BarBackgroundMode {
    NORMAL,
    ERROR
}
