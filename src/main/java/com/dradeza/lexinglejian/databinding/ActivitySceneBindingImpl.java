/*
 * Binds the scene editing layout, which has forty-four views found by id plus the root.
 * mapBindings fills a forty-five-slot array, and the constructor hands every slot except the root
 * to the parent in that constructor's parameter order. A handler can be stored through setVariable
 * or setLisenter, which flags bit 0x1 and notifies property 1. Each binding pass only resets the
 * flags and attaches nothing, so any wiring of these views happens outside this class.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradeza.lexinglejian.R;

/**
 * Binding for activity_scene: views found by id. The layout binds no click, so CreateScene sets
 * its listeners in code.
 */
public class ActivitySceneBindingImpl extends ActivitySceneBinding {

    /**
     * With no included layouts, nothing nested is resolved during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 44 in layout order; the constructor indexes bindings[] by
        // them, so renumbering an entry means changing its cast below.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.scroll_scene, 2);
        sViewsWithIds.put(R.id.tv_tips_picture, 3);
        sViewsWithIds.put(R.id.recycler_scene, 4);
        sViewsWithIds.put(R.id.tv_num_scene, 5);
        sViewsWithIds.put(R.id.tv_tips_name, 6);
        sViewsWithIds.put(R.id.edit_name_scene, 7);
        sViewsWithIds.put(R.id.tv_tips_author, 8);
        sViewsWithIds.put(R.id.edit_author_scene, 9);
        sViewsWithIds.put(R.id.tv_tips_address, 10);
        sViewsWithIds.put(R.id.edit_address_scene, 11);
        sViewsWithIds.put(R.id.tv_tips_detail_address, 12);
        sViewsWithIds.put(R.id.edit_detail_address_scene, 13);
        sViewsWithIds.put(R.id.tv_tips_des, 14);
        // sedit1 and sedit2 take slots 15 and 18 and are cast to ScrollEditLayout, whose edit
        // fields sit in slots 16 and 19.
        sViewsWithIds.put(R.id.sedit1, 15);
        sViewsWithIds.put(R.id.edit_des_scene, 16);
        sViewsWithIds.put(R.id.tv_tips_store, 17);
        sViewsWithIds.put(R.id.sedit2, 18);
        sViewsWithIds.put(R.id.edit_store_scene, 19);
        sViewsWithIds.put(R.id.tv_tips_record, 20);
        sViewsWithIds.put(R.id.rl_record_scene, 21);
        sViewsWithIds.put(R.id.view_add_scene, 22);
        sViewsWithIds.put(R.id.player_scene, 23);
        sViewsWithIds.put(R.id.tv_delete_scene, 24);
        sViewsWithIds.put(R.id.tv_tips_font, 25);
        sViewsWithIds.put(R.id.tv_font, 26);
        sViewsWithIds.put(R.id.recycler_font_scene, 27);
        sViewsWithIds.put(R.id.tv_material_scene, 28);
        sViewsWithIds.put(R.id.recycler_material_scene, 29);
        sViewsWithIds.put(R.id.title1, 30);
        sViewsWithIds.put(R.id.title2, 31);
        sViewsWithIds.put(R.id.title3, 32);
        sViewsWithIds.put(R.id.title4, 33);
        sViewsWithIds.put(R.id.icon1, 34);
        sViewsWithIds.put(R.id.icon2, 35);
        sViewsWithIds.put(R.id.icon3, 36);
        sViewsWithIds.put(R.id.icon4, 37);
        sViewsWithIds.put(R.id.icon5, 38);
        sViewsWithIds.put(R.id.icon6, 39);
        sViewsWithIds.put(R.id.icon7, 40);
        sViewsWithIds.put(R.id.icon8, 41);
        sViewsWithIds.put(R.id.icon9, 42);
        sViewsWithIds.put(R.id.fl_bottom_btn_scene, 43);
        sViewsWithIds.put(R.id.btn_confirm_scene, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The slot count 45 is the root plus the forty-four ids above; it must grow with any new id.
     */
    public ActivitySceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments is set by the parent constructor and does not follow slot
        // order: e.g. slot 44, the confirm button, is passed first as an AppCompatButton, and slot
        // 22 is passed last. A cast that disagrees with a view's real class throws
        // ClassCastException during inflation.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.widget.FrameLayout) bindings[43]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (com.dradeza.lexinglejian.view.ScrollEditLayout) bindings[15]
            , (com.dradeza.lexinglejian.view.ScrollEditLayout) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root LinearLayout; its lookup tag is cleared before setRootTag attaches
        // this binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, the full invalidation bit, replacing any pending 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and again after each setLisenter, until
     * executeBindings resets the flags.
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
     * Id 1 is this layout's handler variable; a value of the wrong type throws ClassCastException
     * in the cast, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLisenter((com.dradeza.lexinglejian.ui.CreateScene.MyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes mLisenter, marks bit 0x1, tells observers that property 1 changed and schedules a
     * pass. Example: after construction the flags are 0x2, this call makes them 0x3, and the pass
     * resets them to 0 without touching any view.
     */
    @Override
    public void setLisenter(@Nullable com.dradeza.lexinglejian.ui.CreateScene.MyClick Lisenter) {
        this.mLisenter = Lisenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields exist, so a field change never needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
