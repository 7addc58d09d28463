/*
 * Wires the four control images of the activity_camera layout to the handler kept in mLisenter.
 * mapBindings fills an eight-slot array, the parent constructor receives the typed views, and four
 * OnClickListener objects numbered 1 to 4 are made. invalidateAll sets bit 0x2, and the next
 * executeBindings attaches those listeners. A tap then enters _internalCallbackOnClick, which
 * calls back, toAlbum, takePhoto or exchangeCamera according to the number. Access to mDirtyFlags
 * is synchronized on this binding, with 0x1 marking a new handler and 0x2 a full refresh.
 */
package com.dradeza.lexinglejian.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.camera.CameraActivity;
import com.dradeza.lexinglejian.generated.callback.OnClickListener;

public class ActivityCameraBindingImpl extends ActivityCameraBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 7 hold the preview, focus view and tip text, which have ids but no bound
    // attribute; slots 0 to 4 are the root and the four images.
    sViewsWithIds.put(R.id.preview_camera, 5);
    sViewsWithIds.put(R.id.focus_view, 6);
    sViewsWithIds.put(R.id.tv_tip_camera, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback12;
  @Nullable
  private final android.view.View.OnClickListener mCallback13;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  public ActivityCameraBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven views, matching indices 0 through 7 below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dradeza.lexinglejian.camera.FocusImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.camera.view.PreviewView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // The tags that let mapBindings find these four images and the root are reset to null once
    // they are mapped.
    this.imagAlbumCamera.setTag(null);
    this.imagExchangeCamera.setTag(null);
    this.imagTackphotoCamera.setTag(null);
    this.imgBackCamera.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new OnClickListener(this, 3);
    mCallback13 = new OnClickListener(this, 4);
    mCallback10 = new OnClickListener(this, 1);
    mCallback11 = new OnClickListener(this, 2);
    // Marks the full refresh so the first pass attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 alone, which is the only bit executeBindings acts on.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any flag bit remains set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the handler variable; other ids return false, and a value of another type throws
    // ClassCastException at the cast.
    if (1 == variableId) {
      setLisenter((com.dradeza.lexinglejian.camera.CameraActivity.MyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLisenter(@Nullable CameraActivity.MyClick Lisenter) {
    // The field is written first; because taps read mLisenter directly, the new handler applies
    // from the next tap, independent of when the rebind runs.
    this.mLisenter = Lisenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist in this binding, so a change report never requires a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock means a setLisenter during this pass leaves its bit for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dradeza.lexinglejian.camera.CameraActivity.MyClick lisenter = mLisenter;
    // Only a full refresh rewires listeners. Example: the constructor leaves 0x2, so the first
    // pass attaches all four, while setLisenter alone leaves 0x1, which skips this block.
    if ((dirtyFlags & 0x2L) != 0) {

      // Album gets 2, exchange 4, take photo 3 and back 1, the numbers the click switch handles.
      this.imagAlbumCamera.setOnClickListener(mCallback11);
      this.imagExchangeCamera.setOnClickListener(mCallback13);
      this.imagTackphotoCamera.setOnClickListener(mCallback12);
      this.imgBackCamera.setOnClickListener(mCallback10);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.CameraActivity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        // A tap made before any handler is set does nothing.
        if (lisenterJavaLangObjectNull) {




          lisenter.back();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.CameraActivity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        if (lisenterJavaLangObjectNull) {




          lisenter.toAlbum();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.CameraActivity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        if (lisenterJavaLangObjectNull) {




          lisenter.takePhoto();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        com.dradeza.lexinglejian.camera.CameraActivity.MyClick lisenter = mLisenter;


        boolean lisenterJavaLangObjectNull = false;


        lisenterJavaLangObjectNull = (lisenter) != (null);
        if (lisenterJavaLangObjectNull) {




          lisenter.exchangeCamera();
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
