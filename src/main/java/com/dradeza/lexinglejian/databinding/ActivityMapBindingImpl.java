/*
 * Binds the map screen layout to a click handler. Inflation maps eight view slots; the constructor
 * keeps the root and three icon views, wraps each icon in a click callback carrying its own source
 * id, and schedules a first binding pass. That pass attaches the callbacks. Each click then
 * arrives at _internalCallbackOnClick, which reads the handler most recently given to setListener
 * and dispatches on the source id. Dirty bit 0x1 marks a handler change and 0x2 a full
 * invalidation, and both are read and written under the instance lock.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the map screen. Zoom in (source id 1), zoom out (2) and locate (3) call the
 * listener.
 */
public class ActivityMapBindingImpl extends ActivityMapBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings gets null here and resolves no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root; the slots below the first one
        // here are the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id fixes the array slot that the constructor reads back, e.g. R.id.mapview lands in
        // bindings[4] and becomes the MapView argument.
        sViewsWithIds.put(R.id.mapview, 4);
        sViewsWithIds.put(R.id.statusbar_map, 5);
        sViewsWithIds.put(R.id.view_close_map, 6);
        sViewsWithIds.put(R.id.ll_control_map, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills an eight-slot array: the root at 0, the tagged icons at
     * 1 to 3, and the id views at 4 to 7. The private constructor then unpacks that array.
     */
    public ActivityMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order; a slot
        // cast to the wrong view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.amap.api.maps.MapView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The icons' tags only served to find them during mapping, so they are cleared now that
        // the views are held in fields.
        this.viewIconLocal.setTag(null);
        this.viewIconZoomdown.setTag(null);
        this.viewIconZoomup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can get the binding back from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        // Called after the callbacks are built, so the first pass it schedules has them to attach.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1; that is harmless because
     * clicks read the handler at click time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, e.g. 0x1 after setListener until the
     * next pass resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the handler, is accepted; a value of another type throws
     * ClassCastException, and any other id returns false so the caller learns that this layout
     * lacks it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((com.dradeza.lexinglejian.map.MapActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so a click after this call returns sees the new
     * handler. Example: the constructor leaves 0x2 and setListener makes it 0x3, so the next pass
     * attaches the icons; a later setListener leaves only 0x1, and that pass attaches nothing.
     */
    @Override
    public void setListener(@Nullable com.dradeza.lexinglejian.map.MapActivity.MyClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so nothing can dirty this
     * binding through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one lock, so a setter on another thread is either
        // in this snapshot or leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read the listener when a click arrives, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewIconLocal.setOnClickListener(mCallback6);
            this.viewIconZoomdown.setOnClickListener(mCallback5);
            this.viewIconZoomup.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradeza.lexinglejian.map.MapActivity.MyClick listener = mListener;
        // A click is ignored while no listener is set.
        if (listener == null) {
            return;
        }
        // An unknown source id matches no case and the click is dropped; the clicked view argument
        // is not used.
        switch(sourceId) {
            case 1: {
                // listener.onZoomup()
                listener.onZoomup();
                break;
            }
            case 2: {
                // listener.onZoomDown()
                listener.onZoomDown();
                break;
            }
            case 3: {
                // listener.onLocal()
                listener.onLocal();
                break;
            }
        }
    }
}
