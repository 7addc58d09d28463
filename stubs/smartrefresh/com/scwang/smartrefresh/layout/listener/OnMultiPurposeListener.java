// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

/** Both callbacks in one; called besides the separate refresh / load-more listeners. */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {
}
