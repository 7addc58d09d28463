/*
 * Binds the user info layout. Six views found by id go to the base class, while the root, four row
 * layouts and the logout button are found by tag and kept here. Each of those five clickable views
 * gets a callback with its own source id, 1 to 5, which returns into _internalCallbackOnClick and
 * calls one lisenter method. Dirty bit 0x2, set by invalidateAll, makes the next bind attach all
 * five listeners. Bit 0x1 records a new lisenter and triggers a bind that changes no view, since
 * the lisenter is read when a click arrives.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for the user info screen. The avatar (source id 1), nickname (2), sex (3) and birthday
 * (4) rows and the logout button (5) call the lisenter.
 */
public class ActivityInfoBindingImpl extends ActivityInfoBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root; the slots below the first one
        // here are the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 come after the tag-found slots 1 to 5; with the root at 0, that makes the
        // 12 slots passed to mapBindings.
        sViewsWithIds.put(R.id.titlebar, 6);
        sViewsWithIds.put(R.id.circleimage, 7);
        sViewsWithIds.put(R.id.tv_nickname_info, 8);
        sViewsWithIds.put(R.id.tv_sex_info, 9);
        sViewsWithIds.put(R.id.tv_birthday_info, 10);
        sViewsWithIds.put(R.id.tv_phone_info, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order: slot 7, the avatar image,
        // comes first and slot 9, the sex text, comes last.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 are the clickable row layouts; their tags are cleared like the root's.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 5);
        // This comes after all five callbacks are built, so the first bind attaches real
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORing in, so a pending 0x1 is dropped; the listeners do
                // not need it.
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
        // Id 1 is routed to setLisenter; any other id returns false.
        if (1 == variableId) {
            setLisenter((com.dradeza.lexinglejian.ui.UserInfoActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.UserInfoActivity.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized(this) {
            // Bit 0x1 alone leads to a bind that attaches nothing, because 0x1 masked with 0x2
            // gives 0.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 learn of the change before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot lets a setLisenter made during the bind set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read the lisenter when a click arrives, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            // Rows 1 to 4 and button 5 get callbacks whose source ids match their slot numbers.
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView3.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradeza.lexinglejian.ui.UserInfoActivity.MyClick lisenter = mLisenter;
        // A click is ignored while no lisenter is set.
        if (lisenter == null) {
            return;
        }
        // Unknown source ids match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // lisenter.selectPicture()
                lisenter.selectPicture();
                break;
            }
            case 2: {
                // lisenter.showModifyNameUp()
                lisenter.showModifyNameUp();
                break;
            }
            case 3: {
                // lisenter.showModifySexUp()
                lisenter.showModifySexUp();
                break;
            }
            case 4: {
                // lisenter.modifyBirthday()
                lisenter.modifyBirthday();
                break;
            }
            // Source 5, the button in slot 5, is the only path to loginout.
            case 5: {
                // lisenter.loginout()
                lisenter.loginout();
                break;
            }
        }
    }
}
