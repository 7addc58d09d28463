/*
 * Declares the feedback screen's public view fields and the lisenter variable that handles its
 * clicks. The constructor stores each view once. The setter is left to the subclass, which also
 * flags the change and requests a rebind.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_feedback and the lisenter variable.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editSuggestFeedback;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFeedback;
    @NonNull
    public final android.widget.RadioGroup rgFeedback;
    @NonNull
    public final android.view.View titlebar;
    @NonNull
    public final android.widget.TextView tvNumFeedback;
    @NonNull
    public final android.widget.TextView tvQqFeedback;
    @NonNull
    public final android.widget.TextView tvWechatFeedback;
    @Bindable
    protected com.dradeza.lexinglejian.ui.FeedbackActivity.MyClick mLisenter;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editSuggestFeedback
        , androidx.recyclerview.widget.RecyclerView recyclerFeedback
        , android.widget.RadioGroup rgFeedback
        , android.view.View titlebar
        , android.widget.TextView tvNumFeedback
        , android.widget.TextView tvQqFeedback
        , android.widget.TextView tvWechatFeedback
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSuggestFeedback = editSuggestFeedback;
        this.recyclerFeedback = recyclerFeedback;
        this.rgFeedback = rgFeedback;
        this.titlebar = titlebar;
        this.tvNumFeedback = tvNumFeedback;
        this.tvQqFeedback = tvQqFeedback;
        this.tvWechatFeedback = tvWechatFeedback;
    }

    /**
     * ActivityFeedbackBindingImpl implements this: it stores the value, marks it dirty and
     * notifies observers.
     */
    public abstract void setLisenter(@Nullable com.dradeza.lexinglejian.ui.FeedbackActivity.MyClick lisenter);
}
