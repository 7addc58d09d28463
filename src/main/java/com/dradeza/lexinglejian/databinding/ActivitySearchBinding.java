/*
 * Holds the views of the search result layout and a bindable click-handler variable. A subclass
 * passes the found views up through the constructor and implements setListener to store and
 * publish the handler.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_search and the listener variable.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartrefreshHome;
    @NonNull
    public final android.widget.TextView tvInfoLocaleSearch;
    @NonNull
    public final android.widget.TextView tvTipsSearch;
    @Bindable
    protected com.dradeza.lexinglejian.ui.SearchActivity.MyClick mListener;

    /**
     * After the parent is set up, each view is copied into its field in parameter order, so the
     * subclass must pass the views in that same order.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llEmpty
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartrefreshHome
        , android.widget.TextView tvInfoLocaleSearch
        , android.widget.TextView tvTipsSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.recycler = recycler;
        this.smartrefreshHome = smartrefreshHome;
        this.tvInfoLocaleSearch = tvInfoLocaleSearch;
        this.tvTipsSearch = tvTipsSearch;
    }

    /**
     * Implementations write mListener and schedule a rebind; null is allowed and makes clicks do
     * nothing.
     */
    public abstract void setListener(@Nullable com.dradeza.lexinglejian.ui.SearchActivity.MyClick listener);
}
