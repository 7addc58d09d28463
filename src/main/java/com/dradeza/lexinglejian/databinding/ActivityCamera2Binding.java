/*
 * Gives typed access to the views of the activity_camera2 layout, namely the camera preview, a
 * focus indicator, four control images, a plain image and a tip text, plus a bindable click
 * handler of type Camera2Activity.MyClick. The static inflate overloads build the view tree from
 * R.layout.activity_camera2, and the bind overloads wrap a view that was already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the ones
 * that take it. A concrete subclass implements setLisenter, which stores the handler in mLisenter,
 * and getLisenter reads that field back.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.camera.Camera2Activity;
import com.dradeza.lexinglejian.camera.FocusImageView;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCamera2Binding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final ImageView imagAlbumCamera;

  @NonNull
  public final ImageView imagExchangeCamera;

  @NonNull
  public final ImageView imagTackphotoCamera;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgBackCamera;

  @NonNull
  public final TextView tvTipCamera;

  /**
   * Handler called when a control image is tapped; it stays null until setLisenter runs, and
   * getLisenter returns it without a check.
   */
  @Bindable
  protected Camera2Activity.MyClick mLisenter;

  /**
   * Takes views the subclass has already pulled out of the inflated layout and stores each
   * unchanged in its final field; _localFieldCount goes straight to the ViewDataBinding
   * constructor.
   */
  protected ActivityCamera2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, FocusImageView focusView, ImageView imagAlbumCamera,
      ImageView imagExchangeCamera, ImageView imagTackphotoCamera, ImageView imageview,
      ImageView imgBackCamera, TextView tvTipCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.focusView = focusView;
    this.imagAlbumCamera = imagAlbumCamera;
    this.imagExchangeCamera = imagExchangeCamera;
    this.imagTackphotoCamera = imagTackphotoCamera;
    this.imageview = imageview;
    this.imgBackCamera = imgBackCamera;
    this.tvTipCamera = tvTipCamera;
  }

  /**
   * Implemented by the concrete binding, which also records the change and schedules a rebind.
   */
  public abstract void setLisenter(@Nullable Camera2Activity.MyClick lisenter);

  @Nullable
  public Camera2Activity.MyClick getLisenter() {
    return mLisenter;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot decides
    // whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCamera2Binding>inflateInternal(inflater, R.layout.activity_camera2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root belongs to no view
    // group until the caller adds it.
    return ViewDataBinding.<ActivityCamera2Binding>inflateInternal(inflater, R.layout.activity_camera2, null, false, component);
  }

  public static ActivityCamera2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCamera2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_camera2 layout.
    return (ActivityCamera2Binding)bind(component, view, R.layout.activity_camera2);
  }
}
