package com.dradeza.lexinglejian.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Loads each page of the XPopup image viewer with Glide, showing placeholder until it arrives.
 */
class SmartImageLoad(private val placeholder: Int) : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).placeholder(placeholder).into(imageView)
    }
}
