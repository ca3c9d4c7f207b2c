package com.dalvavia.register.krecyclerview

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter behind KRecyclerView. Rows in order: the optional header, the items (or one empty
 * row when there are none), then the footer items. Items and footer items are made and bound by
 * the same OnCreateViewHolder; the position handed to it counts within its own list.
 */
class KAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Makes and binds the rows of a KRecyclerView.
     */
    interface OnCreateViewHolder<T> {
        fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

        fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: T?)
    }

    var itemHolder: OnCreateViewHolder<T>? = null
    var header: OnCreateViewHolder<String>? = null
    val data = ArrayList<T?>()
    val footers = ArrayList<T?>()

    /** Whether an empty list shows the empty row. */
    var needEmptyView = true

    /** Set once a first page has arrived, so the empty row does not show before loading. */
    var loaded = false

    val headerCount: Int get() = if (header != null) 1 else 0

    private val showEmpty: Boolean get() = needEmptyView && loaded && data.isEmpty()

    override fun getItemCount(): Int =
        headerCount + (if (showEmpty) 1 else data.size) + footers.size

    override fun getItemViewType(position: Int): Int {
        if (position < headerCount) return TYPE_HEADER
        val index = position - headerCount
        if (showEmpty) return if (index == 0) TYPE_EMPTY else TYPE_FOOTER
        return if (index < data.size) TYPE_ITEM else TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> header!!.getMyViewHolder(parent)
            TYPE_EMPTY -> EmptyHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val padding = (64 * resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
                gravity = Gravity.CENTER
                setTextColor(Color.GRAY)
                text = "暂无数据"
            })
            else -> itemHolder!!.getMyViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = position - headerCount
        when (getItemViewType(position)) {
            TYPE_HEADER -> header?.onBindMyViewHolder(position, holder, null)
            TYPE_ITEM -> itemHolder?.onBindMyViewHolder(index, holder, data[index])
            TYPE_FOOTER -> {
                val footerIndex = index - (if (showEmpty) 1 else data.size)
                itemHolder?.onBindMyViewHolder(footerIndex, holder, footers[footerIndex])
            }
        }
    }

    class EmptyHolder(view: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_EMPTY = 2
        const val TYPE_FOOTER = 3
    }
}
