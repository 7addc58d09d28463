// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: only the members this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

/** Full-screen pager over the urls, pages drawn by the image loader, "n/total" below; a tap closes it. */
class ImageViewerPopupView(context: Context) : BasePopupView(context) {
    internal var urls: List<Any> = emptyList()
    internal var position = 0
    internal var bgColor = Color.BLACK
    internal var srcViewUpdateListener: OnSrcViewUpdateListener? = null
    internal var imageLoader: XPopupImageLoader? = null
    internal var longPressListener: OnImageViewerLongPressListener? = null
    override val fillScreen: Boolean get() = true

    override fun initPopupContent() {
        val counter = TextView(context).apply { setTextColor(Color.WHITE); textSize = 16f }
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun destroyItem(container: ViewGroup, pos: Int, obj: Any) = container.removeView(obj as View)
            // Each page is a plain ImageView, so pages cannot be pinch-zoomed in this stub, unlike
            // XPopup's image viewer, whose pages are zoomable photo views.
            override fun instantiateItem(container: ViewGroup, pos: Int): Any = ImageView(context).also { iv ->
                iv.scaleType = ImageView.ScaleType.FIT_CENTER
                iv.setOnClickListener { dismiss() }
                longPressListener?.let { l -> iv.setOnLongClickListener { l.onLongPressed(this@ImageViewerPopupView, pos); true } }
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                imageLoader?.loadImage(pos, urls[pos], iv)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(pos: Int) {
                position = pos
                counter.text = "${pos + 1}/${urls.size}"
                srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, pos)
            }
        })
        pager.currentItem = position
        counter.text = "${position + 1}/${urls.size}"
        popupContentView = FrameLayout(context).apply {
            setBackgroundColor(bgColor)
            addView(pager, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(counter, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .apply { bottomMargin = (32 * resources.displayMetrics.density).toInt() })
        }
        super.initPopupContent()
    }
}
