// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
package com.scwang.smartrefresh.layout.footer

import android.content.Context
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalClassics

class ClassicsFooter(context: Context) : InternalClassics(context), RefreshFooter {
    private var noMoreData = false

    init { show("上拉加载更多", false) }

    override fun onStateChanged(refreshLayout: RefreshLayout, newState: RefreshState) = when {
        noMoreData -> show("没有更多数据了", false)
        newState == RefreshState.ReleaseToLoad -> show("释放立即加载", false)
        newState == RefreshState.Loading -> show("正在加载...", true)
        else -> show("上拉加载更多", false)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        show(if (noMoreData) "没有更多数据了" else "上拉加载更多", false)
        return true
    }
}
