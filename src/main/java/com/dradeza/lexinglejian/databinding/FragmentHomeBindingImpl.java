/*
 * Connects the home screen layout to a HomeFragment.MyClick handler through data binding.
 * mapBindings fills a 20-slot view array: the static table places id-mapped views in slots 5 to
 * 19, and slots 0 to 4 hold the root and the four views whose tags are cleared. The constructor
 * passes the slots to FragmentHomeBinding and builds four click callbacks numbered 1 to 4. Bit 0x2
 * of mDirtyFlags, set by invalidateAll, makes executeBindings attach those callbacks. Each click
 * then reaches _internalCallbackOnClick, which reads the current handler at click time and calls
 * the matching method.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.dradeza.lexinglejian.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots, and each slot must match the index the
        // constructor casts. For example, R.id.actionbar_home lands in slot 18, which becomes the
        // first RelativeLayout argument to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartrefresh_home, 5);
        sViewsWithIds.put(R.id.scrollview_home, 6);
        sViewsWithIds.put(R.id.banner_home, 7);
        sViewsWithIds.put(R.id.indicator_home, 8);
        sViewsWithIds.put(R.id.imag_image, 9);
        sViewsWithIds.put(R.id.baseline, 10);
        sViewsWithIds.put(R.id.tv_text, 11);
        sViewsWithIds.put(R.id.ll_title, 12);
        sViewsWithIds.put(R.id.view_tip, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.recycler_home, 15);
        sViewsWithIds.put(R.id.view_fill_statusbar, 16);
        sViewsWithIds.put(R.id.temp, 17);
        sViewsWithIds.put(R.id.actionbar_home, 18);
        sViewsWithIds.put(R.id.imag_add_home, 19);
    }
    /**
     * Root RelativeLayout from slot 0. Its tag is cleared in the constructor and nothing else here
     * reads it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * The four click callbacks, keyed by the id that _internalCallbackOnClick switches on:
     * mCallback47 is id 1 for rlNearscene, mCallback48 id 2 for imagLocaleHome, mCallback49 id 3
     * for tvCityHome, and mCallback50 id 4 for imagSearchHome.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    /**
     * Public entry point: mapBindings walks root's view tree and fills one slot per bound or
     * id-mapped view before the private constructor hands them out.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must line up with the slot table, or it throws
        // ClassCastException or passes the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (com.youth.banner.Banner) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.youth.banner.indicator.CircleIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        // Clears the tags mapBindings used to find these views, so the views are free for other
        // use. setRootTag then links the root back to this binding.
        this.imagLocaleHome.setTag(null);
        this.imagSearchHome.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNearscene.setTag(null);
        this.tvCityHome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.dradeza.lexinglejian.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so only bit 0x2 is left pending. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, for example 0x1 after setLisenter or 0x2 after
            // invalidateAll. The lock pairs with executeBindings, which clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the lisenter variable, and the cast throws ClassCastException for any
        // other type. Every other id returns false, meaning this binding has no such variable.
        if (1 == variableId) {
            setLisenter((com.example.travelofficial.fragment.HomeFragment.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies observers of property 1 and asks for a rebind.
     * executeBindings acts only on 0x2, so a new handler reattaches nothing; the existing
     * callbacks read the new value at click time. Passing null makes every click do nothing.
     */
    public void setLisenter(@Nullable com.example.travelofficial.fragment.HomeFragment.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized(this) {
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
        // Snapshots and clears the flags under the lock, so a bit set by another thread during
        // binding survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.travelofficial.fragment.HomeFragment.MyClick lisenter = mLisenter;

        // Only bit 0x2 attaches listeners. Flags of 0x1 alone, after just setLisenter, skip this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imagLocaleHome.setOnClickListener(mCallback48);
            this.imagSearchHome.setOnClickListener(mCallback50);
            this.rlNearscene.setOnClickListener(mCallback47);
            this.tvCityHome.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. Ids outside 1 to 4
        // match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // lisenter
                com.example.travelofficial.fragment.HomeFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;



                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {




                    // Reached from rlNearscene. A null handler drops the click silently here and
                    // in every other case.
                    lisenter.nearScene();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // lisenter
                com.example.travelofficial.fragment.HomeFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;



                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {




                    // Reached from imagLocaleHome. Case 3 calls the same method, so two views lead
                    // to one action.
                    lisenter.onChoseAddress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // lisenter
                com.example.travelofficial.fragment.HomeFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;



                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {




                    // Reached from tvCityHome.
                    lisenter.onChoseAddress();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // lisenter
                com.example.travelofficial.fragment.HomeFragment.MyClick lisenter = mLisenter;
                // lisenter != null
                boolean lisenterJavaLangObjectNull = false;



                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {




                    // Reached from imagSearchHome.
                    lisenter.onSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lisenter
        flag 1 (0x2L): null
    flag mapping end*/
}
