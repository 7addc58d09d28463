/*
 * Binds the scene detail layout: twenty view slots, with eighteen views passed to the base class,
 * plus two click callbacks whose clicks come back through _internalCallbackOnClick and reach the
 * MyClick lisenter by source id. Two dirty bits are used. Bit 0x2, set by invalidateAll, asks for
 * the listeners to be attached. Bit 0x1, set by setLisenter, records a new lisenter. Because the
 * callbacks read the lisenter field when a click arrives, a later setLisenter needs no view work,
 * and the views are wired once, on the first bind after construction.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the scene detail screen. The back view (source id 1) and the share view (2) call the
 * lisenter.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root; the slots below the first one
        // here are the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids run from slot 3 to slot 19, so the count passed to mapBindings is 20.
        sViewsWithIds.put(R.id.banner_detail, 3);
        sViewsWithIds.put(R.id.tv_num_detail, 4);
        sViewsWithIds.put(R.id.tv_name_detail, 5);
        sViewsWithIds.put(R.id.tv_tips_detail, 6);
        sViewsWithIds.put(R.id.tv_locale_detail, 7);
        sViewsWithIds.put(R.id.player_detail, 8);
        sViewsWithIds.put(R.id.title_des_detail, 9);
        sViewsWithIds.put(R.id.tv_des_detail, 10);
        sViewsWithIds.put(R.id.title_store_detail, 11);
        sViewsWithIds.put(R.id.tv_store_detail, 12);
        sViewsWithIds.put(R.id.statusbar_detail, 13);
        sViewsWithIds.put(R.id.temp, 14);
        sViewsWithIds.put(R.id.fl_loading, 15);
        sViewsWithIds.put(R.id.loading_detail, 16);
        sViewsWithIds.put(R.id.fl_no_net, 17);
        sViewsWithIds.put(R.id.imag_no_net, 18);
        sViewsWithIds.put(R.id.tv_refresh_net, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3, the banner, is
        // first and slot 1, the back view, is last.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // viewBackDetail was just set by super from slot 1; its layout tag is cleared like those
        // of the other views found by tag.
        this.viewBackDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // This runs after both callbacks exist, so the first bind, which attaches them, never sees
        // a null listener field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so the next bind attaches the listeners; a pending 0x1 is dropped
                // because the listeners read the lisenter themselves.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false and changes nothing.
        if (1 == variableId) {
            setLisenter((com.dradeza.lexinglejian.ui.DetailSceneActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.DetailSceneActivity.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized(this) {
            // Bit 0x1 marks the lisenter change, but executeBindings tests only 0x2, so flags of
            // 0x1 lead to a bind that touches no view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that property 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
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
            // Copies and clears the flags under the lock, so a change made during the bind sets
            // fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read the lisenter when a click arrives, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback8);
            this.viewBackDetail.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradeza.lexinglejian.ui.DetailSceneActivity.MyClick lisenter = mLisenter;
        // A click is ignored while no lisenter is set.
        if (lisenter == null) {
            return;
        }
        // Source ids are the ones given to the callbacks in the constructor: 1 for the back view
        // and 2 for the share view; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // lisenter.onBack()
                lisenter.onBack();
                break;
            }
            case 2: {
                // lisenter.onShowPopup()
                lisenter.onShowPopup();
                break;
            }
        }
    }
}
