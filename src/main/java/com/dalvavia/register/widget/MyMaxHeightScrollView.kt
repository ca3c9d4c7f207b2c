/*
 * Limits the height measure spec to half the display height before ScrollView measures, so content
 * taller than that limit scrolls inside it.
 */
package com.dalvavia.register.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView never taller than half the screen; longer content scrolls inside it.
 */
class MyMaxHeightScrollView : ScrollView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = resources.displayMetrics.heightPixels / 2
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // For a 2000px display the limit is 1000. UNSPECIFIED, EXACTLY 1200 or AT_MOST 1500 each
        // become AT_MOST 1000, while EXACTLY 800 is kept. A larger exact height therefore becomes
        // only an upper bound.
        val limited = if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, limited)
    }
}
