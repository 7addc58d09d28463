/*
 * Implements the product info binding: it locates the four clickable rows and the other views in
 * the inflated layout, gives each row a click listener with its own source id, and forwards clicks
 * to the current MyClick listener. Changes are tracked in mDirtyFlags; setLisenter and
 * invalidateAll set bits and request a rebind, and executeBindings clears the mask under the lock
 * before attaching listeners. Source ids map 1 to checkNewVersion, 2 to toProtocol, 3 to toPrivate
 * and 4 to toMark.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

public class ActivityProductInfoBindingImpl extends ActivityProductInfoBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts with their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 11 are found by view id; slot 0 (the root) and slots 1 to 4 (the four rows)
        // are found by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.rl_version_code_product, 6);
        sViewsWithIds.put(R.id.tv_version_product, 7);
        sViewsWithIds.put(R.id.view_right_check_version_product, 8);
        sViewsWithIds.put(R.id.view_right_protocol_product, 9);
        sViewsWithIds.put(R.id.view_right_private_product, 10);
        sViewsWithIds.put(R.id.view_right_marker_product, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The number in each field name differs from its source id; mCallback39 to mCallback42 carry
     * ids 1 to 4 in order.
     */
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;

    public ActivityProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's alphabetical parameter order, not slot order; for example,
        // rlMarkerProduct is slot 4 but the second argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapping used to find the root and the rows.
        this.mboundView0.setTag(null);
        this.rlCheckVersionProduct.setTag(null);
        this.rlMarkerProduct.setTag(null);
        this.rlPrivateProduct.setTag(null);
        this.rlProtocolProduct.setTag(null);
        // Lets a later bind on the same root find this binding.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        // Row, id and method: mCallback41 carries id 3 and is set on the private row, so its
        // clicks reach toPrivate.
        mCallback41 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass that attaches the row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, the one executeBindings acts on; assigning
                // it drops any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any listener change or full invalidation is still unapplied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the listener here; other ids return false, and a value of the wrong
        // type fails the cast.
        if (1 == variableId) {
            setLisenter((com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick Lisenter) {
        // Stored first so a pass triggered by this call sees the new value.
        this.mLisenter = Lisenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1 before queuing the rebind.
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
            // Read and reset together under the lock so a change during the pass schedules a new
            // one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick Lisenter = mLisenter;
        // Listeners are attached only on full invalidation; a later setLisenter call needs no
        // re-attach because clicks read mLisenter at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlCheckVersionProduct.setOnClickListener(mCallback39);
            this.rlMarkerProduct.setOnClickListener(mCallback42);
            this.rlPrivateProduct.setOnClickListener(mCallback41);
            this.rlProtocolProduct.setOnClickListener(mCallback40);
        }
    }

    // sourceId 1: check version, 2: protocol, 3: private, 4: marker
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the protocol row fires mCallback40, which arrives here with
        // sourceId 2 and calls toProtocol.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick Lisenter = mLisenter;
                // Lisenter != null
                boolean ListenerJavaLangObjectNull = false;

                // Read once into a local; with no listener set the click does nothing.
                ListenerJavaLangObjectNull = (Lisenter) != (null);
                if (ListenerJavaLangObjectNull) {

                    Lisenter.toMark();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick Lisenter = mLisenter;
                // Lisenter != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Lisenter) != (null);
                if (ListenerJavaLangObjectNull) {

                    Lisenter.toPrivate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick Lisenter = mLisenter;
                // Lisenter != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Lisenter) != (null);
                if (ListenerJavaLangObjectNull) {

                    Lisenter.toProtocol();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dradeza.lexinglejian.ui.ProductInfoActivity.MyClick Lisenter = mLisenter;
                // Lisenter != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Lisenter) != (null);
                if (ListenerJavaLangObjectNull) {

                    Lisenter.checkNewVersion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Lisenter
        flag 1 (0x2L): null
    flag mapping end*/
}
