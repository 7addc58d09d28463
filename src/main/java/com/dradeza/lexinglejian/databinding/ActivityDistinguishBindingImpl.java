/*
 * Locates the seven views of the picture search layout by id into an eight-slot array and hands
 * them to ActivityDistinguishBinding in its parameter order. The layout has no variables or
 * expressions, so binding is limited to the pending flag: the constructor sets it through
 * invalidateAll and executeBindings clears it.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the picture search screen: views found by id only; DistinguishActivity sets the
 * clicks in code.
 */
public class ActivityDistinguishBindingImpl extends ActivityDistinguishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the array from mapBindings; 7 is the highest, hence the
        // count of 8.
        sViewsWithIds.put(R.id.view_back_dist, 1);
        sViewsWithIds.put(R.id.imag_pic_dist, 2);
        sViewsWithIds.put(R.id.photocrop_dist, 3);
        sViewsWithIds.put(R.id.btn_confim_dist, 4);
        sViewsWithIds.put(R.id.fl_mask_dist, 5);
        sViewsWithIds.put(R.id.imag_gif_dist, 6);
        sViewsWithIds.put(R.id.btn_cancel_dist, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDistinguishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDistinguishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the cancel button, comes first because the base constructor lists the views in
        // field-name order; slot 1, the back view, comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.dradeza.lexinglejian.imagecrop.ClipImageView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Only the root is kept here, since it is the one view not handed to the base class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound; only the pending flags are cleared.
        synchronized(this) {
            // After this, hasPendingBindings reports false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
