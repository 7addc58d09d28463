package com.dradeza.lexinglejian

import android.content.Intent
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.dradeza.lexinglejian.bean.LocationBean
import com.dradeza.lexinglejian.map.MapActivity
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.ui.MainActivity
import com.youth.banner.Banner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap

@RunWith(RobolectricTestRunner::class)
class T1ProbeTest {
    fun <T> reach(o: Any?, type: Class<T>, depth: Int, seen: MutableSet<Any>): T? {
        if (o == null || depth < 0 || !seen.add(o)) return null
        if (type.isInstance(o)) return type.cast(o)
        val kids: List<Any?> = when (o) {
            is Collection<*> -> o.toList()
            is Map<*, *> -> o.values.toList()
            is Array<*> -> o.toList()
            is SparseArray<*> -> (0 until o.size()).map { o.valueAt(it) }
            else -> if (o.javaClass.name.startsWith("com.amap") || o.javaClass.name.startsWith("com.autonavi")) generateSequence<Class<*>>(o.javaClass) { it.superclass }
                .flatMap { it.declaredFields.asSequence() }.filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
                .map { try { it.isAccessible = true; it.get(o) } catch (e: Exception) { null } }.toList() else emptyList()
        }
        for (k in kids) reach(k, type, depth - 1, seen)?.let { return it }
        return null
    }

    @Test
    fun probe() {
        StandIn.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_home)
        StandIn.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val banner = main.findViewById<Banner<*, *>>(R.id.banner_home)
        StandIn.waitFor { banner.adapter != null }
        println("PROBE banner real=" + banner.realCount + " vp children=" + (banner.viewPager2.getChildAt(0) as ViewGroup).childCount)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val tips = row.findViewById<RecyclerView>(R.id.rc_tip_recycler)
            println("PROBE row $i " + StandIn.texts(row))
        }
        println("PROBE list children=" + list.childCount + " h=" + list.height + " mh=" + list.measuredHeight + " n=" + list.adapter!!.itemCount + " lm=" + list.layoutManager!!.childCount)
        list.requestLayout(); StandIn.waitFor(2000) { false.also{} || true }; Thread.sleep(300); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        println("PROBE list2 children=" + list.childCount + " h=" + list.height + " mh=" + list.measuredHeight + " n=" + list.adapter!!.itemCount+ " parent h=" + (list.parent as View).height + " sv h=" + (list.parent.parent as View).height)
        val app = RuntimeEnvironment.getApplication()
        for (b in shadowOf(app).broadcastIntents) println("PROBE bcast " + b + " " + b.extras?.keySet()?.map { it + "=" + b.extras?.get(it) })
        // detail
        val d = Robolectric.buildActivity(DetailSceneActivity::class.java, Intent(app, DetailSceneActivity::class.java).putExtra("scene_id", "3")).setup().get()
        StandIn.waitFor { d.detailInfo != null }
        println("PROBE detail " + StandIn.texts(d.window.decorView))
        val back = d.findViewById<View>(R.id.view_back_detail)
        val p = back.parent as ViewGroup
        p.getChildAt(p.indexOfChild(back) + 1).performClick()
        StandIn.waitFor(3000) { true }
        println("PROBE popup " + StandIn.texts(d.window.decorView))
        val rv = d.findViewById<RecyclerView>(R.id.recycler_bottom_share)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        println("PROBE share rows " + rv.childCount)
        rv.getChildAt(0).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val wx = shadowOf(app).peekNextStartedActivity()
        println("PROBE wx extras " + wx?.extras?.keySet()?.map { it + "=" + wx.extras?.get(it) })
        shadowOf(app).checkActivities(true)
        p.getChildAt(p.indexOfChild(back) + 1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        d.findViewById<RecyclerView>(R.id.recycler_bottom_share).getChildAt(1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        println("PROBE after wx started=" + shadowOf(d).nextStartedActivity + " app started=" + shadowOf(app).nextStartedActivity)
        for (b in shadowOf(app).broadcastIntents) println("PROBE bcast2 " + b + " " + b.extras?.keySet()?.map { it + "=" + b.extras?.get(it) })
        // map
        App.appViewModelInstance.currentLocation.value = LocationBean("杭州", "30.25", "120.14")
        val m = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        StandIn.waitFor(3000) { false.also { } || true }
        Thread.sleep(1500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val aMap = m.aMap!!
        println("PROBE map markers=" + aMap.mapScreenMarkers.size + " max=" + aMap.maxZoomLevel + " min=" + aMap.minZoomLevel + " cam=" + aMap.cameraPosition + " curZoom=" + m.currentZoom)
        val l = reach(aMap, AMap.OnMarkerClickListener::class.java, 6, Collections.newSetFromMap(IdentityHashMap()))
        println("PROBE listener=" + l)
        val all = ArrayList<Any>()
        fun walk(o: Any?, depth: Int, seen: MutableSet<Any>) {
            if (o == null || depth < 0 || !seen.add(o)) return
            if (o is com.amap.api.maps.model.Marker) { all.add(o); return }
            val kids: List<Any?> = when (o) {
                is Collection<*> -> o.toList(); is Map<*, *> -> o.values.toList(); is Array<*> -> o.toList()
                is SparseArray<*> -> (0 until o.size()).map { o.valueAt(it) }
                else -> if (o.javaClass.name.startsWith("com.amap") || o.javaClass.name.startsWith("com.autonavi")) generateSequence<Class<*>>(o.javaClass) { it.superclass }
                    .flatMap { it.declaredFields.asSequence() }.filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
                    .map { try { it.isAccessible = true; it.get(o) } catch (e: Exception) { null } }.toList() else emptyList()
            }
            for (k in kids) walk(k, depth - 1, seen)
        }
        walk(aMap, 7, Collections.newSetFromMap(IdentityHashMap()))
        println("PROBE markers found " + all.size + " " + all.map { (it as com.amap.api.maps.model.Marker).title })
        println("PROBE near result " + m.mViewModel.nearSceneResult.value)
        val c = reach(aMap, AMap.OnCameraChangeListener::class.java, 6, Collections.newSetFromMap(IdentityHashMap()))
        println("PROBE camlistener=" + c)
        m.findViewById<View>(R.id.view_icon_zoomup).performClick()
        println("PROBE after zoomup cam=" + aMap.cameraPosition + " curZoom=" + m.currentZoom)
    }
}
