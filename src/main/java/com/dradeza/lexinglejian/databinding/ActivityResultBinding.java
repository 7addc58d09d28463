/*
 * Declares the typed binding for the result screen, which exposes a recycler list, a title bar and
 * a tip text, with factories that inflate or bind the activity_result layout; it has no bindable
 * variables.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.lexinglejian.R;

public abstract class ActivityResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerResult;
    @NonNull
    public final View titlebar;
    @NonNull
    public final TextView tvTipResult;

    /**
     * The views are assigned by position, so subclasses pass them in this order.
     */
    protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerResult, View titlebar, TextView tvTipResult) {
        // The local field count is passed through to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerResult = recyclerResult;
        this.titlebar = titlebar;
        this.tvTipResult = tvTipResult;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so no parent layout parameters apply.
        return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, null, false, component);
    }
    @NonNull
    public static ActivityResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_result layout, or the cast fails.
        return (ActivityResultBinding)bind(component, view, R.layout.activity_result);
    }
}
