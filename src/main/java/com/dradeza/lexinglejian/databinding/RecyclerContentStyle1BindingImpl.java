/*
 * Binds one list-row layout that has views but no variables. mapBindings fills nine slots: slot 0
 * is kept as the FrameLayout root, and slots 1 to 8 go to the base class. The dirty flags only
 * report whether a pass is pending; executeBindings clears them without touching any view.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the recycler_content_style1 row: views found by id only, no variables.
 */
public class RecyclerContentStyle1BindingImpl extends RecyclerContentStyle1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.imag_recycler, 2);
        sViewsWithIds.put(R.id.tv_title_recycler, 3);
        sViewsWithIds.put(R.id.tv_sub_title_recycler, 4);
        sViewsWithIds.put(R.id.imag_icon_recycler, 5);
        sViewsWithIds.put(R.id.tv_author_recycler, 6);
        sViewsWithIds.put(R.id.tv_des_recycler, 7);
        sViewsWithIds.put(R.id.rc_tip_recycler, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerContentStyle1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerContentStyle1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order; for example, bindings[5] (imag_icon_recycler) is
        // passed second, and bindings[2] is cast to CustomImageView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.dradeza.lexinglejian.view.CustomImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 means a pass is still due, so hasPendingBindings reports
                // true until executeBindings clears it.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
