/*
 * Binds a text row from a string split on bars into title and details views.
 */
package com.renlarix.qa.ui.adview

import android.view.View
import android.widget.TextView

import com.renlarix.qa.R

class TextViewHolder(view: View) : BaseHolder(view) {
    private val textView: TextView =
        view.findViewById(R.id.textView)
    private val details: TextView =
        view.findViewById(R.id.details)

    init {
        view.setOnClickListener { }
    }

    var textContent: String? = null
        set(value) {
            field = value
            if (value == null) return
            // For "A|B|C" the title is A and the details are B; with no bar, details keeps
            // whatever it showed before.
            val lines = value.split("|")
            textView.text = lines[0]
            if (lines.size > 1) {
                details.text = lines[1]
            }
        }
}
