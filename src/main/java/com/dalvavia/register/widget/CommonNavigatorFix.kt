package com.dalvavia.register.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * A CommonNavigator that re-applies the current selection (titles, indicator and the title strip's
 * scroll) only on the layout that follows a request through [mReselectWhenLayout], not on every
 * layout, so a relayout of the page does not scroll the title strip back to the current title.
 * Set it to true after notifyDataSetChanged; it is cleared once used.
 */
class CommonNavigatorFix(context: Context?) : CommonNavigator(context) {
    var mReselectWhenLayout = true

    override fun reselectWhenLayout(): Boolean {
        val reselect = mReselectWhenLayout
        mReselectWhenLayout = false
        return reselect
    }
}
