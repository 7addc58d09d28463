/*
 * Gives typed access to the views of the activity_detail layout, covering a Banner, loading and
 * no-network frames with their image and refresh text, several title and text views, and a back
 * view. It also holds a bindable DetailSceneActivity.MyClick handler. inflate builds
 * R.layout.activity_detail, and bind wraps a root view that is already inflated. The short
 * overloads hand DataBindingUtil.getDefaultComponent() to the long ones. The handler is set
 * through the abstract setLisenter, whose concrete implementation stores it in mLisenter, and it
 * is read back through getLisenter.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.ui.DetailSceneActivity;
import com.youth.banner.Banner;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerDetail;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flNoNet;

  @NonNull
  public final ImageView imagNoNet;

  @NonNull
  public final ImageView loadingDetail;

  @NonNull
  public final View playerDetail;

  @NonNull
  public final View statusbarDetail;

  @NonNull
  public final View temp;

  @NonNull
  public final View titleDesDetail;

  @NonNull
  public final View titleStoreDetail;

  @NonNull
  public final TextView tvDesDetail;

  @NonNull
  public final TextView tvLocaleDetail;

  @NonNull
  public final TextView tvNameDetail;

  @NonNull
  public final TextView tvNumDetail;

  @NonNull
  public final TextView tvRefreshNet;

  @NonNull
  public final TextView tvStoreDetail;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final View viewBackDetail;

  /**
   * Handler for this screen; it is null until setLisenter assigns it, and getLisenter returns
   * whatever is stored without checking.
   */
  @Bindable
  protected DetailSceneActivity.MyClick mLisenter;

  /**
   * The eighteen view parameters follow the fields in name order, from bannerDetail to
   * viewBackDetail; a subclass passing them in another order would put views in the wrong fields.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerDetail, FrameLayout flLoading, FrameLayout flNoNet, ImageView imagNoNet,
      ImageView loadingDetail, View playerDetail, View statusbarDetail, View temp,
      View titleDesDetail, View titleStoreDetail, TextView tvDesDetail, TextView tvLocaleDetail,
      TextView tvNameDetail, TextView tvNumDetail, TextView tvRefreshNet, TextView tvStoreDetail,
      TextView tvTipsDetail, View viewBackDetail) {
    // Only the binding component, root and _localFieldCount go to the parent; the views are kept
    // solely in the fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDetail = bannerDetail;
    this.flLoading = flLoading;
    this.flNoNet = flNoNet;
    this.imagNoNet = imagNoNet;
    this.loadingDetail = loadingDetail;
    this.playerDetail = playerDetail;
    this.statusbarDetail = statusbarDetail;
    this.temp = temp;
    this.titleDesDetail = titleDesDetail;
    this.titleStoreDetail = titleStoreDetail;
    this.tvDesDetail = tvDesDetail;
    this.tvLocaleDetail = tvLocaleDetail;
    this.tvNameDetail = tvNameDetail;
    this.tvNumDetail = tvNumDetail;
    this.tvRefreshNet = tvRefreshNet;
    this.tvStoreDetail = tvStoreDetail;
    this.tvTipsDetail = tvTipsDetail;
    this.viewBackDetail = viewBackDetail;
  }

  /**
   * Left to the concrete binding, which decides how a new handler is recorded and applied.
   */
  public abstract void setLisenter(@Nullable DetailSceneActivity.MyClick lisenter);

  @Nullable
  public DetailSceneActivity.MyClick getLisenter() {
    return mLisenter;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot controls whether root receives the
    // inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the layout through ViewDataBinding.inflateInternal, which returns the concrete
    // binding for R.layout.activity_detail as this abstract type.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not yet in any view group.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    // Uses the default component for a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_detail layout.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
