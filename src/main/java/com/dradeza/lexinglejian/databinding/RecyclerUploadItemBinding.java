/*
 * Abstract binding for the recycler_upload_item layout. It holds final references to six views and
 * no bindable variables, so callers set the views' content directly. The inflate overloads and the
 * bind overloads create or attach an instance. Calls without a component pass DataBindingUtil's
 * default component on to the overloads that use R.layout.recycler_upload_item.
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

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.view.CustomImageView;

public abstract class RecyclerUploadItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView imageUpload;

  @NonNull
  public final View middleLineUpload;

  @NonNull
  public final TextView tvNameUpload;

  @NonNull
  public final TextView tvStatusUpload;

  @NonNull
  public final TextView tvTimeUpload;

  @NonNull
  public final View viewStatusErrorUpload;

  /**
   * A subclass supplies each view already cast. The argument order must match these parameters
   * exactly.
   */
  protected RecyclerUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView imageUpload, View middleLineUpload, TextView tvNameUpload,
      TextView tvStatusUpload, TextView tvTimeUpload, View viewStatusErrorUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUpload = imageUpload;
    this.middleLineUpload = middleLineUpload;
    this.tvNameUpload = tvNameUpload;
    this.tvStatusUpload = tvStatusUpload;
    this.tvTimeUpload = tvTimeUpload;
    this.viewStatusErrorUpload = viewStatusErrorUpload;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static RecyclerUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerUploadItemBinding>inflateInternal(inflater, R.layout.recycler_upload_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static RecyclerUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerUploadItemBinding>inflateInternal(inflater, R.layout.recycler_upload_item, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from recycler_upload_item instead of inflating a new
   * one.
   */
  public static RecyclerUploadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerUploadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general ViewDataBinding result to this layout's type.
    return (RecyclerUploadItemBinding)bind(component, view, R.layout.recycler_upload_item);
  }
}
