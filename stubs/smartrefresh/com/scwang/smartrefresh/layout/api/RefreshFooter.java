// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Shown below the content while pulling up and loading; told when there is no more data. */
public interface RefreshFooter extends RefreshInternal {
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
