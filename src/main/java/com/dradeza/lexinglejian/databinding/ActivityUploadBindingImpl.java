/*
 * Binds the my-uploads screen layout and routes taps on its four tab texts to a MyUpload.MyClick
 * held in mLisenter. mapBindings fills one slot per view, and the constructor hands those slots to
 * the base class. It then wraps each tab in an OnClickListener that carries source id 1 to 4. A
 * full invalidate, as at construction, makes executeBindings attach those wrappers, and a later
 * tap returns through _internalCallbackOnClick, which reads mLisenter at that moment. mDirtyFlags,
 * read and written under the binding's own lock, records what still needs a binding pass.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the my-uploads screen. The four tab texts (source ids 1 to 4) call the lisenter.
 */
public class ActivityUploadBindingImpl extends ActivityUploadBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root; the slots below the first one
        // here are the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers 5 to 12 are indexes into the bindings array the constructor receives; for
        // example, titlebar lands in bindings[5] and is passed on as a plain View.
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.indicat1, 6);
        sViewsWithIds.put(R.id.indicat2, 7);
        sViewsWithIds.put(R.id.indicat3, 8);
        sViewsWithIds.put(R.id.indicat4, 9);
        sViewsWithIds.put(R.id.refresh_upload, 10);
        sViewsWithIds.put(R.id.recycler_upload, 11);
        sViewsWithIds.put(R.id.ll_empty_upload, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a field to
        // report.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The four tab texts were found by their layout tags; the tags are cleared once the views
        // sit in their fields.
        this.tvAllUpload.setTag(null);
        this.tvFailUpload.setTag(null);
        this.tvPassUpload.setTag(null);
        this.tvViewingUpload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback34 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        // Each source id must match a case in _internalCallbackOnClick: 2 is clickViewing, 3
        // clickPass, 4 clickFail.
        mCallback35 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the word becomes exactly 0x2 and any pending
                // 0x1 from setLisenter is dropped; executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the lisenter variable; any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setLisenter((com.dradeza.lexinglejian.ui.MyUpload.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.MyUpload.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized(this) {
            // Bit 0x1 records the new lisenter, and property id 1 is announced to observers.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear under the lock, so a flag set by another thread during the pass
            // stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read the lisenter when a click arrives, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairing: all uses mCallback34 (id 1), viewing mCallback35 (id 2), pass mCallback36
            // (id 3) and fail mCallback37 (id 4), so the field order differs from the line order.
            this.tvAllUpload.setOnClickListener(mCallback34);
            this.tvFailUpload.setOnClickListener(mCallback37);
            this.tvPassUpload.setOnClickListener(mCallback36);
            this.tvViewingUpload.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradeza.lexinglejian.ui.MyUpload.MyClick lisenter = mLisenter;
        // A click is ignored while no lisenter is set.
        if (lisenter == null) {
            return;
        }
        // A source id with no case is dropped without effect.
        switch(sourceId) {
            case 1: {
                // lisenter.clickAll()
                lisenter.clickAll();
                break;
            }
            case 2: {
                // lisenter.clickViewing()
                lisenter.clickViewing();
                break;
            }
            case 3: {
                // lisenter.clickPass()
                lisenter.clickPass();
                break;
            }
            case 4: {
                // lisenter.clickFail()
                lisenter.clickFail();
                break;
            }
        }
    }
}
