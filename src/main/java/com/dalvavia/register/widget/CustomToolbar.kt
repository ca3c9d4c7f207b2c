/*
 * Builds a toolbar from the toolbar_custom layout, sizing its top bar to the platform status bar
 * height so content sits below it. XML attributes set the title text and an optional dark colour
 * scheme. The back button, the inner toolbar and the title view are exposed for callers, and a
 * hidden subtitle can be shown with a click action.
 */
package com.dalvavia.register.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.dalvavia.register.R

class CustomToolbar : Toolbar {
    private var titleTextView: TextView? = null

    /**
     * Set once in the constructor from the inflated layout; callers can only read it.
     */
    var toolbar: Toolbar? = null
        private set

    var backBtn: View? = null
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        val title = typedArray.getString(R.styleable.CustomToolbar_title_text)
        // Defaults to false, keeping the layout's own colours and back icon.
        val isBlack = typedArray.getBoolean(R.styleable.CustomToolbar_black_flag, false)
        typedArray.recycle()

        inflate(context, R.layout.toolbar_custom, this)

        val bar: View = findViewById(R.id.bar)
        // Must run after inflation, since the bar view only exists once the layout is inflated.
        setHeight(bar)

        titleTextView = findViewById(R.id.title)
        subTitle = findViewById(R.id.sub_title)
        toolbar = findViewById(R.id.toolbar)
        backBtn = findViewById(R.id.fragment_web_back)
        val backImg = findViewById<ImageView>(R.id.back_iv)

        // Title, subtitle and back icon all switch together to the dark scheme.
        if (isBlack) {
            titleTextView?.setTextColor(resources.getColor(R.color.text_black_color))
            subTitle?.setTextColor(resources.getColor(R.color.text_black_color))
            backImg.setImageResource(R.mipmap.black_back)
        }

        titleTextView?.text = title

    }

    val toolbarTextView: TextView? get() = titleTextView

    /**
     * Each call makes the subtitle visible and replaces its previous click action.
     */
    fun setSubTitle(clicked: () -> Unit) {
        subTitle?.visibility = View.VISIBLE
        subTitle?.setOnClickListener { clicked() }
    }

    fun setToolbarTitle(title: String) {
        titleTextView?.text = title
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    /**
     * Assigning the layout params back makes the view apply the new height.
     */
    fun setHeight(statusBar: View) {
        val lp = statusBar.layoutParams
        lp.height = statusBarHeight
        statusBar.layoutParams = lp
    }

    private var subTitle: TextView? = null
}
