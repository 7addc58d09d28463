/*
 * Declares the typed binding for the scene creation screen, exposing its input fields, tip and
 * title labels, icons, three recycler lists, recording area, scroll container and confirm button
 * as public fields. A bindable CreateScene.MyClick listener is held in mLisenter and set through
 * the abstract setLisenter, which a subclass implements. The static inflate and bind factories
 * load the activity_scene layout, and overloads without a component argument pass the default
 * binding component.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.lexinglejian.R;
import com.dradeza.lexinglejian.ui.CreateScene;
import com.dradeza.lexinglejian.view.ScrollEditLayout;

public abstract class ActivitySceneBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirmScene;
    /**
     * Declared as a plain TextView rather than an edit field, so callers get only TextView methods
     * on it, unlike the other edit* fields.
     */
    @NonNull
    public final TextView editAddressScene;
    @NonNull
    public final AppCompatEditText editAuthorScene;
    @NonNull
    public final AppCompatEditText editDesScene;
    @NonNull
    public final AppCompatEditText editDetailAddressScene;
    @NonNull
    public final AppCompatEditText editNameScene;
    @NonNull
    public final AppCompatEditText editStoreScene;
    @NonNull
    public final FrameLayout flBottomBtnScene;
    /**
     * icon1 to icon9 are typed only as View, so any view-specific behaviour needs a cast by the
     * caller.
     */
    @NonNull
    public final View icon1;
    @NonNull
    public final View icon2;
    @NonNull
    public final View icon3;
    @NonNull
    public final View icon4;
    @NonNull
    public final View icon5;
    @NonNull
    public final View icon6;
    @NonNull
    public final View icon7;
    @NonNull
    public final View icon8;
    @NonNull
    public final View icon9;
    @NonNull
    public final View playerScene;
    @NonNull
    public final RecyclerView recyclerFontScene;
    @NonNull
    public final RecyclerView recyclerMaterialScene;
    @NonNull
    public final RecyclerView recyclerScene;
    @NonNull
    public final RelativeLayout rlRecordScene;
    @NonNull
    public final ScrollView scrollScene;
    /**
     * Both sedit fields use the app's ScrollEditLayout view type.
     */
    @NonNull
    public final ScrollEditLayout sedit1;
    @NonNull
    public final ScrollEditLayout sedit2;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final View titlebar;
    @NonNull
    public final TextView tvDeleteScene;
    @NonNull
    public final TextView tvFont;
    @NonNull
    public final TextView tvMaterialScene;
    @NonNull
    public final TextView tvNumScene;
    @NonNull
    public final TextView tvTipsAddress;
    @NonNull
    public final TextView tvTipsAuthor;
    @NonNull
    public final TextView tvTipsDes;
    @NonNull
    public final TextView tvTipsDetailAddress;
    @NonNull
    public final TextView tvTipsFont;
    @NonNull
    public final TextView tvTipsName;
    @NonNull
    public final TextView tvTipsPicture;
    @NonNull
    public final TextView tvTipsRecord;
    @NonNull
    public final TextView tvTipsStore;
    @NonNull
    public final View viewAddScene;
    /**
     * Bindable listener for this screen's clicks; null until setLisenter is called.
     */
    @Bindable
    protected CreateScene.MyClick mLisenter;

    /**
     * The 43 views are taken by position in alphabetical order of the field names, so a subclass
     * must pass them in this exact order or views land in the wrong fields.
     */
    protected ActivitySceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnConfirmScene, TextView editAddressScene,
        AppCompatEditText editAuthorScene, AppCompatEditText editDesScene,
        AppCompatEditText editDetailAddressScene, AppCompatEditText editNameScene,
        AppCompatEditText editStoreScene, FrameLayout flBottomBtnScene, View icon1, View icon2,
        View icon3, View icon4, View icon5, View icon6, View icon7, View icon8, View icon9,
        View playerScene, RecyclerView recyclerFontScene, RecyclerView recyclerMaterialScene,
        RecyclerView recyclerScene, RelativeLayout rlRecordScene, ScrollView scrollScene,
        ScrollEditLayout sedit1, ScrollEditLayout sedit2, TextView title1, TextView title2,
        TextView title3, TextView title4, View titlebar, TextView tvDeleteScene, TextView tvFont,
        TextView tvMaterialScene, TextView tvNumScene, TextView tvTipsAddress, TextView tvTipsAuthor,
        TextView tvTipsDes, TextView tvTipsDetailAddress, TextView tvTipsFont, TextView tvTipsName,
        TextView tvTipsPicture, TextView tvTipsRecord, TextView tvTipsStore, View viewAddScene) {
        // Passes the local field count to the base class before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmScene = btnConfirmScene;
        this.editAddressScene = editAddressScene;
        this.editAuthorScene = editAuthorScene;
        this.editDesScene = editDesScene;
        this.editDetailAddressScene = editDetailAddressScene;
        this.editNameScene = editNameScene;
        this.editStoreScene = editStoreScene;
        this.flBottomBtnScene = flBottomBtnScene;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.playerScene = playerScene;
        this.recyclerFontScene = recyclerFontScene;
        this.recyclerMaterialScene = recyclerMaterialScene;
        this.recyclerScene = recyclerScene;
        this.rlRecordScene = rlRecordScene;
        this.scrollScene = scrollScene;
        this.sedit1 = sedit1;
        this.sedit2 = sedit2;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.titlebar = titlebar;
        this.tvDeleteScene = tvDeleteScene;
        this.tvFont = tvFont;
        this.tvMaterialScene = tvMaterialScene;
        this.tvNumScene = tvNumScene;
        this.tvTipsAddress = tvTipsAddress;
        this.tvTipsAuthor = tvTipsAuthor;
        this.tvTipsDes = tvTipsDes;
        this.tvTipsDetailAddress = tvTipsDetailAddress;
        this.tvTipsFont = tvTipsFont;
        this.tvTipsName = tvTipsName;
        this.tvTipsPicture = tvTipsPicture;
        this.tvTipsRecord = tvTipsRecord;
        this.tvTipsStore = tvTipsStore;
        this.viewAddScene = viewAddScene;
    }

    /**
     * Implementations store the listener and mark the binding for rebind; null leaves clicks
     * unhandled.
     */
    public abstract void setLisenter(@Nullable CreateScene.MyClick Lisenter);

    @Nullable
    public CreateScene.MyClick getLisenter() {
        return mLisenter;
    }

    @NonNull
    public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; otherwise root supplies
        // only layout parameters.
        return ViewDataBinding.<ActivitySceneBinding>inflateInternal(inflater, R.layout.activity_scene, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so parent layout parameters are not applied.
        return ViewDataBinding.<ActivitySceneBinding>inflateInternal(inflater, R.layout.activity_scene, null, false, component);
    }
    @NonNull
    public static ActivitySceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySceneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails unless the view is the root of an activity_scene layout.
        return (ActivitySceneBinding)bind(component, view, R.layout.activity_scene);
    }
}
