/*
 * Declares the typed binding for the product info screen: public fields for its rows, title bar
 * and version text, a bindable MyClick listener, and static factories that inflate or bind the
 * activity_product_info layout. The concrete subclass supplies setLisenter and the click wiring.
 * Every inflate and bind overload without a component argument forwards to its deprecated twin
 * with the default binding component.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.ui.ProductInfoActivity;

public abstract class ActivityProductInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlCheckVersionProduct;
    @NonNull
    public final RelativeLayout rlMarkerProduct;
    @NonNull
    public final RelativeLayout rlPrivateProduct;
    @NonNull
    public final RelativeLayout rlProtocolProduct;
    @NonNull
    public final RelativeLayout rlVersionCodeProduct;
    @NonNull
    public final View titlebar;
    @NonNull
    public final TextView tvVersionProduct;
    @NonNull
    public final View viewRightCheckVersionProduct;
    @NonNull
    public final View viewRightMarkerProduct;
    @NonNull
    public final View viewRightPrivateProduct;
    @NonNull
    public final View viewRightProtocolProduct;
    /**
     * Bindable listener read by the click handlers; null until setLisenter is called.
     */
    @Bindable
    protected ProductInfoActivity.MyClick mLisenter;

    /**
     * The views are taken by position in alphabetical order of the field names, so a subclass must
     * pass them in exactly that order.
     */
    protected ActivityProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rlCheckVersionProduct, RelativeLayout rlMarkerProduct,
        RelativeLayout rlPrivateProduct, RelativeLayout rlProtocolProduct,
        RelativeLayout rlVersionCodeProduct, View titlebar, TextView tvVersionProduct,
        View viewRightCheckVersionProduct, View viewRightMarkerProduct,
        View viewRightPrivateProduct, View viewRightProtocolProduct) {
        // The local field count is the number of observable fields this binding tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCheckVersionProduct = rlCheckVersionProduct;
        this.rlMarkerProduct = rlMarkerProduct;
        this.rlPrivateProduct = rlPrivateProduct;
        this.rlProtocolProduct = rlProtocolProduct;
        this.rlVersionCodeProduct = rlVersionCodeProduct;
        this.titlebar = titlebar;
        this.tvVersionProduct = tvVersionProduct;
        this.viewRightCheckVersionProduct = viewRightCheckVersionProduct;
        this.viewRightMarkerProduct = viewRightMarkerProduct;
        this.viewRightPrivateProduct = viewRightPrivateProduct;
        this.viewRightProtocolProduct = viewRightProtocolProduct;
    }

    /**
     * Implementations store the listener and mark the binding dirty; passing null leaves clicks
     * without a handler.
     */
    public abstract void setLisenter(@Nullable ProductInfoActivity.MyClick Lisenter);

    @Nullable
    public ProductInfoActivity.MyClick getLisenter() {
        return mLisenter;
    }

    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding cast to this type; with
        // attachToRoot true the new view is added to root.
        return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as passing a null root with attachToRoot false.
        return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, null, false, component);
    }
    @NonNull
    public static ActivityProductInfoBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_product_info layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a different layout whose binding is not of
        // this type.
        return (ActivityProductInfoBinding)bind(component, view, R.layout.activity_product_info);
    }
}
