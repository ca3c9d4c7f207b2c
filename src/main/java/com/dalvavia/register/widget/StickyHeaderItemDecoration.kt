package com.dalvavia.register.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalvavia.register.databinding.ItemDiseaseHeaderDecorationBinding

/**
 * Draws a section header (item_disease_header_decoration) above the first row of each section,
 * and keeps the current section's header pinned at the top of the list, pushed up by the next one.
 *
 * data is read at each adapter position: the row at position p belongs to the section
 * data[p].sectionTitle; an empty title (or a position past the data) has no header. The four
 * margins are kept around each drawn header.
 */
class StickyHeaderItemDecoration(
    private val data: List<SectionData>,
    private val context: Context,
    private val marginLeft: Int,
    private val marginTop: Int,
    private val marginRight: Int,
    private val marginBottom: Int,
) : RecyclerView.ItemDecoration() {
    private var header: ItemDiseaseHeaderDecorationBinding? = null

    private fun titleAt(position: Int): String =
        if (position in data.indices) data[position].sectionTitle else ""

    private fun isFirstOfSection(position: Int): Boolean {
        val title = titleAt(position)
        return title.isNotEmpty() && (position == 0 || titleAt(position - 1) != title)
    }

    /**
     * Measures and lays out the header view for this title; returns it.
     */
    private fun headerView(parent: RecyclerView, title: String): View {
        val binding = header ?: ItemDiseaseHeaderDecorationBinding.inflate(
            LayoutInflater.from(context), parent, false
        ).also { header = it }
        binding.letter.text = title
        val root = binding.root
        val width = (parent.width - parent.paddingLeft - parent.paddingRight - marginLeft - marginRight)
            .coerceAtLeast(0)
        val height = root.layoutParams?.height ?: 0
        val heightSpec = if (height > 0) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return root
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, view: View, top: Float) {
        c.save()
        c.translate((parent.paddingLeft + marginLeft).toFloat(), top)
        view.draw(c)
        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isFirstOfSection(position)) {
            outRect.top = headerView(parent, titleAt(position)).measuredHeight + marginTop + marginBottom
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !isFirstOfSection(position)) continue
            val view = headerView(parent, titleAt(position))
            drawHeader(c, parent, view, (child.top - marginBottom - view.measuredHeight).toFloat())
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        val title = titleAt(position)
        if (title.isEmpty()) return
        val view = headerView(parent, title)
        val pinnedHeight = view.measuredHeight + marginTop + marginBottom
        var top = (parent.paddingTop + marginTop).toFloat()
        // The next section's header pushes the pinned one up as it reaches it.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition == RecyclerView.NO_POSITION || !isFirstOfSection(childPosition)) continue
            val nextHeaderTop = child.top - view.measuredHeight - marginBottom - marginTop
            if (nextHeaderTop < parent.paddingTop + pinnedHeight) {
                top = (nextHeaderTop - pinnedHeight + marginTop).toFloat()
            }
            break
        }
        drawHeader(c, parent, view, top)
    }
}
