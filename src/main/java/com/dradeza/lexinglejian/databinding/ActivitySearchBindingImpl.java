/*
 * Binds the search result layout to a click handler. mapBindings fills eight slots; the
 * constructor keeps the root, a back view and a button, and wraps the last two in click callbacks
 * carrying source ids. The first binding pass attaches those callbacks once. Afterwards each click
 * goes to _internalCallbackOnClick, which reads the current mListener and calls the method
 * matching the source id. Dirty bit 0x1 tracks handler changes and 0x2 tracks full invalidation,
 * and both are guarded by the instance lock.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the search result screen. The back view (source id 1) and the back-to-home button
 * (2) call the listener.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so no nested bindings are resolved.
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
        // The slots start at 3 because slots 1 and 2 hold the back view and the button found by
        // tag; e.g. R.id.recycler goes to slot 6 and becomes the RecyclerView argument.
        sViewsWithIds.put(R.id.tv_info_locale_search, 3);
        sViewsWithIds.put(R.id.tv_tips_search, 4);
        sViewsWithIds.put(R.id.smartrefresh_home, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the back view, keeps its own field because a click callback must be attached to it.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Slot 2, the back-to-home button, is held for the same reason.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    /**
     * mCallback22 carries source id 1 and mCallback23 carries id 2; each id selects the case run
     * on click.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, two tagged views, and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the five id views in its own parameter order, e.g. slot 7 first as the
        // empty-state LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each tag used for lookup is cleared once the view is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, so the pass it schedules has them to attach.
        invalidateAll();
    }

    /**
     * Assigns 0x2, which makes the next pass attach the click callbacks and replaces any pending
     * 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while a dirty bit is waiting for executeBindings to reset it.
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
     * Accepts only id 2; other ids return false, and a wrongly typed value throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((com.dradeza.lexinglejian.ui.SearchActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so clicks after this call see the new handler.
     * Example: flags 0x2 after construction become 0x3, and that pass attaches both callbacks; a
     * later call leaves only 0x1, and the pass attaches nothing because clicks read mListener at
     * click time.
     */
    @Override
    public void setListener(@Nullable com.dradeza.lexinglejian.ui.SearchActivity.MyClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field can report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step, so a concurrent setListener is either
        // included or left for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read the listener when a click arrives, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView2.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradeza.lexinglejian.ui.SearchActivity.MyClick listener = mListener;
        // A click is ignored while no listener is set.
        if (listener == null) {
            return;
        }
        // Any source id other than 1 or 2 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // listener.onBackPre()
                listener.onBackPre();
                break;
            }
            case 2: {
                // listener.onBackToMain()
                listener.onBackToMain();
                break;
            }
        }
    }
}
