/*
 * Prepares a dropdown field: it shows the initial value, attaches the adapter and passes each
 * picked item to changeBlock.
 */
package com.renlarix.qa.ui

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.renlarix.qa.model.Dropdown

fun AutoCompleteTextView.init(
    adapter: ArrayAdapter<Dropdown>,
    initDropdown: Dropdown,
    changeBlock: (Dropdown) -> Unit
) {
    // Passing false stops this text from filtering the list or opening it.
    setText(initDropdown.toString(), false)
    setAdapter(adapter)
    setOnItemClickListener { _, _, pos, _ ->
        adapter.getItem(pos)?.also { changeBlock(it) }
    }
}
