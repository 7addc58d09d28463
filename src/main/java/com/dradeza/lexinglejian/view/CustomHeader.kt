/*
 * Refresh header for SmartRefreshLayout: a centred row at least 60 dp high holding a 40 dp image.
 * Glide loads the same loading resource into the image, as a still bitmap or as a GIF, and
 * onStateChanged switches between the two as the refresh state moves.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dradeza.lexinglejian.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * Pull-to-refresh header: the loading picture, still while pulling and animated while refreshing.
 */
class CustomHeader(context: Context) : LinearLayout(context), RefreshHeader {
    private val image = ImageView(context)

    init {
        val dp = resources.displayMetrics.density
        gravity = Gravity.CENTER
        minimumHeight = (60 * dp).toInt()
        addView(image, LayoutParams((40 * dp).toInt(), (40 * dp).toInt()))
        // Loaded asBitmap so the first frame stays still until a refresh actually starts.
        Glide.with(image).asBitmap().load(R.mipmap.loading).into(image)
    }

    override fun getView(): View = this

    override fun onStateChanged(refreshLayout: RefreshLayout, newState: RefreshState) {
        // Only Refreshing and None reload the image. Every other state, such as pulling or
        // releasing, keeps what is already shown, so the GIF keeps playing until the layout
        // returns to None.
        if (newState == RefreshState.Refreshing) Glide.with(image).asGif().load(R.mipmap.loading).into(image)
        else if (newState == RefreshState.None) Glide.with(image).asBitmap().load(R.mipmap.loading).into(image)
    }
}
