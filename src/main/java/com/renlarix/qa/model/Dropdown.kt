/*
 * Models a coded option that toString renders as display text.
 */
package com.renlarix.qa.model

class Dropdown(
    val code: String,
    val label: String,
    var value: String = "",
    val editable: Boolean = false,
) {
    override fun toString(): String {
        // Fixed options fill the [[value]] placeholder with the value, while editable options
        // append a non-blank value in parentheses.
        return if (!editable) {
            label.replace("[[value]]", value)
        } else if (value.isBlank()) {
            label
        } else {
            "$label ($value)"
        }
    }
}
