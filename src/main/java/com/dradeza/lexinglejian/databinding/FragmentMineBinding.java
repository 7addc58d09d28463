/*
 * Abstract binding for the fragment_mine layout. It holds final references to sixteen views and a
 * bindable MineFragment.MyClick handler, which a subclass sets through setLisenter. The static
 * inflate and bind methods create a new instance or attach one to an existing view. The overloads
 * without a component pass DataBindingUtil's default component on to the component-taking
 * overloads, which call inflateInternal or bind with R.layout.fragment_mine.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.meldator.lexinglejian.fragment.MineFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleimag;

  @NonNull
  public final FrameLayout flTopMine;

  @NonNull
  public final ImageView imagSexMine;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCollectMine;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogined;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llUploadMine;

  @NonNull
  public final View temp;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvNameMine;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewRightArrow;

  @Bindable
  protected MineFragment.MyClick mLisenter;

  /**
   * The subclass passes every view already cast from its mapped array, so the parameter order must
   * match its argument list exactly.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleimag, FrameLayout flTopMine, ImageView imagSexMine,
      LinearLayout llAbout, LinearLayout llCollectMine, LinearLayout llFeedback,
      LinearLayout llLogined, LinearLayout llSafe, LinearLayout llUploadMine, View temp,
      TextView tvCollect, TextView tvNameMine, TextView tvNoLogin, TextView tvUpload,
      View viewMiddle, View viewRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleimag = circleimag;
    this.flTopMine = flTopMine;
    this.imagSexMine = imagSexMine;
    this.llAbout = llAbout;
    this.llCollectMine = llCollectMine;
    this.llFeedback = llFeedback;
    this.llLogined = llLogined;
    this.llSafe = llSafe;
    this.llUploadMine = llUploadMine;
    this.temp = temp;
    this.tvCollect = tvCollect;
    this.tvNameMine = tvNameMine;
    this.tvNoLogin = tvNoLogin;
    this.tvUpload = tvUpload;
    this.viewMiddle = viewMiddle;
    this.viewRightArrow = viewRightArrow;
  }

  /**
   * The implementation stores the handler, flags it dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setLisenter(@Nullable MineFragment.MyClick lisenter);

  @Nullable
  public MineFragment.MyClick getLisenter() {
    return mLisenter;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters that depend on a parent are not
   * applied.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine instead of inflating a new one.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, which is narrowed here to this layout's type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
