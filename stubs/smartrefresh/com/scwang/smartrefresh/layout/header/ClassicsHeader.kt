// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
package com.scwang.smartrefresh.layout.header

import android.content.Context
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalClassics

class ClassicsHeader(context: Context) : InternalClassics(context), RefreshHeader {
    init { show("下拉可以刷新", false) }

    override fun onStateChanged(refreshLayout: RefreshLayout, newState: RefreshState) = when (newState) {
        RefreshState.ReleaseToRefresh -> show("释放立即刷新", false)
        RefreshState.Refreshing -> show("正在刷新...", true)
        else -> show("下拉可以刷新", false)
    }
}
