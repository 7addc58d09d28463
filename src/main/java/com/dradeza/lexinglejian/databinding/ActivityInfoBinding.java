/*
 * Declares the user info screen's public views, the avatar, the title bar and four info texts, and
 * the lisenter variable with a getter and an abstract setter. The constructor stores the views
 * once; the subclass implements the setter and routes clicks to the lisenter.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_info and the lisenter variable.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView circleimage;
    @NonNull
    public final android.view.View titlebar;
    @NonNull
    public final android.widget.TextView tvBirthdayInfo;
    @NonNull
    public final android.widget.TextView tvNicknameInfo;
    @NonNull
    public final android.widget.TextView tvPhoneInfo;
    @NonNull
    public final android.widget.TextView tvSexInfo;
    /**
     * This stays null until a lisenter is set, and clicks are ignored while it is null.
     */
    @Bindable
    protected com.dradeza.lexinglejian.ui.UserInfoActivity.MyClick mLisenter;

    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView circleimage
        , android.view.View titlebar
        , android.widget.TextView tvBirthdayInfo
        , android.widget.TextView tvNicknameInfo
        , android.widget.TextView tvPhoneInfo
        , android.widget.TextView tvSexInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleimage = circleimage;
        this.titlebar = titlebar;
        this.tvBirthdayInfo = tvBirthdayInfo;
        this.tvNicknameInfo = tvNicknameInfo;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvSexInfo = tvSexInfo;
    }

    /**
     * Returns the field as it stands, which is null if no lisenter was set.
     */
    @Nullable
    public com.dradeza.lexinglejian.ui.UserInfoActivity.MyClick getLisenter() {
        return mLisenter;
    }

    /**
     * The subclass stores the value, flags it and schedules a rebind.
     */
    public abstract void setLisenter(@Nullable com.dradeza.lexinglejian.ui.UserInfoActivity.MyClick lisenter);
}
