/*
 * Gives typed access to the views of the activity_chose_page layout: a create button, a title bar
 * view and a WheelView. Callers get an instance from inflate, which builds
 * R.layout.activity_chose_page, or from bind, which wraps an existing root view. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). No variables are declared, so
 * callers work directly with the three view fields.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.dradeza.lexinglejian.R;

public abstract class ActivityChosePageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreateChose;

  @NonNull
  public final View titlebar;

  @NonNull
  public final WheelView wheel2;

  /**
   * Receives the views the concrete subclass pulled from the layout and stores them in the final
   * fields without checks.
   */
  protected ActivityChosePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreateChose, View titlebar, WheelView wheel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateChose = btnCreateChose;
    this.titlebar = titlebar;
    this.wheel2 = wheel2;
  }

  @NonNull
  public static ActivityChosePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChosePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChosePageBinding>inflateInternal(inflater, R.layout.activity_chose_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChosePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChosePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must place the returned root.
    return ViewDataBinding.<ActivityChosePageBinding>inflateInternal(inflater, R.layout.activity_chose_page, null, false, component);
  }

  public static ActivityChosePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChosePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_chose_page layout for the cast to succeed.
    return (ActivityChosePageBinding)bind(component, view, R.layout.activity_chose_page);
  }
}
