package com.dradeza.lexinglejian

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.SparseArray
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.dradeza.lexinglejian.bean.LocationBean
import com.dradeza.lexinglejian.map.MapActivity
import com.dradeza.lexinglejian.map.MapChoseAddressActivity
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.meldator.lexinglejian.base.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Map of near scenes (J6), choosing an address (J5), navigation with a map app (J7). The AMap view draws
 * nothing here (no GL, no AMap servers): what it would report (marker taps, camera settles, POI answers)
 * is handed to the listeners and lists the app gave it.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    /**
     * Runs before every test, so a location set or screen opened in one test does not carry into
     * the next.
     */
    @Before
    fun reset() = freshApp()

    /** Everything of [type] the map holds (markers, the app's listeners), found through its fields. */
    private fun <T> inMap(map: AMap, type: Class<T>): List<T> {
        // seen is an identity set: a cycle of back references ends the walk, and an object reached
        // twice is counted once even if it overrides equals.
        val found = ArrayList<T>()
        val seen = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        fun walk(o: Any?, depth: Int) {
            // Depth starts at 7 on the map and is still walked at 0, so matches up to seven
            // references from the map are found and anything deeper is not.
            if (o == null || depth < 0 || !seen.add(o)) return
            // A match is collected but not opened, so no search continues inside a Marker's own
            // fields.
            if (type.isInstance(o)) { found.add(type.cast(o)); return }
            // Collections and arrays yield their elements, and maps yield only their values. Other
            // objects are opened field by field, including superclass fields, only when the class
            // is in com.amap or com.autonavi, so app and platform objects stay closed. Static and
            // primitive fields are skipped, and an unreadable field becomes null and is dropped.
            val inner: List<Any?> = when (o) {
                is Collection<*> -> o.toList()
                is Map<*, *> -> o.values.toList()
                is Array<*> -> o.toList()
                is SparseArray<*> -> (0 until o.size()).map { o.valueAt(it) }
                else -> if (!o.javaClass.name.startsWith("com.amap") && !o.javaClass.name.startsWith("com.autonavi")) emptyList()
                else generateSequence<Class<*>>(o.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
                    .map { f -> runCatching { f.isAccessible = true; f.get(o) }.getOrNull() }.toList()
            }
            inner.forEach { walk(it, depth - 1) }
        }
        walk(map, 7)
        return found
    }

    /**
     * Names are sorted so they can be compared with the sorted marker titles whatever order the
     * markers were added in.
     */
    private fun near(lat: String, lng: String) = runBlocking { apiService.onGetNearScene(lat, lng) }.data.map { it.scenery_name }.sorted()

    @Test
    fun nearMapShowsMarkersWhoseTapLeadsToTheDetail() {
        // Set before the home screen is built; the first markers are expected to match near() for
        // these same strings.
        App.appViewModelInstance.currentLocation.value = LocationBean("杭州市", "30.25", "120.14")
        val home = homeScreen()
        tap(home.get().findViewById(R.id.rl_nearscene))
        val mc = open(home, MapActivity::class.java)
        val m = mc.get()
        val map = m.aMap!!
        fun markers() = inMap(map, Marker::class.java).map { it.title }.sorted()
        StandIn.waitFor { markers() == near("30.25", "120.14") }
        // More than one marker, so a one-scene answer cannot pass the check by itself.
        assertTrue(markers().size > 1)
        val marker = inMap(map, Marker::class.java).first { it.title == "云栖碑记" }
        // single() fails the test unless exactly one marker-click listener is registered.
        inMap(map, AMap.OnMarkerClickListener::class.java).single().onMarkerClick(marker)
        idle()
        assertEquals(listOf("云栖碑记", "杭州·云栖竹径"), listOf(R.id.tv_name_bottom_local, R.id.tv_snip_bottom_local).map { m.findViewById<TextView>(it).text.toString() })
        tap(m.findViewById(R.id.imag_btn_bottom_local))
        assertEquals("请先安装导航软件", toast()) // no map app installed here
        tap(m.findViewById(R.id.cl_left))
        // The card's left part opens the tapped marker's scene, id 3.
        assertEquals("3", follow(m, DetailSceneActivity::class.java).sceneId)
        // The camera settles over Suzhou at zoom 12: the scenes near there replace the markers.
        inMap(map, AMap.OnCameraChangeListener::class.java).single().onCameraChangeFinish(CameraPosition(LatLng(31.2947, 120.6262), 12f, 0f, 0f))
        StandIn.waitFor { markers() == near("31.2947", "120.6262") }
        tap(m.findViewById(R.id.view_icon_zoomup))
        // From the settled zoom of 12, one step in gives 13, and two steps out then give 11, so
        // each button moves exactly one level.
        assertEquals(13f, m.currentZoom)
        tap(m.findViewById(R.id.view_icon_zoomdown))
        tap(m.findViewById(R.id.view_icon_zoomdown))
        assertEquals(11f, m.currentZoom)
        tap(m.findViewById(R.id.view_close_map))
        assertTrue(m.isFinishing)
    }

    @Test
    fun chosenAddressBecomesTheCityHomeShows() {
        val home = homeScreen()
        val city = home.get().findViewById<TextView>(R.id.tv_city_home)
        tap(city)
        var mc = open(home, MapChoseAddressActivity::class.java)
        tap(mc.get().findViewById(R.id.tv_ok_map_chose_map)) // nothing picked: nothing changes
        assertTrue(mc.get().isFinishing)
        close(mc, home)
        // Read only after the first round, so a later change can only come from a confirmed pick.
        val before = city.text.toString()
        tap(city)
        mc = open(home, MapChoseAddressActivity::class.java)
        // What AMap's POI search would list around the map centre:
        mc.get().adapter!!.setData(mutableListOf(PoiItem("B0", LatLonPoint(30.2741, 120.1551), "西湖文化广场", "下城区")))
        idle()
        val rows = mc.get().findViewById<RecyclerView>(R.id.recycler_map_chose_address)
        // Listing the POI results alone leaves the city label unchanged.
        assertEquals(before, city.text.toString())
        tap(rows.getChildAt(0))
        tap(mc.get().findViewById(R.id.tv_ok_map_chose_map))
        close(mc, home)
        // The picked POI's title becomes the city label, and its coordinates are stored as strings
        // in currentLocation.
        assertEquals("西湖文化广场", city.text.toString())
        val at = App.appViewModelInstance.currentLocation.value!!
        assertEquals(listOf("30.2741", "120.1551"), listOf(at.latitude, at.longitude))
    }

    @Test
    fun navigationOffersTheInstalledMapAppOrSaysToInstallOne() {
        val d = detailOf("1")
        tap(d.findViewById(R.id.tv_locale_detail))
        assertEquals("请先安装导航软件", toast())
        // Registers a package under the map app's name in the shadow package manager, so the next
        // tap offers a chooser instead of the install prompt.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        tap(d.findViewById(R.id.tv_locale_detail))
        tap(d.window.decorView, "高德导航")
        val uri = shadowOf(d).nextStartedActivity.data!!
        // poiname is percent-encoded in the link, and getQueryParameter decodes it back to scene
        // 1's name; lat and lon are that scene's coordinates.
        assertEquals("androidamap://viewMap?sourceApplication=lexinglejian&poiname=%E5%90%AC%E6%9D%BE%E9%98%81%E5%8C%BE&lat=30.2526&lon=120.1452&dev=0", uri.toString())
        assertEquals("听松阁匾", uri.getQueryParameter("poiname"))
    }
}
