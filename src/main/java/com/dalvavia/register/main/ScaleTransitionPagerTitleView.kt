package com.dalvavia.register.main

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A pager title shown at full size while its page is selected and shrunk to [minScale] otherwise,
 * on top of the selected/normal colour switch.
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private val minScale = 0.8f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
