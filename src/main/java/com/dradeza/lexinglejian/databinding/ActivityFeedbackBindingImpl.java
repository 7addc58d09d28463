/*
 * Binds the feedback layout. Five views are found by id, and three views found by tag, the QQ
 * text, the WeChat text and the submit button, get click callbacks. Each callback carries a source
 * id and calls back into _internalCallbackOnClick, which forwards the click to the current
 * lisenter. invalidateAll sets bit 0x2 so the next bind attaches the three listeners. setLisenter
 * sets bit 0x1, which the bind does not act on, because the lisenter is read when a click arrives.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the feedback screen. The QQ text (source id 1), the WeChat text (2) and the submit
 * button (3) call the lisenter.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root; the slots below the first one
        // here are the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots follow the three tag-found views; the highest, 8, sets the count of 9 given
        // to mapBindings.
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.rg_feedback, 5);
        sViewsWithIds.put(R.id.edit_suggest_feedback, 6);
        sViewsWithIds.put(R.id.tv_num_feedback, 7);
        sViewsWithIds.put(R.id.recycler_feedback, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in field-name order: slot 6, the edit box, comes
        // first, and the QQ and WeChat texts, slots 1 and 2, close the list.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.tvQqFeedback.setTag(null);
        this.tvWechatFeedback.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The submit button, slot 3, has no public field, so it is kept here to receive its
        // listener.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        // This is placed after the three callbacks are built, so the first bind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks; without it no listener would be
                // attached.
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
        // Only id 1 is known; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setLisenter((com.dradeza.lexinglejian.ui.FeedbackActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.FeedbackActivity.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change before the rebind is asked for.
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
            // Taking a snapshot and resetting under the lock means bits set while the bind runs
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read the lisenter when a click arrives, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            // The button gets source 3 (submit), the QQ text gets 1 (copyQq) and the WeChat text
            // gets 2 (copyWechat).
            this.mboundView3.setOnClickListener(mCallback16);
            this.tvQqFeedback.setOnClickListener(mCallback14);
            this.tvWechatFeedback.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradeza.lexinglejian.ui.FeedbackActivity.MyClick lisenter = mLisenter;
        // A click is ignored while no lisenter is set.
        if (lisenter == null) {
            return;
        }
        // A click with an unknown source id falls through every case and does nothing.
        switch(sourceId) {
            case 1: {
                // lisenter.copyQq()
                lisenter.copyQq();
                break;
            }
            case 2: {
                // lisenter.copyWechat()
                lisenter.copyWechat();
                break;
            }
            case 3: {
                // lisenter.submit()
                lisenter.submit();
                break;
            }
        }
    }
}
