/*
 * Abstract binding for the recycler_content_style1 layout. It holds final references to eight
 * views and declares no bindable variables, so callers fill the views directly. The static inflate
 * and bind methods build or attach an instance. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that call inflateInternal or bind with
 * R.layout.recycler_content_style1.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.view.CustomImageView;

public abstract class RecyclerContentStyle1Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imagIconRecycler;

  @NonNull
  public final CustomImageView imagRecycler;

  @NonNull
  public final RecyclerView rcTipRecycler;

  @NonNull
  public final TextView tvAuthorRecycler;

  @NonNull
  public final TextView tvDesRecycler;

  @NonNull
  public final TextView tvSubTitleRecycler;

  @NonNull
  public final TextView tvTitleRecycler;

  /**
   * A subclass passes each view already cast from its mapped array. The parameter order must match
   * that subclass's argument list, or views end up in the wrong fields.
   */
  protected RecyclerContentStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView imagIconRecycler, CustomImageView imagRecycler,
      RecyclerView rcTipRecycler, TextView tvAuthorRecycler, TextView tvDesRecycler,
      TextView tvSubTitleRecycler, TextView tvTitleRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.imagIconRecycler = imagIconRecycler;
    this.imagRecycler = imagRecycler;
    this.rcTipRecycler = rcTipRecycler;
    this.tvAuthorRecycler = tvAuthorRecycler;
    this.tvDesRecycler = tvDesRecycler;
    this.tvSubTitleRecycler = tvSubTitleRecycler;
    this.tvTitleRecycler = tvTitleRecycler;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static RecyclerContentStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerContentStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerContentStyle1Binding>inflateInternal(inflater, R.layout.recycler_content_style1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters that depend on a parent are not
   * applied.
   */
  @NonNull
  public static RecyclerContentStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerContentStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerContentStyle1Binding>inflateInternal(inflater, R.layout.recycler_content_style1, null, false, component);
  }

  /**
   * Wraps a view already inflated from recycler_content_style1 instead of inflating a new one.
   */
  public static RecyclerContentStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerContentStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library result is a general ViewDataBinding, which is narrowed to this layout's type.
    return (RecyclerContentStyle1Binding)bind(component, view, R.layout.recycler_content_style1);
  }
}
