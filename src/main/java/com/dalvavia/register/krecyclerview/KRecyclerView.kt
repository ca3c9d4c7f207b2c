package com.dalvavia.register.krecyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A vertical list with pull-to-refresh and paging: a SwipeRefreshLayout holding a RecyclerView.
 *
 * Pages are counted from "1". Pulling down asks onRefresh for "1"; scrolling to the last row asks
 * onLoadMore for the next page, as long as the last page was full (pageSize rows). A list handed
 * to finishLoadMore answering such a load-more request is appended; any other list (the first
 * load, a refresh, or a page "1" the screen asked for itself) replaces the rows.
 */
@SuppressLint("NotifyDataSetChanged")
class KRecyclerView<T> : FrameLayout {
    private val refreshLayout = SwipeRefreshLayout(context)
    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context)
    private val adapter = KAdapter<T>()

    private var pageSize = 10
    /** Pages shown so far. */
    private var page = 0
    private var hasMore = false
    private var isLoadingMore = false
    private var loadMoreEnabled = true
    private var onLoadMore: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        refreshLayout.addView(
            recyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkLoadMore()
            }
        })
    }

    fun init(
        onCreateViewHolder: KAdapter.OnCreateViewHolder<T>,
        pageSize: Int,
        onRefresh: (String) -> Unit,
        onLoadMore: (String) -> Unit
    ) {
        this.pageSize = pageSize
        this.onLoadMore = onLoadMore
        adapter.itemHolder = onCreateViewHolder
        refreshLayout.setOnRefreshListener {
            isLoadingMore = false
            onRefresh("1")
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the refresh indicator and loads page "1" through the given block instead of onRefresh.
     */
    fun autoRefresh(refresh: (String) -> Unit) {
        isLoadingMore = false
        refreshLayout.isRefreshing = true
        refresh("1")
    }

    /**
     * Takes a page of rows. A page shorter than pageSize means there is no next page.
     */
    fun finishLoadMore(list: List<T?>?) {
        val rows = list ?: emptyList()
        refreshLayout.isRefreshing = false
        if (isLoadingMore) {
            isLoadingMore = false
            page++
        } else {
            adapter.data.clear()
            page = 1
        }
        adapter.data.addAll(rows)
        adapter.loaded = true
        hasMore = rows.size >= pageSize
        adapter.notifyDataSetChanged()
    }

    /**
     * Ends a refresh or load-more that brought no rows (a failed request). When hasMore is true,
     * scrolling to the end asks for the same page again.
     */
    fun finishLoadMore(hasMore: Boolean) {
        refreshLayout.isRefreshing = false
        isLoadingMore = false
        this.hasMore = hasMore
    }

    /**
     * Scrolls so the item at this index of the list is at the top; -1 is the header when there
     * is one.
     */
    fun setPosition(position: Int) {
        layoutManager.scrollToPositionWithOffset((position + adapter.headerCount).coerceAtLeast(0), 0)
    }

    fun setHeader(header: KAdapter.OnCreateViewHolder<String>) {
        adapter.header = header
        adapter.notifyDataSetChanged()
    }

    /**
     * Rows shown after the items, made by the same OnCreateViewHolder.
     */
    fun setFooter(list: List<T?>) {
        adapter.footers.clear()
        adapter.footers.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun needEmptyView(need: Boolean) {
        adapter.needEmptyView = need
        adapter.notifyDataSetChanged()
    }

    /**
     * Removes every row; the next list handed over starts again from page "1".
     */
    fun clear() {
        adapter.data.clear()
        adapter.loaded = false
        page = 0
        hasMore = false
        isLoadingMore = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebinds the row at this adapter position (0 is the header when there is one).
     */
    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    fun addDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decoration)
    }

    /**
     * Turns off pull-to-refresh and loading more, for a list that comes whole.
     */
    fun removeRefresh() {
        refreshLayout.isRefreshing = false
        refreshLayout.isEnabled = false
        loadMoreEnabled = false
    }

    private fun checkLoadMore() {
        if (!loadMoreEnabled || !hasMore || isLoadingMore || refreshLayout.isRefreshing) return
        val last = layoutManager.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION || last < adapter.itemCount - 1) return
        isLoadingMore = true
        onLoadMore?.invoke((page + 1).toString())
    }
}
