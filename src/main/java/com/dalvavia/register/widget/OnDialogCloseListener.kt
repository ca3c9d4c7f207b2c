/*
 * Callback for when MyAlertDialog closes by any route.
 */
package com.dalvavia.register.widget

interface OnDialogCloseListener {
    fun onDialogClosed()
}
