/*
 * Loads images for PictureSelector through Glide. The grid and folder forms fix the decode size
 * and show a placeholder. The preview form decodes to a Bitmap first, so it can measure the
 * picture before deciding which view shows it. Because it is a Kotlin object, every caller shares
 * one instance.
 */
package com.dradeza.lexinglejian

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loader on Glide: grid thumbnails, folder covers and the preview.
 */
object GlideEngine : ImageEngine {

    /**
     * Answers the single object itself. CameraActivity passes it to PictureSelector's imageEngine.
     */
    fun createGlideEngine(): GlideEngine = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview: a long picture goes to the tiling view so it can be scrolled, any other to imageView.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // asBitmap lets setResource read the decoded width and height before picking a view.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: android.graphics.drawable.Drawable?) {
                super.onLoadStarted(placeholder)
                // The callback is optional, so the loading spinner is reported only when one was
                // given.
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the spinner is hidden and nothing else changes. The super call lets
                // the target show the error drawable, if any.
                callback?.onHideLoading()
            }

            // Hides the spinner before the null check, so it is hidden even when no bitmap
            // arrives.
            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                if (resource == null) return
                // A picture counts as long only when a long view exists and MediaUtils judges its
                // size long. Without a long view, every picture goes to imageView.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views stays visible, so a reused preview page never shows
                // both.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    longImageView!!.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setDoubleTapZoomDuration(100)
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    // The bitmap is handed over through ImageSource.cachedBitmap with an explicit
                    // starting ImageViewState.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers are decoded at 180 by 180 px, then centre-cropped and given 8 px rounded
        // corners, in that order.
        Glide.with(context).load(url).override(180, 180)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.mipmap.icon_placeholder)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells are decoded at 200 by 200 px and centre-cropped to fill the cell.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.mipmap.icon_placeholder)
            .into(imageView)
    }
}
