// Stand-in for JPTabBar (com.jpeng.jptabbar), not served by any registry here: only the members this app calls.
package com.jpeng.jptabbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jpeng.jptabbar.anno.NorIcons
import com.jpeng.jptabbar.anno.SeleIcons
import com.jpeng.jptabbar.anno.Titles

/**
 * Bottom bar: one tab (icon over title) per entry of the hosting activity's @Titles / @NorIcons / @SeleIcons
 * fields, with a camera button (middleView) in the middle. A tap on a tab selects the container's page of
 * the same index; a page change selects its tab. The selected tab shows its @SeleIcons icon.
 */
class JPTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val middleView: ImageView = ImageView(context)
    private var titles: List<String> = emptyList()
    private var seleIcons = IntArray(0)
    private var norIcons = IntArray(0)
    private val tabs = ArrayList<LinearLayout>()
    private var container: ViewPager? = null

    init {
        orientation = HORIZONTAL
        if (background == null) setBackgroundColor(Color.WHITE)
        readFields()
        middleView.setImageResource(android.R.drawable.ic_menu_camera)
        middleView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        for (i in titles.indices) {
            if (i == titles.size / 2) addView(middleView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context))
                addView(TextView(context).apply { text = titles[i]; textSize = 11f })
                setOnClickListener { select(i); container?.setCurrentItem(i, false) }
            }
            tabs.add(tab)
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        if (titles.isEmpty()) addView(middleView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        select(0)
    }

    /** Space in dp between each tab's icon and its title. */
    fun setTabMargin(margin: Int) {
        val px = (margin * resources.displayMetrics.density).toInt()
        for (tab in tabs) (tab.getChildAt(1).layoutParams as LayoutParams).topMargin = px
        requestLayout()
    }

    fun setContainer(pager: ViewPager?) {
        container = pager
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(pager?.currentItem ?: 0)
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab ->
            val icons = if (i == index) seleIcons else norIcons
            if (i < icons.size) (tab.getChildAt(0) as ImageView).setImageResource(icons[i])
            (tab.getChildAt(1) as TextView).setTextColor(if (i == index) 0xFF333333.toInt() else 0xFF999999.toInt())
        }
    }

    /** Kotlin keeps annotated properties in private fields, so they are opened before reading. */
    private fun readFields() {
        var c: Context? = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        val activity = c as? Activity ?: return
        var cls: Class<*>? = activity.javaClass
        while (cls != null) {
            for (f in cls.declaredFields) {
                val value = { f.isAccessible = true; f.get(activity) }
                when {
                    f.isAnnotationPresent(Titles::class.java) -> titles = (value() as Array<*>).map { it.toString() }
                    f.isAnnotationPresent(SeleIcons::class.java) -> seleIcons = value() as IntArray
                    f.isAnnotationPresent(NorIcons::class.java) -> norIcons = value() as IntArray
                }
            }
            cls = cls.superclass
        }
    }
}
