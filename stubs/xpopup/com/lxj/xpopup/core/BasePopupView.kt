// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: only the members this app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** Options gathered by XPopup.Builder. */
internal class PopupInfo {
    var atView: View? = null
    var hasShadowBg = true
    var offsetY = 0
    var autoOpenSoftInput = false
    var isDestroyOnDismiss = false // the view is kept either way, so a dismissed popup can be shown again
}

/**
 * A full-screen layer added to the activity's android.R.id.content; the popup's layout is inflated into it
 * on the first show(), placed by the subclass (popupGravity). A tap outside the content or Back dismisses.
 */
open class BasePopupView(context: Context) : FrameLayout(context) {
    internal var popupInfo = PopupInfo()
    protected var popupContentView: View? = null
    protected open val popupGravity: Int get() = Gravity.CENTER
    protected open val fillScreen: Boolean get() = false
    private var created = false
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = dismiss()
    }

    init {
        setOnClickListener { dismiss() }
    }

    protected open fun getImplLayoutId(): Int = 0

    /** Puts the content in place; onCreate follows, so findViewById works there. */
    protected open fun initPopupContent() {
        val v = popupContentView ?: LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        popupContentView = v
        val lp = v.layoutParams as? LayoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = popupGravity
        if (fillScreen) { lp.width = LayoutParams.MATCH_PARENT; lp.height = LayoutParams.MATCH_PARENT }
        v.isClickable = true
        addView(v, lp)
    }

    protected open fun onCreate() {}
    protected open fun doAfterShow() {}
    protected open fun onDismiss() {}

    open fun show(): BasePopupView {
        val activity = activityOf(context) ?: return this
        if (parent != null) return this
        if (!created) { created = true; initPopupContent(); onCreate() }
        setBackgroundColor(if (popupInfo.hasShadowBg) 0x7F000000 else 0)
        popupContentView?.translationY = popupInfo.offsetY.toFloat()
        activity.findViewById<ViewGroup>(android.R.id.content)
            ?.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
        if (popupInfo.autoOpenSoftInput) firstEdit(this)?.let { edit ->
            edit.requestFocus()
            edit.post { imm().showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT) }
        }
        doAfterShow()
        return this
    }

    open fun dismiss() {
        val p = parent as? ViewGroup ?: return
        imm().hideSoftInputFromWindow(windowToken, 0)
        backCallback.remove()
        p.removeView(this)
        onDismiss()
    }

    private fun imm() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun firstEdit(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }

    private fun activityOf(c: Context?): Activity? = c as? Activity ?: (c as? ContextWrapper)?.let { activityOf(it.baseContext) }
}

/** Content at the bottom, full width as its layout says. */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    override val popupGravity: Int get() = Gravity.BOTTOM
}

/** Content centred. */
open class CenterPopupView(context: Context) : BasePopupView(context)

/** Content next to the Builder's atView: below it when there is room, else above; aligned to its nearer side. */
open class AttachPopupView(context: Context) : BasePopupView(context) {
    override val popupGravity: Int get() = Gravity.TOP or Gravity.START

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val v = popupContentView ?: return
        val anchor = popupInfo.atView ?: return
        val a = IntArray(2).also { anchor.getLocationInWindow(it) }
        val me = IntArray(2).also { getLocationInWindow(it) }
        val ax = a[0] - me[0]
        val ay = a[1] - me[1]
        val y = if (ay + anchor.height + v.height <= height) ay + anchor.height else ay - v.height
        val x = if (ax + anchor.width / 2 > width / 2) ax + anchor.width - v.width else ax
        v.translationX = (x.coerceIn(0, maxOf(0, width - v.width)) - v.left).toFloat()
        v.translationY = (y + popupInfo.offsetY - v.top).toFloat()
    }
}
