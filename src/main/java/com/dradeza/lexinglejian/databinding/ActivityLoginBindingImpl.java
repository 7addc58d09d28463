/*
 * Binds the login layout to a LoginActivity.MyClick handler. The constructor finds 17 views once
 * and builds four click wrappers. The first binding pass attaches those wrappers to the close,
 * get-code, login and check views. Every click then arrives in _internalCallbackOnClick, which
 * reads the handler current at that moment and calls the matching method, or drops the click when
 * no handler is set. setLisenter only stores the handler and sets a dirty bit. A long of dirty
 * bits, guarded by synchronizing on this, tells executeBindings what to refresh, and only the
 * full-invalidate bit makes it attach listeners.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Implementing the callback Listener lets this one object receive clicks from all four wrappers,
 * told apart by their source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by android:id, each given a fixed slot in the bindings array. Slots 5 to 16
        // are used here, and slots 0 to 4 hold the root and the four views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imag_headicon_login, 5);
        sViewsWithIds.put(R.id.tv_phone_login, 6);
        sViewsWithIds.put(R.id.view_phone_line_login, 7);
        sViewsWithIds.put(R.id.tv_distinguish_login, 8);
        sViewsWithIds.put(R.id.view_distinguish_line_login, 9);
        sViewsWithIds.put(R.id.edit_phone_login, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.rl_code_login, 12);
        sViewsWithIds.put(R.id.edit_code_login, 13);
        sViewsWithIds.put(R.id.edit_distinguish_login, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.tv_protocol_login, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click wrappers are final and built once, so a later full rebind reattaches the same objects.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array, one slot for each index from 0 up to the highest used
        // index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the superclass constructor's parameter order; a
        // view of another type in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags on the bound views removes the markers used to find them; setRootTag
        // then stores this binding on root.
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCodeLogin.setTag(null);
        this.viewCheckLogin.setTag(null);
        this.viewCloseLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        // Field names do not follow the ids: mCallback45 carries 3, mCallback46 carries 4,
        // mCallback43 carries 1 and mCallback44 carries 2. executeBindings therefore gives
        // viewCloseLogin id 1, tvGetCodeLogin 2, btnLogin 3 and viewCheckLogin 4.
        mCallback46 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // Runs after the wrappers exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x2. A pending 0x1 is dropped, which
                // changes nothing, because executeBindings never acts on 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings resets the flags; the all-ones starting value also
            // counts as pending.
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
            // Only id 1 is accepted; null clears the handler, and an object of another type throws
            // ClassCastException.
            setLisenter((com.dradeza.lexinglejian.ui.LoginActivity.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.LoginActivity.MyClick Lisenter) {
        // Clicks read this field directly, so a new handler takes effect at once without
        // reattaching any listener.
        this.mLisenter = Lisenter;
        synchronized(this) {
            // Example: after the first pass the flags are 0; this makes them 0x1, so the next
            // executeBindings clears them without touching views, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the same lock the setters use means a bit set during a pass
        // waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradeza.lexinglejian.ui.LoginActivity.MyClick lisenter = mLisenter;
        // Only a full invalidate attaches the wrappers.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLogin.setOnClickListener(mCallback45);
            this.tvGetCodeLogin.setOnClickListener(mCallback44);
            this.viewCheckLogin.setOnClickListener(mCallback46);
            this.viewCloseLogin.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lisenter
        com.dradeza.lexinglejian.ui.LoginActivity.MyClick lisenter = mLisenter;
        // lisenter != null
        boolean lisenterJavaLangObjectNull = false;



        // A null handler makes every case below skip its call, so clicks made before setLisenter
        // are ignored.
        lisenterJavaLangObjectNull = (lisenter) != (null);
        // An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            // Id 1 is the wrapper on viewCloseLogin.
            case 1: {
                // lisenter.onClose()
                if (lisenterJavaLangObjectNull == true) {
                    // lisenter.onClose()

                    lisenter.onClose();
                }
                break;
            }
            // Id 2 is the wrapper on tvGetCodeLogin.
            case 2: {
                // lisenter.getCode()
                if (lisenterJavaLangObjectNull == true) {
                    // lisenter.getCode()

                    lisenter.getCode();
                }
                break;
            }
            // Id 3 is the wrapper on btnLogin.
            case 3: {
                // lisenter.getLogin()
                if (lisenterJavaLangObjectNull == true) {
                    // lisenter.getLogin()

                    lisenter.getLogin();
                }
                break;
            }
            // Id 4 is the wrapper on viewCheckLogin.
            case 4: {
                // lisenter.radioClick()
                if (lisenterJavaLangObjectNull == true) {
                    // lisenter.radioClick()

                    lisenter.radioClick();
                }
                break;
            }
        }
    }
}
