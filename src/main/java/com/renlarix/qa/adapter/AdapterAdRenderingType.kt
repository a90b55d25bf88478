/*
 * Ad placement modes, each with a human-readable label for display.
 */
package com.renlarix.qa.adapter

enum class AdapterAdRenderingType(val label: String) {
    NONE("none"),
    INLINE("Inline"),
    SCROLLING("Scrolling content"),
    RECYCLER_VIEW("RecyclerView List"),
    COMPOSE_UI("Compose UI"),
    NATIVE_LAYOUT("Native Layout")
}
