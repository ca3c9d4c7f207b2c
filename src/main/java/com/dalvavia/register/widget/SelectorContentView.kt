package com.dalvavia.register.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalvavia.register.R
import com.dalvavia.register.databinding.ItemTextSelectorBinding

/**
 * A flow of selectable text items (item_text_selector), at most one of them selected.
 *
 * A tap selects the item. Unless isNeedSelected(true) was called, a tap on the selected item
 * clears the selection again, so "nothing selected" (index -1, empty text) can be chosen.
 */
class SelectorContentView : FlowLayout {
    private val items = ArrayList<String>()
    private val itemViews = ArrayList<ItemTextSelectorBinding>()
    private var selectedIndex = -1
    private var needSelected = false
    private var onItemClicked: OnItemClicked? = null

    interface OnItemClicked {
        fun onItemClicked(position: Int)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Shows the given texts (a null shows as empty) with the item at selectedIndex selected.
     */
    fun init(context: Context?, selectedIndex: Int, list: List<String?>) {
        removeAllViews()
        items.clear()
        itemViews.clear()
        this.selectedIndex = selectedIndex
        val inflater = LayoutInflater.from(context ?: this.context)
        list.forEachIndexed { index, text ->
            items.add(text ?: "")
            val item = ItemTextSelectorBinding.inflate(inflater, this, false)
            item.tv.text = text ?: ""
            item.root.setOnClickListener { onClicked(index) }
            itemViews.add(item)
            addView(item.root)
        }
        refresh()
    }

    /**
     * With true, a tap on the selected item keeps it selected.
     */
    fun isNeedSelected(need: Boolean) {
        needSelected = need
    }

    /**
     * Selects the item at index without calling the listener; -1 (or any index with no item)
     * selects nothing.
     */
    fun selected(index: Int) {
        selectedIndex = index
        refresh()
    }

    /**
     * The selected index and its text, or the index and "" when no item is at that index.
     */
    fun selectedContent(): Pair<Int, String> = Pair(selectedIndex, items.getOrNull(selectedIndex) ?: "")

    fun setOnItemClickListener(listener: OnItemClicked) {
        onItemClicked = listener
    }

    private fun onClicked(index: Int) {
        selectedIndex = if (!needSelected && selectedIndex == index) -1 else index
        refresh()
        onItemClicked?.onItemClicked(index)
    }

    private fun refresh() {
        itemViews.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex
            item.root.isSelected = isSelected
            item.lcard.setCardBackgroundColor(
                if (isSelected) resources.getColor(R.color.main_color)
                else resources.getColor(R.color.selector_item_background)
            )
            item.tv.setTextColor(
                if (isSelected) Color.WHITE else resources.getColor(R.color.text_black_color)
            )
        }
    }
}
