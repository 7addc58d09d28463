// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
package com.scwang.smartrefresh.layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlin.math.abs

/**
 * Wraps one content child (as in the layouts). Dragging down while the content (or the scrollable view
 * under the finger) cannot scroll further up pulls the header in; released past the header's height it
 * calls onRefresh and keeps the header shown until finishRefresh(). Dragging up at the bottom does the
 * same with the footer, onLoadMore and finishLoadMore(); not after setNoMoreData(true) until a refresh finishes.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), RefreshLayout {
    private var header: RefreshHeader? = null
    private var footer: RefreshFooter? = null
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var multiListener: OnMultiPurposeListener? = null
    private var enableRefresh = true
    private var enableLoadMore = true
    private var noMoreData = false
    private var state = RefreshState.None
    private var spinner = 0f // content offset: > 0 pulled down, < 0 pulled up
    private var animator: ValueAnimator? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var pullingDown = false
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private val minTrigger = 60 * resources.displayMetrics.density

    fun setRefreshHeader(header: RefreshHeader): RefreshLayout = apply {
        this.header?.let { removeView(it.view) }
        this.header = header
        addView(header.view, MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRefreshFooter(footer: RefreshFooter): RefreshLayout = apply {
        this.footer?.let { removeView(it.view) }
        this.footer = footer
        footer.setNoMoreData(noMoreData)
        addView(footer.view, MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnRefreshListener(listener: OnRefreshListener?): RefreshLayout = apply { refreshListener = listener }
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): RefreshLayout = apply { loadMoreListener = listener }
    fun setOnMultiPurposeListener(listener: OnMultiPurposeListener?): RefreshLayout = apply { multiListener = listener }
    fun setEnableRefresh(enabled: Boolean): RefreshLayout = apply { enableRefresh = enabled }
    fun setEnableLoadMore(enabled: Boolean): RefreshLayout = apply { enableLoadMore = enabled }

    override fun setNoMoreData(noMoreData: Boolean): RefreshLayout = apply {
        this.noMoreData = noMoreData
        footer?.setNoMoreData(noMoreData)
    }

    override fun finishRefresh(): RefreshLayout = apply {
        // The header starts sliding back at once over 250 ms, whereas the library waits the
        // header's finish delay before closing.
        if (state == RefreshState.Refreshing) { setState(RefreshState.None); animateTo(0f); setNoMoreData(false) }
    }

    override fun finishLoadMore(): RefreshLayout = apply {
        if (state == RefreshState.Loading) { setState(RefreshState.None); animateTo(0f) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only a header or footer set from code is recognized here: if none was set, a
        // ClassicsHeader and ClassicsFooter are added, and content() treats any other child as the
        // content. So an XML child that implements RefreshHeader or RefreshFooter is laid out as
        // content, unlike the library, which takes such children as the header and footer.
        if (header == null) setRefreshHeader(ClassicsHeader(context))
        if (footer == null) setRefreshFooter(ClassicsFooter(context))
    }

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it !== header?.view && it !== footer?.view }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val c = content()
        c?.let { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }
        val w = resolveSize(c?.measuredWidth ?: 0, widthMeasureSpec)
        for (v in listOfNotNull(header?.view, footer?.view))
            v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(w, resolveSize(c?.measuredHeight ?: 0, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content()?.let {
            val lp = it.layoutParams as MarginLayoutParams
            val x = paddingLeft + lp.leftMargin
            val y = paddingTop + lp.topMargin
            it.layout(x, y, x + it.measuredWidth, y + it.measuredHeight)
        }
        header?.view?.let { it.layout(0, -it.measuredHeight, it.measuredWidth, 0) }
        footer?.view?.let { it.layout(0, height, it.measuredWidth, height + it.measuredHeight) }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y; dragging = false }
            MotionEvent.ACTION_MOVE -> if (!dragging) startDrag(e)
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) startDrag(e)
                // The pull offset is a fixed half of the finger travel, whereas the library damps
                // the drag more the further it goes.
                if (dragging) pull((e.y - downY) / 2)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) { dragging = false; release() }
        }
        return true
    }

    /** Starts a pull when the move is vertical and the content cannot scroll that way any further. */
    private fun startDrag(e: MotionEvent) {
        val dy = e.y - downY
        if (state != RefreshState.None || abs(dy) <= slop || abs(dy) < abs(e.x - downX)) return
        val c = content() ?: return
        val down = dy > 0
        val allowed = if (down) enableRefresh else enableLoadMore && !noMoreData
        if (!allowed || canScroll(c, if (down) -1 else 1, e.x - c.left, e.y - c.top)) return
        dragging = true
        pullingDown = down
        downY = e.y
        animator?.cancel()
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun canScroll(v: View, dir: Int, x: Float, y: Float): Boolean {
        if (v.canScrollVertically(dir)) return true
        val g = v as? ViewGroup ?: return false
        for (i in g.childCount - 1 downTo 0) {
            val c = g.getChildAt(i)
            val cx = x + g.scrollX - c.left
            val cy = y + g.scrollY - c.top
            if (c.visibility == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.width && cy < c.height && canScroll(c, dir, cx, cy)) return true
        }
        return false
    }

    private fun headerH() = maxOf(header?.view?.measuredHeight?.toFloat() ?: 0f, minTrigger)
    private fun footerH() = maxOf(footer?.view?.measuredHeight?.toFloat() ?: 0f, minTrigger)

    private fun pull(offset: Float) {
        if (pullingDown) {
            moveSpinner(maxOf(0f, offset))
            setState(if (offset >= headerH()) RefreshState.ReleaseToRefresh else RefreshState.PullDownToRefresh)
        } else {
            moveSpinner(minOf(0f, offset))
            setState(if (-offset >= footerH()) RefreshState.ReleaseToLoad else RefreshState.PullUpToLoad)
        }
    }

    private fun release() {
        when (state) {
            RefreshState.ReleaseToRefresh -> {
                setState(RefreshState.Refreshing)
                animateTo(headerH())
                refreshListener?.onRefresh(this)
                multiListener?.onRefresh(this)
            }
            RefreshState.ReleaseToLoad -> {
                setState(RefreshState.Loading)
                animateTo(-footerH())
                loadMoreListener?.onLoadMore(this)
                multiListener?.onLoadMore(this)
            }
            else -> { setState(RefreshState.None); animateTo(0f) }
        }
    }

    private fun setState(newState: RefreshState) {
        if (state == newState) return
        state = newState
        header?.onStateChanged(this, newState)
        footer?.onStateChanged(this, newState)
    }

    private fun moveSpinner(value: Float) {
        spinner = value
        for (i in 0 until childCount) getChildAt(i).translationY = value
    }

    private fun animateTo(value: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(spinner, value).setDuration(250).apply {
            addUpdateListener { moveSpinner(it.animatedValue as Float) }
            start()
        }
    }
}
