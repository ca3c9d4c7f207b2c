package com.dalvavia.register.utils

import android.view.View

object CommonUtils {

    /**
     * Gives the view (a status-bar spacer) the system status bar height.
     */
    fun setHeight(view: View?) {
        view ?: return
        ViewUtils.setHeight(view.context, view)
    }
}
