// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: only the members this app calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup {
    /** Collects options, then hands them to the popup made by one of the as* calls; show() it after. */
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun atView(view: View) = apply { info.atView = view }
        fun hasShadowBg(hasShadowBg: Boolean) = apply { info.hasShadowBg = hasShadowBg }
        fun offsetY(offsetY: Int) = apply { info.offsetY = offsetY }
        fun autoOpenSoftInput(autoOpenSoftInput: Boolean) = apply { info.autoOpenSoftInput = autoOpenSoftInput }
        fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean) = apply { info.isDestroyOnDismiss = isDestroyOnDismiss }

        fun asCustom(popupView: BasePopupView?): BasePopupView = popupView!!.also { it.popupInfo = info }

        fun asBottomList(title: CharSequence?, data: Array<String>, selectListener: OnSelectListener?): BottomListPopupView =
            BottomListPopupView(context, title, data, selectListener).also { it.popupInfo = info }

        /** The source view, placeholder, infinite paging and save-button options are taken but not used. */
        fun asImageViewer(srcView: ImageView?, currentPosition: Int, urls: List<Any>, isInfinite: Boolean,
                          isShowPlaceHolder: Boolean, placeholderColor: Int, placeholderStroke: Int, placeholderRadius: Int,
                          isShowSaveBtn: Boolean, bgColor: Int, srcViewUpdateListener: OnSrcViewUpdateListener?,
                          imageLoader: XPopupImageLoader?, longPressListener: OnImageViewerLongPressListener?): ImageViewerPopupView =
            ImageViewerPopupView(context).also {
                it.popupInfo = info
                it.position = currentPosition
                it.urls = urls
                it.bgColor = bgColor
                it.srcViewUpdateListener = srcViewUpdateListener
                it.imageLoader = imageLoader
                it.longPressListener = longPressListener
            }
    }
}
