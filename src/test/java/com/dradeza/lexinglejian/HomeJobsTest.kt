/*
 * Holds set-up helpers that the other Jobs tests also use and checks the start screen and Home.
 * freshApp resets the shared login, token, signal and banner state so a test starts logged out
 * with the banner not loaded. homeScreen builds MainActivity and waits for the recommended list.
 * addScenes uploads scenes as a user and passes them; hideScenes takes them out of the public
 * lists again, and the tests that add scenes hide them in finally. Home tests wait through
 * StandIn.waitFor and check the started activities with follow, open and close.
 */
package com.dradeza.lexinglejian

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.BannerBean
import com.dradeza.lexinglejian.bean.LocationBean
import com.dradeza.lexinglejian.bean.SignalBean
import com.dradeza.lexinglejian.camera.Camera2Activity
import com.dradeza.lexinglejian.map.MapActivity
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.ui.ResultActivity
import com.jpeng.jptabbar.JPTabBar
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.ui.MainActivity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Logged out, Home's banner not yet loaded: the app state a fresh start has. */
internal fun freshApp() {
    StandIn.settle()
    // Login is cleared both in AppInfo and in the app's shared view model, together with the
    // token.
    AppInfo.isLogin = false
    App.appViewModelInstance.isLogin.value = false
    App.appViewModelInstance.tokenInfo.value = null
    // A new SignalBean clears the flags, such as isBanner, that tell Home what it has loaded
    // already.
    AppInfo.signal = SignalBean()
    // With no banner list kept, Home asks the server for the banner again.
    AppInfo.bannerList = null
}

/** MainActivity on Home, once the recommended list has arrived; the start's permission request is cleared. */
internal fun homeScreen(): ActivityController<MainActivity> {
    val mc = Robolectric.buildActivity(MainActivity::class.java).setup()
    val list = mc.get().findViewById<RecyclerView>(R.id.recycler_home)
    // An absent adapter counts as zero items, so the wait also covers the time before the list is
    // set up.
    StandIn.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    idle()
    // The start's permission request is recorded as a started activity; clearing it lets a test
    // read its own next started activity.
    shadowOf(mc.get()).clearNextStartedActivities()
    return mc
}

/** Uploads [n] scenes named [prefix]1..n as a user and has the back office pass them; returns the names. */
internal fun addScenes(prefix: String, n: Int): List<String> {
    // Uploads need a logged-in user.
    StandIn.login("13900000100")
    val names = (1..n).map { "$prefix$it" }
    // The uploads run one after another inside a single runBlocking, in name order.
    runBlocking { names.forEach { apiService.onUploadPic(mutableListOf(MultipartBody.Part.createFormData("scenery_name", it))) } }
    // Status 1 passes each scene, so it appears in the public lists.
    names.forEach { StandIn.server.review(it, 1, "") }
    // Logs out again, so the test that added the scenes still starts from the fresh state.
    freshApp()
    return names
}

/** Takes scenes added by [addScenes] out of the public lists again. */
internal fun hideScenes(names: List<String>) = names.forEach { StandIn.server.review(it, 2, "") }

/** The start (J1), Home (J2-J4 banner, recommended list, update prompt, J29 stay-time reports). */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun reset() = freshApp()

    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recycler_home)

    /** Waits until Home lays out [n] recommended rows (all of them: the list sits in the page's scroll view). */
    private fun waitRows(main: MainActivity, n: Int) = try {
        // Waits up to 5000 ms; the timeout's IllegalStateException becomes an AssertionError that
        // reports how many rows were shown against how many the adapter had.
        StandIn.waitFor(5000) { rows(main).childCount == n }
    } catch (e: IllegalStateException) {
        throw AssertionError("Home shows ${rows(main).childCount} of ${rows(main).adapter?.itemCount} rows, expected $n")
    }

    @Test
    fun startShowsTwoTabsAndTheMiddleButtonOpensTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        // Started with the launch intent, as the launcher would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val bar = main.findViewById<JPTabBar>(R.id.bottom_nav)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        StandIn.waitFor { (rows(main).adapter?.itemCount ?: 0) > 0 }
        assertNull("no update prompt at version 2", ShadowDialog.getLatestDialog())
        tap(bar, "我的")
        // Mine is the pager's page 1 and Home its page 0.
        assertEquals(1, pager.currentItem)
        tap(bar, "首頁")
        assertEquals(0, pager.currentItem)
        shadowOf(main).clearNextStartedActivities()
        // The bar's middle button starts Camera2Activity, which follow checks for.
        tap(bar.middleView)
        follow(main, Camera2Activity::class.java)
    }

    @Test
    fun bannerTapOpensTheSceneAlsoWhenHomeIsCreatedAgain() {
        val ids = runBlocking { apiService.onGetBanner() }.data.map { it.id }
        repeat(2) { // the second Home finds the banner loaded already (AppInfo.signal.isBanner)
            val main = homeScreen().get()
            val banner = main.findViewById<Banner<*, *>>(R.id.banner_home)
            // realCount counts the banner's own items, so the wait ends once every banner item
            // from the server is there.
            StandIn.waitFor(5000) { (banner.adapter?.realCount ?: 0) == ids.size }
            // Autoplay is stopped so the shown page cannot change between reading it and tapping
            // it.
            banner.stop()
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            val page = pages.getChildAt(0)
            // getRealData maps the page's adapter position to its item, which gives the id that
            // the opened detail page must carry.
            val shown = banner.adapter!!.getRealData(pages.getChildAdapterPosition(page)) as BannerBean
            tap(page)
            val detail = follow(main, DetailSceneActivity::class.java)
            assertEquals(shown.id.toString(), detail.sceneId)
            assertTrue(shown.id in ids)
        }
    }

    @Test
    fun recommendedRowsShowTheirSceneAndTapOpensIt() {
        val main = homeScreen().get()
        val want = runBlocking { apiService.onGetRecommend("0") }.data
        waitRows(main, want.size)
        want.forEachIndexed { i, b ->
            assertEquals(listOf(b.name, "题写者：${b.author}", b.content, b.font, b.material), StandIn.texts(rows(main).getChildAt(i)))
        }
        assertEquals(want.map { listOf(it.font, it.material) }, tipsLaidOutAgain(rows(main)))
        // The third row is tapped; the opened page must carry the third scene's id.
        tap(rows(main).getChildAt(2))
        assertEquals(want[2].id.toString(), follow(main, DetailSceneActivity::class.java).sceneId)
    }

    @Test
    fun loadMoreAsksForOffset20AndPullDownStartsOverWithLoadMoreOpen() {
        // 21 added scenes make sure the page at offset 20 has at least one row.
        val names = addScenes("t1首页", 21)
        try {
            val main = homeScreen().get()
            val page2 = runBlocking { apiService.onGetRecommend("20") }.data.map { it.name }
            waitRows(main, 20)
            // The list sits in the scroll view, so that view is scrolled to its end before pulling
            // up.
            main.findViewById<ScrollView>(R.id.scrollview_home).scrollTo(0, Int.MAX_VALUE)
            // A negative distance pulls up, which asks the refresh layout for more rows.
            drag(main.findViewById(R.id.smartrefresh_home), -400f)
            waitRows(main, 20 + page2.size)
            // The rows after the first 20 are exactly the page at offset 20, in the server's
            // order.
            assertEquals(page2, (20 until rows(main).childCount).map { rows(main).getChildAt(it).findViewById<TextView>(R.id.tv_title_recycler).text.toString() })
            main.findViewById<ScrollView>(R.id.scrollview_home).scrollTo(0, 0)
            // At the top, pulling down refreshes, which starts the list over at its first 20 rows.
            drag(main.findViewById(R.id.smartrefresh_home), 400f)
            waitRows(main, 20)
            // The refresh opened load-more again.
            main.findViewById<ScrollView>(R.id.scrollview_home).scrollTo(0, Int.MAX_VALUE)
            drag(main.findViewById(R.id.smartrefresh_home), -400f)
            waitRows(main, 20 + page2.size)
        } finally {
            hideScenes(names)
        }
    }

    @Test
    fun permissionAnswerAfterRecreationReachesTheShownHome() {
        App.appViewModelInstance.currentLocation.value = LocationBean("杭州市", "30.25", "120.14") // a chosen address
        // recreate() replaces MainActivity, so the permission answer below goes to the new
        // instance.
        val mc = homeScreen().recreate()
        idle()
        // Cleared so the end can show that no location was stored.
        App.locale = null
        // Clearing the log means only entries written after the permission answer count in the
        // wait.
        ShadowLog.clear()
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        mc.get().onRequestPermissionsResult(10001, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(0))
        // The shown Home asked for a fix and got AMap's answer (here only the first request in a run gets one: a failure).
        StandIn.waitFor { ShadowLog.getLogsForTag("RequestHomeViewModel").any { it.msg.startsWith("getLocale") } }
        idle()
        // A failed fix is no location: the chosen city stays, and a refresh will locate again.
        assertEquals("杭州市", mc.get().findViewById<TextView>(R.id.tv_city_home).text.toString())
        assertEquals(LocationBean("杭州市", "30.25", "120.14"), App.appViewModelInstance.currentLocation.value)
        assertNull(App.locale)
    }

    @Test
    fun updatePromptWhenTheServerHasANewerVersion() {
        // The server reports version 3, newer than the app, so Home prompts for an update.
        System.setProperty("standin.version", "3")
        try {
            val main = homeScreen().get()
            StandIn.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("发现新版本:1.1.0", dialog.findViewById<TextView>(R.id.tv_title_dialog).text.toString())
            tap(dialog.findViewById(R.id.tv_sure_dialog))
            // Confirming the prompt opens the app's store page.
            assertEquals("market://details?id=com.dradeza.lexinglejian", shadowOf(main).nextStartedActivity.dataString)
            assertFalse(dialog.isShowing)
        } finally {
            System.clearProperty("standin.version")
        }
    }

    @Test
    fun stayTimesAreReportedWhenTheMapAndTheResultScreenClose() {
        // A set city goes into the map report's user_location_name.
        App.appViewModelInstance.currentLocation.value = LocationBean("杭州市", "30.25", "120.14")
        val mc = homeScreen()
        val main = mc.get()
        assertEquals("杭州市", main.findViewById<TextView>(R.id.tv_city_home).text.toString())
        idle(500)
        // Counts taken before each screen, so each check needs exactly one new report.
        val near = StandIn.server.reports("near").size
        tap(main.findViewById(R.id.rl_nearscene))
        val map = open(mc, MapActivity::class.java)
        tap(map.get().findViewById(R.id.view_close_map))
        close(map, mc)
        StandIn.waitFor { StandIn.server.reports("near").size == near + 1 }
        val r = StandIn.server.reports("near").last()
        // The stay is the map screen's own end minus start time in whole seconds, rounded down:
        // 1999 ms give 0.
        val mapStay = with(map.get()) { (endTime - startTime) / 1000 }
        assertEquals(listOf("$mapStay", "杭州市"), listOf(r["stay_time"], r["user_location_name"]))
        val picked = StandIn.server.reports("search-scenery").size
        // Main is paused and stopped, as when another activity covers it.
        mc.pause().stop()
        val result = Robolectric.buildActivity(ResultActivity::class.java,
            Intent(main, ResultActivity::class.java).putParcelableArrayListExtra("search_result", arrayListOf())).setup()
        close(result, mc)
        StandIn.waitFor { StandIn.server.reports("search-scenery").size == picked + 1 }
        val s = StandIn.server.reports("search-scenery").last()
        val resultStay = with(result.get()) { (endTime - startTime) / 1000 }
        assertEquals(listOf("0", "$resultStay", "0"), listOf(s["click"], s["stay_time"], s["type"]))
    }
}
