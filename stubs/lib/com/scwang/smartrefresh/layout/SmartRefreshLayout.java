// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull to refresh,
// handed on to androidx SwipeRefreshLayout. setOnRefreshListener is SwipeRefreshLayout's own.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refresh: the spinner goes away. */
    public void finishRefresh() {
        setRefreshing(false);
    }
}
