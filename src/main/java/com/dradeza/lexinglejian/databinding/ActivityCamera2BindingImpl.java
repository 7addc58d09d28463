/*
 * Connects the four control images of the activity_camera2 layout to the handler stored in
 * mLisenter. The constructor maps the inflated views into a nine-slot array and hands them to the
 * parent. It then creates four OnClickListener objects numbered 1 to 4 and calls invalidateAll.
 * executeBindings attaches those listeners to the images, and each tap returns through
 * _internalCallbackOnClick, which picks the handler method by number. mDirtyFlags, guarded by
 * synchronized(this), records pending work: bit 0x1 for a new handler and bit 0x2 for a full
 * refresh.
 */
package com.dradeza.lexinglejian.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.camera.Camera2Activity;
import com.dradeza.lexinglejian.generated.callback.OnClickListener;

public class ActivityCamera2BindingImpl extends ActivityCamera2Binding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but no bound attribute get fixed slots 5 to 8 in the array built by
    // mapBindings; slots 0 to 4 hold the root and the four clickable images.
    sViewsWithIds.put(R.id.camera, 5);
    sViewsWithIds.put(R.id.focus_view, 6);
    sViewsWithIds.put(R.id.imageview, 7);
    sViewsWithIds.put(R.id.tv_tip_camera, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback54;
  @Nullable
  private final android.view.View.OnClickListener mCallback52;
  @Nullable
  private final android.view.View.OnClickListener mCallback53;
  @Nullable
  private final android.view.View.OnClickListener mCallback51;

  public ActivityCamera2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array: the root plus eight views, matching indices 0 through 8
    // read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityCamera2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.otaliastudios.cameraview.CameraView) bindings[5]
        , (com.dradeza.lexinglejian.camera.FocusImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        );
    // Once the views are mapped, the tags used to find them are cleared; the id-only views in
    // slots 5 to 8 are not touched.
    this.imagAlbumCamera.setTag(null);
    this.imagExchangeCamera.setTag(null);
    this.imagTackphotoCamera.setTag(null);
    this.imgBackCamera.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same root can find it.
    setRootTag(root);
    // listeners
    mCallback54 = new OnClickListener(this, 4);
    mCallback52 = new OnClickListener(this, 2);
    mCallback53 = new OnClickListener(this, 3);
    mCallback51 = new OnClickListener(this, 1);
    // Sets the full-refresh bit so the first binding pass attaches all four listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so a pending 0x1 is replaced; executeBindings acts only on
        // 0x2, so nothing is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted; a value of the wrong type makes the cast throw
    // ClassCastException, and any other id returns false with no change.
    if (1 == variableId) {
      setLisenter((com.dradeza.lexinglejian.camera.Camera2Activity.MyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLisenter(@Nullable Camera2Activity.MyClick Lisenter) {
    // Click callbacks read mLisenter at the moment of the tap, so a new handler takes effect on
    // the next tap even before the scheduled rebind runs.
    this.mLisenter = Lisenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding observes no fields, so reported changes are never turned into a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made while this pass runs
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dradeza.lexinglejian.camera.Camera2Activity.MyClick lisenter = mLisenter;
    // Listeners are attached only on a full refresh; a handler change (0x1) needs no rewiring.
    // Example: after the constructor the flags are 0x2, so all four are attached; a later
    // setLisenter sets only 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

      // Pairs each image with its listener: album 2, exchange 4, take photo 3, back 1.
      this.imagAlbumCamera.setOnClickListener(mCallback52);
      this.imagExchangeCamera.setOnClickListener(mCallback54);
      this.imagTackphotoCamera.setOnClickListener(mCallback53);
      this.imgBackCamera.setOnClickListener(mCallback51);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.Camera2Activity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        // With no handler set, the tap is ignored.
        if (lisenterJavaLangObjectNull) {




          lisenter.back();
        }
        break;
      }
      // Number 2 belongs to imagAlbumCamera; numbers 3 and 4 below belong to imagTackphotoCamera
      // and imagExchangeCamera.
      case 2: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.Camera2Activity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        if (lisenterJavaLangObjectNull) {




          lisenter.goAlbum();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.Camera2Activity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        if (lisenterJavaLangObjectNull) {




          lisenter.takePic();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.Camera2Activity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        if (lisenterJavaLangObjectNull) {




          lisenter.exchage();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lisenter
      flag 1 (0x2L): null
    flag mapping end*/
}
