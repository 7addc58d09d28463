/*
 * Connects the fragment_mine layout to a MineFragment.MyClick handler through data binding.
 * mapBindings fills an 18-slot array: the static table puts ten id-mapped views in slots 8 to 17,
 * and slots 0 to 7 hold the root, a ConstraintLayout and six clickable views. The constructor
 * passes the slots to FragmentMineBinding, clears their tags and builds seven click callbacks
 * numbered 1 to 7. invalidateAll sets bit 0x2, which makes executeBindings attach the callbacks.
 * Each click then passes through _internalCallbackOnClick, which reads the current handler and
 * calls its method.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

public class FragmentMineBindingImpl extends FragmentMineBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value must equal the index the constructor casts. For example, R.id.circleimag goes
        // to slot 9, the first view argument passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_top_mine, 8);
        sViewsWithIds.put(R.id.circleimag, 9);
        sViewsWithIds.put(R.id.ll_logined, 10);
        sViewsWithIds.put(R.id.tv_name_mine, 11);
        sViewsWithIds.put(R.id.imag_sex_mine, 12);
        sViewsWithIds.put(R.id.view_right_arrow, 13);
        sViewsWithIds.put(R.id.tv_collect, 14);
        sViewsWithIds.put(R.id.view_middle, 15);
        sViewsWithIds.put(R.id.temp, 16);
        sViewsWithIds.put(R.id.tv_upload, 17);
    }
    /**
     * Root RelativeLayout from slot 0. Its tag is cleared in the constructor and nothing else here
     * reads it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * ConstraintLayout from slot 1. Its clicks go to toLogin through callback id 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: slots 0 to 17 cover every bound or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange
        // returns false. The indices pass, for example, slot 6 as llAbout and slot 3 as
        // llCollectMine, and they must match the tags mapBindings reads.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[13]
        );
        // Clears the tags used to locate these views. setRootTag then links the root to this
        // binding.
        this.llAbout.setTag(null);
        this.llCollectMine.setTag(null);
        this.llFeedback.setTag(null);
        this.llSafe.setTag(null);
        this.llUploadMine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNoLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        // Callback ids: 1 mboundView1, 2 tvNoLogin, 3 llCollectMine, 4 llUploadMine, 5 llSafe, 6
        // llAbout, 7 llFeedback. Each is created once and reused by every rebind.
        mCallback25 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 5);
        mCallback30 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 7);
        // Sets bit 0x2 so the first executeBindings attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, dropping a pending 0x1. executeBindings never reads
            // 0x1, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending. The lock pairs with the clearing in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the lisenter variable, and a value of any other type throws ClassCastException.
        // Every other id returns false.
        if (1 == variableId) {
            setLisenter((com.meldator.lexinglejian.fragment.MineFragment.MyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x1. That bit does not reattach listeners; the callbacks
     * already read mLisenter at click time, so a new handler takes effect on the next click. Null
     * makes every click do nothing.
     */
    public void setLisenter(@Nullable com.meldator.lexinglejian.fragment.MineFragment.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized (this) {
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
        // Snapshots and clears the flags atomically, so flags set during binding survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;

        // Only bit 0x2 attaches listeners. Flags of 0x1 alone, after setLisenter, skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llAbout.setOnClickListener(mCallback30);
            this.llCollectMine.setOnClickListener(mCallback27);
            this.llFeedback.setOnClickListener(mCallback31);
            this.llSafe.setOnClickListener(mCallback29);
            this.llUploadMine.setOnClickListener(mCallback28);
            this.mboundView1.setOnClickListener(mCallback25);
            this.tvNoLogin.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each callback got in the constructor. Ids outside 1 to 7 do
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from mboundView1. A null handler drops the click silently here and
                    // in every other case.
                    lisenter.toLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from tvNoLogin, so both this view and mboundView1 lead to toLogin.
                    lisenter.toLogin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from llCollectMine.
                    lisenter.toMyCollect();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from llUploadMine.
                    lisenter.toMyUpload();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from llSafe.
                    lisenter.toSecurity();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from llAbout.
                    lisenter.toAbout();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // lisenter
                com.meldator.lexinglejian.fragment.MineFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;


                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    // Reached from llFeedback.
                    lisenter.toFeedBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): lisenter
        flag 1 (0x2L): null
    flag mapping end*/
}
