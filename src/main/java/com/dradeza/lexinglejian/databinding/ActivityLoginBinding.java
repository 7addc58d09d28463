/*
 * Holds the views of the login layout and one bindable click-handler variable. A concrete subclass
 * inflates the layout, passes the found views up through the protected constructor, and implements
 * setLisenter to store and publish the handler. Callers get the views through the public final
 * fields and read the current handler through getLisenter.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_login and the lisenter variable; the concrete binding routes the clicks.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned exactly once, in the constructor, from the view the
     * subclass found for that id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLogin;
    @NonNull
    public final android.widget.EditText editCodeLogin;
    @NonNull
    public final android.widget.EditText editDistinguishLogin;
    @NonNull
    public final android.widget.EditText editPhoneLogin;
    @NonNull
    public final android.widget.ImageView imagHeadiconLogin;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.RelativeLayout rlCodeLogin;
    @NonNull
    public final android.widget.TextView tvDistinguishLogin;
    @NonNull
    public final android.widget.TextView tvGetCodeLogin;
    @NonNull
    public final android.widget.TextView tvPhoneLogin;
    @NonNull
    public final android.widget.TextView tvProtocolLogin;
    @NonNull
    public final android.view.View viewCheckLogin;
    @NonNull
    public final android.view.View viewCloseLogin;
    @NonNull
    public final android.view.View viewDistinguishLineLogin;
    @NonNull
    public final android.view.View viewPhoneLineLogin;
    @Bindable
    protected com.dradeza.lexinglejian.ui.LoginActivity.MyClick mLisenter;

    /**
     * The parent constructor runs first with the binding component, the root view and the count of
     * observed local fields. Then every view argument is copied into its field in the order the
     * parameters list them, so a subclass must pass its views in exactly that order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnLogin
        , android.widget.EditText editCodeLogin
        , android.widget.EditText editDistinguishLogin
        , android.widget.EditText editPhoneLogin
        , android.widget.ImageView imagHeadiconLogin
        , android.view.View line1
        , android.view.View line2
        , android.widget.RelativeLayout rlCodeLogin
        , android.widget.TextView tvDistinguishLogin
        , android.widget.TextView tvGetCodeLogin
        , android.widget.TextView tvPhoneLogin
        , android.widget.TextView tvProtocolLogin
        , android.view.View viewCheckLogin
        , android.view.View viewCloseLogin
        , android.view.View viewDistinguishLineLogin
        , android.view.View viewPhoneLineLogin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.editCodeLogin = editCodeLogin;
        this.editDistinguishLogin = editDistinguishLogin;
        this.editPhoneLogin = editPhoneLogin;
        this.imagHeadiconLogin = imagHeadiconLogin;
        this.line1 = line1;
        this.line2 = line2;
        this.rlCodeLogin = rlCodeLogin;
        this.tvDistinguishLogin = tvDistinguishLogin;
        this.tvGetCodeLogin = tvGetCodeLogin;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvProtocolLogin = tvProtocolLogin;
        this.viewCheckLogin = viewCheckLogin;
        this.viewCloseLogin = viewCloseLogin;
        this.viewDistinguishLineLogin = viewDistinguishLineLogin;
        this.viewPhoneLineLogin = viewPhoneLineLogin;
    }

    /**
     * Returns whatever setLisenter last stored, or null before any call, so callers must handle a
     * missing handler.
     */
    @Nullable
    public com.dradeza.lexinglejian.ui.LoginActivity.MyClick getLisenter() {
        return mLisenter;
    }

    /**
     * Subclasses store the handler in mLisenter and schedule a rebind; null is allowed and clears
     * the handler.
     */
    public abstract void setLisenter(@Nullable com.dradeza.lexinglejian.ui.LoginActivity.MyClick lisenter);
}
