/*
 * Base binding for the activity_map_chose_address layout. It holds twelve final view references:
 * the MapView, a search field and its containers, a RecyclerView, a bottom panel, cancel and OK
 * controls, and the location views. It also holds a MapChoseAddressActivity.MyClick handler in
 * mListener. Static factories inflate the layout or bind an existing view. The non-deprecated
 * overloads fill in DataBindingUtil's default component and delegate to deprecated overloads,
 * which pass the layout id to ViewDataBinding. Subclasses implement setListener to store the
 * handler.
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
 * Field types come from the layout, not from the names. rlBottomMapChoseAddress is a LinearLayout,
 * and tvCancelMapChoseMap is a plain View that needs a cast before any TextView method is used.
 */
public abstract class ActivityMapChoseAddressBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText editSearchMapChoseAddress;
    @NonNull
    public final android.widget.LinearLayout llSearchInputMapChoseAddress;
    @NonNull
    public final android.widget.LinearLayout llSearchMapChoseAddress;
    @NonNull
    public final com.amap.api.maps.MapView mapview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMapChoseAddress;
    @NonNull
    public final android.widget.LinearLayout rlBottomMapChoseAddress;
    @NonNull
    public final android.view.View statusbarMap;
    @NonNull
    public final android.widget.TextView tvCancelEditMapChoseAddress;
    @NonNull
    public final android.view.View tvCancelMapChoseMap;
    @NonNull
    public final android.widget.TextView tvOkMapChoseMap;
    @NonNull
    public final android.view.View viewCenterLocalMapChoseAddress;
    /**
     * Typed as the app's CustomImageView, so code reading it gets that class without a cast.
     */
    @NonNull
    public final com.dradeza.lexinglejian.view.CustomImageView viewIconLocal;
  @Bindable
  protected com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick mListener;

  /**
   * The twelve views arrive positionally, so a subclass must pass them in exactly this parameter
   * order.
   */
  protected ActivityMapChoseAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText editSearchMapChoseAddress,
      android.widget.LinearLayout llSearchInputMapChoseAddress,
      android.widget.LinearLayout llSearchMapChoseAddress, com.amap.api.maps.MapView mapview,
      androidx.recyclerview.widget.RecyclerView recyclerMapChoseAddress,
      android.widget.LinearLayout rlBottomMapChoseAddress, android.view.View statusbarMap,
      android.widget.TextView tvCancelEditMapChoseAddress, android.view.View tvCancelMapChoseMap,
      android.widget.TextView tvOkMapChoseMap, android.view.View viewCenterLocalMapChoseAddress,
      com.dradeza.lexinglejian.view.CustomImageView viewIconLocal) {
    // The superclass receives the component, root and observed-field count before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearchMapChoseAddress = editSearchMapChoseAddress;
    this.llSearchInputMapChoseAddress = llSearchInputMapChoseAddress;
    this.llSearchMapChoseAddress = llSearchMapChoseAddress;
    this.mapview = mapview;
    this.recyclerMapChoseAddress = recyclerMapChoseAddress;
    this.rlBottomMapChoseAddress = rlBottomMapChoseAddress;
    this.statusbarMap = statusbarMap;
    this.tvCancelEditMapChoseAddress = tvCancelEditMapChoseAddress;
    this.tvCancelMapChoseMap = tvCancelMapChoseMap;
    this.tvOkMapChoseMap = tvOkMapChoseMap;
    this.viewCenterLocalMapChoseAddress = viewCenterLocalMapChoseAddress;
    this.viewIconLocal = viewIconLocal;
  }

  /**
   * Return the attached data, or null if the variable is not assigned.
   *
   * @attribute name listener
   * @return The attached variable.
   */
  @Nullable
  public com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick getListener() {
    return mListener;
  }

  /**
   * Set the variable value.
   *
   * @attribute name listener
   * @attribute type com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick
   * @param listener the variable set to the variable in layout
   */
  public abstract void setListener(@Nullable com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick listener);

  @NonNull
  public static ActivityMapChoseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return ActivityMapChoseAddressBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapChoseAddressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // With a null parent, the XML root's layout_ attributes are dropped. The cast assumes
    // activity_map_chose_address maps to this binding type.
    return (ActivityMapChoseAddressBinding)ViewDataBinding.inflateInternal(inflater, com.dradeza.lexinglejian.R.layout.activity_map_chose_address, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMapChoseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is added to it.
    return ActivityMapChoseAddressBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapChoseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id passed here must be the one this binding type belongs to, or the cast fails.
    return (ActivityMapChoseAddressBinding)ViewDataBinding.inflateInternal(inflater, com.dradeza.lexinglejian.R.layout.activity_map_chose_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMapChoseAddressBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_map_chose_address.
    return ActivityMapChoseAddressBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapChoseAddressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding uses the layout id to pick the binding class for the given view.
    return (ActivityMapChoseAddressBinding)bind(bindingComponent, view, com.dradeza.lexinglejian.R.layout.activity_map_chose_address);
  }
}
