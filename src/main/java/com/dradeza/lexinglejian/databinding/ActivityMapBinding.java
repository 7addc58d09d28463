/*
 * Base binding for the activity_map layout. It holds seven final view references, including the
 * MapView, plus a MapActivity.MyClick handler stored in mListener. Its static factories either
 * inflate the layout or bind an existing view. The two-argument and three-argument inflate
 * overloads, and the one-argument bind, pass DataBindingUtil's default component to deprecated
 * overloads. Those overloads give ViewDataBinding the activity_map layout id so it builds the
 * concrete subclass. Subclasses implement setListener, which must store the handler.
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
 * All view fields are final and set once in the constructor.
 */
public abstract class ActivityMapBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llControlMap;
    @NonNull
    public final com.amap.api.maps.MapView mapview;
    @NonNull
    public final android.view.View statusbarMap;
    @NonNull
    public final android.view.View viewCloseMap;
    @NonNull
    public final android.view.View viewIconLocal;
    @NonNull
    public final android.view.View viewIconZoomdown;
    @NonNull
    public final android.view.View viewIconZoomup;
  @Bindable
  protected com.dradeza.lexinglejian.map.MapActivity.MyClick mListener;

  /**
   * Subclasses pass views positionally, so the argument order must match these parameters exactly.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llControlMap, com.amap.api.maps.MapView mapview
      , android.view.View statusbarMap, android.view.View viewCloseMap, android.view.View viewIconLocal
      , android.view.View viewIconZoomdown, android.view.View viewIconZoomup
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llControlMap = llControlMap;
    this.mapview = mapview;
    this.statusbarMap = statusbarMap;
    this.viewCloseMap = viewCloseMap;
    this.viewIconLocal = viewIconLocal;
    this.viewIconZoomdown = viewIconZoomdown;
    this.viewIconZoomup = viewIconZoomup;
  }

  /**
   * Return the attached data, or null if the variable is not assigned.
   *
   * @attribute name listener
   * @return The attached variable.
   */
  @Nullable
  public com.dradeza.lexinglejian.map.MapActivity.MyClick getListener() {
    return mListener;
  }

  /**
   * Set the variable value.
   *
   * @attribute name listener
   * @attribute type com.dradeza.lexinglejian.map.MapActivity.MyClick
   * @param listener the variable set to the variable in layout
   */
  public abstract void setListener(@Nullable com.dradeza.lexinglejian.map.MapActivity.MyClick listener);

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return ActivityMapBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // A null parent means the XML root's layout_ attributes are not applied. The cast assumes
    // activity_map maps to this binding type.
    return (ActivityMapBinding)ViewDataBinding.inflateInternal(inflater, com.dradeza.lexinglejian.R.layout.activity_map, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
    // root provides layout params, and attachToRoot controls whether the inflated view is added to
    // root.
    return ActivityMapBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMapBinding)ViewDataBinding.inflateInternal(inflater, com.dradeza.lexinglejian.R.layout.activity_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_map instead of inflating a new one.
    return ActivityMapBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding choose the binding class for this view.
    return (ActivityMapBinding)bind(bindingComponent, view, com.dradeza.lexinglejian.R.layout.activity_map);
  }
}
