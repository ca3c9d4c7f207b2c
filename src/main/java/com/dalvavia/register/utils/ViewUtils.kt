package com.dalvavia.register.utils

import android.content.Context
import android.view.View

object ViewUtils {

    /**
     * Gives the view (a status-bar spacer) the system status bar height.
     */
    fun setHeight(context: Context?, view: View?) {
        context ?: return
        view ?: return
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val lp = view.layoutParams ?: return
        lp.height = context.resources.getDimensionPixelSize(resourceId)
        // Reassigning the params requests a new layout.
        view.layoutParams = lp
    }
}
