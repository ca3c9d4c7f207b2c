/*
 * Draws `letters` spread evenly down its height and maps a touch's y position to one of them.
 * Touch and drawing both divide the current height by the letter count, so a letter's touch area
 * is where it is drawn. setLetters replaces the list, clears the highlight and asks for a new
 * measure and draw.
 */
package com.dalvavia.register.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.dalvavia.register.R

/**
 * A vertical bar of letters. Touching or sliding over a letter reports the position paired with
 * it to the OnSelectedListener.
 */
class LetterSideBarView : View {
    /**
     * Each pair holds the label and the position to report; a null position shows the letter but
     * selecting it calls nothing.
     */
    private val letters = ArrayList<Pair<String, Int?>>()
    /**
     * -1 means no letter is highlighted. Otherwise it is the index drawn in the highlight colour.
     */
    private var touchedIndex = -1
    private var onSelectedListener: OnSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    interface OnSelectedListener {
        fun onSelected(position: Int)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setLetters(letters: List<Pair<String, Int?>>) {
        this.letters.clear()
        this.letters.addAll(letters)
        touchedIndex = -1
        requestLayout()
        invalidate()
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        onSelectedListener = listener
    }

    /**
     * Used only for the wanted height; drawing and touch use the height the view actually
     * received.
     */
    private val itemHeight: Float get() = paint.textSize * 1.6f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (paint.textSize * 2).toInt() + paddingLeft + paddingRight
        val height = (itemHeight * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val cellHeight = (height - paddingTop - paddingBottom).toFloat() / letters.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { index, letter ->
            paint.color = resources.getColor(
                if (index == touchedIndex) R.color.text_black_color else R.color.main_color
            )
            // Subtracting the mean of ascent (negative) and descent centres the glyphs on the
            // cell's middle. With cellHeight 40, index 2 and no padding, that middle is y = 100.
            val baseline = paddingTop + cellHeight * index + cellHeight / 2 -
                    (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter.first, x, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (letters.isEmpty()) return true
                val cellHeight = (height - paddingTop - paddingBottom).toFloat() / letters.size
                // A finger above or below the bar maps to the first or last letter. With 260px for
                // 13 letters, each cell is 20px, so y = 45 gives index 2.
                val index = ((event.y - paddingTop) / cellHeight).toInt().coerceIn(0, letters.size - 1)
                // The listener fires only when the index changes, so sliding within one letter
                // reports it once.
                if (index != touchedIndex) {
                    touchedIndex = index
                    invalidate()
                    letters[index].second?.let { onSelectedListener?.onSelected(it) }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchedIndex = -1
                invalidate()
            }
        }
        // Returning true for every event keeps the MOVE and UP events coming after DOWN.
        return true
    }
}
