/*
 * Gives typed access to the views of the activity_collect layout: an empty-state LinearLayout, a
 * RecyclerView inside a SmartRefreshLayout, and a title bar view. Instances come from inflate,
 * which builds R.layout.activity_collect, or from bind, which wraps a root view inflated
 * elsewhere. The shorter overloads pass DataBindingUtil.getDefaultComponent() to the longer ones.
 * No bindable variables are declared, so code that uses this binding sets up the list and refresh
 * behaviour itself through these fields.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.lexinglejian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyUpload;

  @NonNull
  public final RecyclerView recyclerCollect;

  @NonNull
  public final SmartRefreshLayout refreshCollect;

  @NonNull
  public final View titlebar;

  /**
   * Stores each view handed over by the concrete subclass in its final field unchanged; the
   * parameter order must match the order the subclass uses.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmptyUpload, RecyclerView recyclerCollect, SmartRefreshLayout refreshCollect,
      View titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyUpload = llEmptyUpload;
    this.recyclerCollect = recyclerCollect;
    this.refreshCollect = refreshCollect;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the layout is added to root as well as
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the root unattached.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Only succeeds on a view whose layout is activity_collect, since the result is cast to this
    // type.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
