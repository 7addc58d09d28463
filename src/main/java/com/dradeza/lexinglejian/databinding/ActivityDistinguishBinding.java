/*
 * Declares the public view fields of the picture search screen and a constructor that fills them
 * once, so screen code can reach each view without a lookup. The fields are final and are set only
 * here.
 */
package com.dradeza.lexinglejian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_distinguish.
 */
public abstract class ActivityDistinguishBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancelDist;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfimDist;
    @NonNull
    public final android.widget.FrameLayout flMaskDist;
    @NonNull
    public final android.widget.ImageView imagGifDist;
    @NonNull
    public final android.widget.ImageView imagPicDist;
    @NonNull
    public final com.dradeza.lexinglejian.imagecrop.ClipImageView photocropDist;
    @NonNull
    public final android.view.View viewBackDist;

    /**
     * Subclasses pass the views in exactly this parameter order, with _localFieldCount being the
     * number of observable fields the binding watches.
     */
    protected ActivityDistinguishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCancelDist
        , androidx.appcompat.widget.AppCompatButton btnConfimDist
        , android.widget.FrameLayout flMaskDist
        , android.widget.ImageView imagGifDist
        , android.widget.ImageView imagPicDist
        , com.dradeza.lexinglejian.imagecrop.ClipImageView photocropDist
        , android.view.View viewBackDist
        ) {
        // Java requires the base constructor to run first; it receives the root and the field
        // count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelDist = btnCancelDist;
        this.btnConfimDist = btnConfimDist;
        this.flMaskDist = flMaskDist;
        this.imagGifDist = imagGifDist;
        this.imagPicDist = imagPicDist;
        this.photocropDist = photocropDist;
        this.viewBackDist = viewBackDist;
    }
}
