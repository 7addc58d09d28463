/*
 * Declares the views of the home fragment layout as public final fields, plus a bindable mLisenter
 * of type HomeFragment.MyClick. A subclass maps the views, casts each one and passes them to the
 * constructor, which only stores them. Setting mLisenter is left to the abstract setLisenter, so a
 * subclass decides how a new listener is stored and rebound.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_home and the lisenter variable; the concrete binding routes the clicks.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout actionbarHome;
    /**
     * Banner and CircleIndicator come from the com.youth.banner library; SmartRefreshLayout below
     * comes from com.scwang.smartrefresh.
     */
    @NonNull
    public final com.youth.banner.Banner bannerHome;
    @NonNull
    public final android.view.View baseline;
    @NonNull
    public final android.widget.ImageView imagAddHome;
    @NonNull
    public final android.widget.ImageView imagImage;
    @NonNull
    public final android.widget.ImageView imagLocaleHome;
    @NonNull
    public final android.widget.ImageView imagSearchHome;
    @NonNull
    public final com.youth.banner.indicator.CircleIndicator indicatorHome;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerHome;
    @NonNull
    public final android.widget.RelativeLayout rlNearscene;
    @NonNull
    public final android.widget.ScrollView scrollviewHome;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartrefreshHome;
    @NonNull
    public final android.view.View temp;
    @NonNull
    public final android.widget.TextView tvCityHome;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewFillStatusbar;
    @NonNull
    public final android.view.View viewTip;
    @Bindable
    protected com.example.travelofficial.fragment.HomeFragment.MyClick mLisenter;

    /**
     * Parameters follow the alphabetical order of the field names. Several share a type (for
     * example tvCityHome, tvText and tvTitle are all TextView), so a caller that swaps two of them
     * still compiles but fills the wrong fields.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionbarHome
        , com.youth.banner.Banner bannerHome
        , android.view.View baseline
        , android.widget.ImageView imagAddHome
        , android.widget.ImageView imagImage
        , android.widget.ImageView imagLocaleHome
        , android.widget.ImageView imagSearchHome
        , com.youth.banner.indicator.CircleIndicator indicatorHome
        , android.widget.LinearLayout llTitle
        , androidx.recyclerview.widget.RecyclerView recyclerHome
        , android.widget.RelativeLayout rlNearscene
        , android.widget.ScrollView scrollviewHome
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartrefreshHome
        , android.view.View temp
        , android.widget.TextView tvCityHome
        , android.widget.TextView tvText
        , android.widget.TextView tvTitle
        , android.view.View viewFillStatusbar
        , android.view.View viewTip
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarHome = actionbarHome;
        this.bannerHome = bannerHome;
        this.baseline = baseline;
        this.imagAddHome = imagAddHome;
        this.imagImage = imagImage;
        this.imagLocaleHome = imagLocaleHome;
        this.imagSearchHome = imagSearchHome;
        this.indicatorHome = indicatorHome;
        this.llTitle = llTitle;
        this.recyclerHome = recyclerHome;
        this.rlNearscene = rlNearscene;
        this.scrollviewHome = scrollviewHome;
        this.smartrefreshHome = smartrefreshHome;
        this.temp = temp;
        this.tvCityHome = tvCityHome;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.viewFillStatusbar = viewFillStatusbar;
        this.viewTip = viewTip;
    }

    public abstract void setLisenter(@Nullable com.example.travelofficial.fragment.HomeFragment.MyClick lisenter);
}
