/*
 * Binds the map address-picker layout: it finds the layout's views once, attaches click handlers
 * to the locate icon, the cancel view and the confirm view, and routes each click to the current
 * MyClick listener. A bit mask in mDirtyFlags records pending work, and executeBindings clears it
 * under the object lock before applying changes. Each of the three click listeners carries a
 * source id, and _internalCallbackOnClick reads mListener at click time, so replacing the listener
 * needs no rebind. invalidateAll sets the mask that makes executeBindings attach those listeners.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

public class ActivityMapChoseAddressBindingImpl extends ActivityMapChoseAddressBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts needing bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array (slots 4 to 12); slots 0 to 3 are
        // the root and the three clickable views, which are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusbar_map, 4);
        sViewsWithIds.put(R.id.mapview, 5);
        sViewsWithIds.put(R.id.view_center_local_map_chose_address, 6);
        sViewsWithIds.put(R.id.rl_bottom_map_chose_address, 7);
        sViewsWithIds.put(R.id.ll_search_map_chose_address, 8);
        sViewsWithIds.put(R.id.ll_search_input_map_chose_address, 9);
        sViewsWithIds.put(R.id.edit_search_map_chose_address, 10);
        sViewsWithIds.put(R.id.tv_cancel_edit_map_chose_address, 11);
        sViewsWithIds.put(R.id.recycler_map_chose_address, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each of these wraps this binding with a source id (1, 2 or 3) that _internalCallbackOnClick
     * switches on to pick the listener method.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree once and fills a 13-slot array, which is one slot more
     * than the highest index used (12).
     */
    public ActivityMapChoseAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMapChoseAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed by position, so this order must match the superclass constructor's
        // parameter order, or a view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.amap.api.maps.MapView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.dradeza.lexinglejian.view.CustomImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping, so later tag lookups on them
        // find nothing left over.
        this.mboundView0.setTag(null);
        this.tvCancelMapChoseMap.setTag(null);
        this.tvOkMapChoseMap.setTag(null);
        this.viewIconLocal.setTag(null);
        // Marks the root as belonging to this binding so a later bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with 0x2 and schedules the first pass, which
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is dropped; 0x2 is the bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, listener change or full invalidation, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the listener; any other id returns false so the caller can tell it was
        // not applied, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setListener((com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick Listener) {
        // The field is written before the flag is set, so a pass triggered by this call sees the
        // new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of bindable property 2 that it changed before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change made during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick Listener = mListener;
        // Only the full-invalidation bit re-attaches listeners; a listener change (0x1) alone does
        // nothing here, since clicks look up mListener when they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCancelMapChoseMap.setOnClickListener(mCallback2);
            this.tvOkMapChoseMap.setOnClickListener(mCallback3);
            this.viewIconLocal.setOnClickListener(mCallback1);
        }
    }

    // sourceId 1: local icon, 2: cancel, 3: confirm
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the cancel view fires mCallback2, which arrives here with sourceId
        // 2 and calls onBack.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;

                // The listener is read once into a local, and when none is set the click is
                // ignored rather than throwing.
                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {

                    Listener.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {

                    Listener.onBack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.map.MapChoseAddressActivity.MyClick Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {

                    Listener.onLocal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
