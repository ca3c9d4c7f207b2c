/*
 * Builds a labelled button from XML attributes: the confirm_type attribute picks which button
 * layout is inflated into this frame, and confirm_title fills the inflated title view.
 */
package com.dalvavia.register.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.dalvavia.register.R

/**
 * 默认风格为圆角
 */
class ConfirmButton : FrameLayout {
    private val round = "1"
    private val hollow = "2"
    private var titleTextView: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfirmButton)
        val title = typedArray.getString(R.styleable.ConfirmButton_confirm_title)
        val type = typedArray.getString(R.styleable.ConfirmButton_confirm_type)
        // Both strings are read before recycling, so the typed array is not touched after this.
        typedArray.recycle()

        // Type "1" and any other value, including a missing attribute, inflate confirm_btn; only
        // "2" selects the hollow layout.
        when {
            type == round -> inflate(context, R.layout.confirm_btn, this)
            type == hollow -> inflate(context, R.layout.confirm_btn_round_hollow, this)
            else -> inflate(context, R.layout.confirm_btn, this)
        }

        titleTextView = findViewById(R.id.title)

        // A missing title attribute leaves the text empty.
        titleTextView?.text = title

    }
}
