/*
 * Holds the two views of the security layout, set once by the subclass constructor.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_security.
 */
public abstract class ActivitySecurityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlLoginout;
    @NonNull
    public final android.view.View titlebar;

    protected ActivitySecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rlLoginout
        , android.view.View titlebar
        ) {
        // The parent is initialized first, then both views are stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLoginout = rlLoginout;
        this.titlebar = titlebar;
    }
}
