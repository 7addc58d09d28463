/*
 * Binds the logout layout to a LoginoutActivity.MyClick handler. The constructor finds 7 views and
 * builds two click wrappers. The first binding pass attaches them to tvCodeLoginout and
 * btnLoginout. Each click goes to _internalCallbackOnClick, which reads the handler at click time
 * and calls getCode or onLoginOut. setLisenter only stores the handler and sets a dirty bit. The
 * dirty flags, guarded by synchronizing on this, decide whether executeBindings reattaches the
 * listeners, which happens only after a full invalidate.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

public class ActivityLoginoutBindingImpl extends ActivityLoginoutBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are views found by id; slot 0 is the root, and slots 1 and 2 are
        // tvCodeLoginout and btnLoginout, whose tags the constructor clears.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.ll_tips_loginout, 4);
        sViewsWithIds.put(R.id.tv_phone_loginout, 5);
        sViewsWithIds.put(R.id.edit_code_loginout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once and reused, so a later full rebind reattaches the same listener objects.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and follow the superclass constructor's order; a view of the
        // wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.btnLoginout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCodeLoginout.setTag(null);
        // Stores this binding on root after the bound views' tags are cleared.
        setRootTag(root);
        // listeners
        mCallback32 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        // Id 1 goes to tvCodeLoginout and id 2 to btnLoginout in executeBindings, matching the
        // cases of the switch below.
        mCallback33 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // Must follow the wrapper creation, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2; any pending 0x1 is dropped harmlessly,
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true from construction until the first pass, because of the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of lisenter
        if (1 == variableId) {
            // Accepts only id 1; null clears the handler, and any other type throws
            // ClassCastException.
            setLisenter((com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick Lisenter) {
        // Clicks read this field at click time, so the new handler works without reattaching
        // listeners.
        this.mLisenter = Lisenter;
        synchronized(this) {
            // Example: with flags at 0, this makes them 0x1; the next pass resets them to 0 and
            // leaves the views untouched, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock, so a bit set during the view updates survives to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick lisenter = mLisenter;
        // Listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLoginout.setOnClickListener(mCallback33);
            this.tvCodeLoginout.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lisenter
        com.dradeza.lexinglejian.ui.LoginoutActivity.MyClick lisenter = mLisenter;
        // lisenter != null
        boolean lisenterJavaLangObjectNull = false;



        // With no handler set, both cases skip their calls and the click is ignored.
        lisenterJavaLangObjectNull = (lisenter) != (null);
        // Id 1 calls getCode and id 2 calls onLoginOut; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // lisenter.getCode()
                if (lisenterJavaLangObjectNull == true) {
                    // lisenter.getCode()

                    lisenter.getCode();
                }
                break;
            }
            case 2: {
                // lisenter.onLoginOut()
                if (lisenterJavaLangObjectNull == true) {
                    // lisenter.onLoginOut()

                    lisenter.onLoginOut();
                }
                break;
            }
        }
    }
}
