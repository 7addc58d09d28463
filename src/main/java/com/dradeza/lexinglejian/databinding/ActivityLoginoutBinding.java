/*
 * Base binding for the activity_loginout layout. It holds six final view references and a
 * LoginoutActivity.MyClick handler, and its static factories return itself whether they inflate
 * the layout or bind an existing view. The non-deprecated factories pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads give the activity_loginout layout id to
 * ViewDataBinding, which builds the concrete subclass. Subclasses must implement setLisenter so
 * that the handler is stored and a rebind is scheduled.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and set only in the constructor, so a binding keeps the same views for
 * its whole life.
 */
public abstract class ActivityLoginoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLoginout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editCodeLoginout;
    @NonNull
    public final android.widget.LinearLayout llTipsLoginout;
    @NonNull
    public final android.view.View titlebar;
    @NonNull
    public final android.widget.TextView tvCodeLoginout;
    @NonNull
    public final android.widget.TextView tvPhoneLoginout;
  @Bindable
  protected com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick mLisenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. View arguments must
   * come in exactly this order, because subclasses pass them positionally.
   */
  protected ActivityLoginoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatButton btnLoginout, androidx.appcompat.widget.AppCompatEditText editCodeLoginout
      , android.widget.LinearLayout llTipsLoginout, android.view.View titlebar
      , android.widget.TextView tvCodeLoginout, android.widget.TextView tvPhoneLoginout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginout = btnLoginout;
    this.editCodeLoginout = editCodeLoginout;
    this.llTipsLoginout = llTipsLoginout;
    this.titlebar = titlebar;
    this.tvCodeLoginout = tvCodeLoginout;
    this.tvPhoneLoginout = tvPhoneLoginout;
  }

  /**
   * Return the attached data, or null if the variable is not assigned.
   *
   * @attribute name lisenter
   * @return The attached variable.
   */
  @Nullable
  public com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick getLisenter() {
    return mLisenter;
  }

  /**
   * Set the variable value.
   *
   * @attribute name lisenter
   * @attribute type com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick
   * @param lisenter the variable set to the variable in layout
   */
  public abstract void setLisenter(@Nullable com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick lisenter);

  @NonNull
  public static ActivityLoginoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload.
    return ActivityLoginoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // With a null parent, the layout_ attributes of the XML root are not applied. The cast assumes
    // activity_loginout maps to this binding type.
    return (ActivityLoginoutBinding)ViewDataBinding.inflateInternal(inflater, com.dradeza.lexinglejian.R.layout.activity_loginout, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLoginoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to it.
    return ActivityLoginoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLoginoutBinding)ViewDataBinding.inflateInternal(inflater, com.dradeza.lexinglejian.R.layout.activity_loginout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_loginout instead of inflating a new one.
    return ActivityLoginoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for this view.
    return (ActivityLoginoutBinding)bind(bindingComponent, view, com.dradeza.lexinglejian.R.layout.activity_loginout);
  }
}
