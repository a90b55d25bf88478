package com.renlarix.qa.utils

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText

/**
 * An OK dialog showing [message] ([infoText] is its other name at some callers). [onDismiss] runs
 * whenever the dialog closes.
 */
fun showInfoDialog(
    context: Context,
    title: String,
    message: String = "",
    infoText: String = message,
    onDismiss: () -> Unit = {},
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(infoText)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}

fun Context.showInfoDialog(title: String, message: String, onDismiss: () -> Unit = {}) =
    showInfoDialog(this, title, message, onDismiss = onDismiss)

/**
 * A one-field edit dialog prefilled with [value]. OK passes the trimmed text to [confirmCallback];
 * Cancel, back or a touch outside run [onCancel].
 */
fun showEditTextDialog(
    context: Context,
    title: String,
    hint: String = "",
    value: String = "",
    onCancel: () -> Unit = {},
    confirmCallback: (String) -> Unit,
) {
    val editText = EditText(context).apply {
        this.hint = hint
        setText(value)
        setSingleLine()
    }
    AlertDialog.Builder(context)
        .setTitle(title)
        .setView(editText)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            confirmCallback(editText.text.toString().trim())
        }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        .setOnCancelListener { onCancel() }
        .show()
}
