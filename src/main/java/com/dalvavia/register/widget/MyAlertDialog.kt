package com.dalvavia.register.widget

import android.app.AlertDialog
import android.content.Context

/**
 * Shows a one-button alert and reports each way it closes to an optional listener.
 */
class MyAlertDialog(private val context: Context) {
    private var dialogCloseListener: OnDialogCloseListener? = null

    fun setOnDialogCloseListener(listener: OnDialogCloseListener) {
        dialogCloseListener = listener
    }

    fun showAlertDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            // Dismissing through the button does not trigger the cancel listener, so the listener
            // fires once per close.
            setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                dialogCloseListener?.onDialogClosed()
            }
            // Covers closing without the button, such as the back key.
            setOnCancelListener {
                dialogCloseListener?.onDialogClosed()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }
}
