/*
 * Builds an adapter's fragment from its factory, and lets sizes be written as 320 x 50, which
 * yields Pair(320, 50).
 */
package com.renlarix.qa.adapter

import androidx.fragment.app.Fragment

fun AdapterInfo.createFragment(): Fragment {
    return this.fragmentFactory.invoke()
}

infix fun Int.x(height: Int): Pair<Int, Int> = Pair(this, height)
