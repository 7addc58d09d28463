/*
 * Holds the views of the upload list layout and a bindable click-handler variable. A subclass
 * passes the found views up through the protected constructor and implements setLisenter to store
 * the handler and schedule a rebind. Callers reach the four indicator views, the four text views,
 * the list, its refresh layout and the empty-state layout through the public final fields.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_upload and the lisenter variable.
 */
public abstract class ActivityUploadBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once, in the constructor.
     */
    @NonNull
    public final android.view.View indicat1;
    @NonNull
    public final android.view.View indicat2;
    @NonNull
    public final android.view.View indicat3;
    @NonNull
    public final android.view.View indicat4;
    @NonNull
    public final android.widget.LinearLayout llEmptyUpload;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerUpload;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshUpload;
    @NonNull
    public final android.view.View titlebar;
    @NonNull
    public final android.widget.TextView tvAllUpload;
    @NonNull
    public final android.widget.TextView tvFailUpload;
    @NonNull
    public final android.widget.TextView tvPassUpload;
    @NonNull
    public final android.widget.TextView tvViewingUpload;
    @Bindable
    protected com.dradeza.lexinglejian.ui.MyUpload.MyClick mLisenter;

    /**
     * After the parent is initialized with the component, the root and the local field count, each
     * view is stored in parameter order; a subclass that swaps two arguments of the same type
     * would put the views in the wrong fields without any error.
     */
    protected ActivityUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View indicat1
        , android.view.View indicat2
        , android.view.View indicat3
        , android.view.View indicat4
        , android.widget.LinearLayout llEmptyUpload
        , androidx.recyclerview.widget.RecyclerView recyclerUpload
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshUpload
        , android.view.View titlebar
        , android.widget.TextView tvAllUpload
        , android.widget.TextView tvFailUpload
        , android.widget.TextView tvPassUpload
        , android.widget.TextView tvViewingUpload
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicat1 = indicat1;
        this.indicat2 = indicat2;
        this.indicat3 = indicat3;
        this.indicat4 = indicat4;
        this.llEmptyUpload = llEmptyUpload;
        this.recyclerUpload = recyclerUpload;
        this.refreshUpload = refreshUpload;
        this.titlebar = titlebar;
        this.tvAllUpload = tvAllUpload;
        this.tvFailUpload = tvFailUpload;
        this.tvPassUpload = tvPassUpload;
        this.tvViewingUpload = tvViewingUpload;
    }

    /**
     * Implementations write mLisenter and schedule a rebind; null is allowed and clears the
     * handler.
     */
    public abstract void setLisenter(@Nullable com.dradeza.lexinglejian.ui.MyUpload.MyClick lisenter);
}
