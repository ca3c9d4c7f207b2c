/*
 * Fits one-line text during measurement: fitText runs before super.onMeasure, so the superclass
 * measures with the reduced size. fullTextSize is read in a property initializer, which runs after
 * the superclass constructor has applied the layout attributes, so it holds the layout size.
 */
package com.dalvavia.register.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that, when limited to one line (maxLines 1), shrinks its text size so the whole text
 * fits its width, down to half the size set in the layout.
 */
class AutoTextView : AppCompatTextView {
    private val fullTextSize: Float = textSize

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED width there is no limit to fit to, so the size is left unchanged.
        if (maxLines == 1 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fitText(MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun fitText(availableWidth: Int) {
        if (availableWidth <= 0) return
        val content = text?.toString() ?: return
        val measurePaint = paint
        // The search restarts from fullTextSize on every measure, so the text grows back when more
        // width becomes available.
        val minSize = fullTextSize / 2
        var size = fullTextSize
        val oldSize = measurePaint.textSize
        measurePaint.textSize = size
        // The size drops 1px at a time. For example, with 40px in the layout it tries 40, 39 and
        // so on, stopping at the first size that fits or at 20px, where the text may still be too
        // wide.
        while (size > minSize && measurePaint.measureText(content) > availableWidth) {
            size -= 1f
            measurePaint.textSize = size
        }
        // The paint is shared with drawing, so its size is restored; only setTextSize below
        // changes what is drawn, and it runs only when the result differs.
        measurePaint.textSize = oldSize
        if (size != textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
