/*
 * Gives typed access to the views of the activity_camera layout, which are a CameraX PreviewView,
 * a FocusImageView, four control images and a tip text, plus a bindable CameraActivity.MyClick
 * handler. Callers obtain an instance through inflate, which builds the layout from
 * R.layout.activity_camera, or through bind, which wraps a view already inflated. The short
 * overloads forward DataBindingUtil.getDefaultComponent() to the long ones. The handler is set
 * through the abstract setLisenter, implemented by the concrete binding, and read back with
 * getLisenter.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.camera.CameraActivity;
import com.dradeza.lexinglejian.camera.FocusImageView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final ImageView imagAlbumCamera;

  @NonNull
  public final ImageView imagExchangeCamera;

  @NonNull
  public final ImageView imagTackphotoCamera;

  @NonNull
  public final ImageView imgBackCamera;

  @NonNull
  public final PreviewView previewCamera;

  @NonNull
  public final TextView tvTipCamera;

  /**
   * Click handler; while it is null, the concrete binding ignores taps on the control images.
   */
  @Bindable
  protected CameraActivity.MyClick mLisenter;

  /**
   * Views are stored exactly as passed; the subclass must pass its mapped views in this parameter
   * order, or views land in the wrong fields and casts fail.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusImageView focusView, ImageView imagAlbumCamera, ImageView imagExchangeCamera,
      ImageView imagTackphotoCamera, ImageView imgBackCamera, PreviewView previewCamera,
      TextView tvTipCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusView = focusView;
    this.imagAlbumCamera = imagAlbumCamera;
    this.imagExchangeCamera = imagExchangeCamera;
    this.imagTackphotoCamera = imagTackphotoCamera;
    this.imgBackCamera = imgBackCamera;
    this.previewCamera = previewCamera;
    this.tvTipCamera = tvTipCamera;
  }

  public abstract void setLisenter(@Nullable CameraActivity.MyClick lisenter);

  @Nullable
  public CameraActivity.MyClick getLisenter() {
    return mLisenter;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when root is null, the inflated layout is not added
    // anywhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller is responsible for placing the returned
    // root.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is activity_camera; any other root fails the cast.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
