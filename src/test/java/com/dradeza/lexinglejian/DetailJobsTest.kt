/*
 * Drives the scene detail page under Robolectric and checks it against what apiService returns for
 * the same scene. detailOf builds the page with a scene_id extra and waits until the view model's
 * detailResult has left Loading, so a test reads a page that already has its answer. sharePopup
 * finds the share control by its position beside the back view, and the favourite and share tests
 * go through that popup. Tests that need server-side state change it through StandIn.server and
 * undo it in finally. The @Before reset returns the app to the logged-out fresh state for each
 * test.
 */
package com.dradeza.lexinglejian

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.ui.LoginActivity
import com.lxj.xpopup.core.ImageViewerPopupView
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The scene's detail page as a tap elsewhere opens it (extra scene_id); waits for its answer. */
internal fun detailOf(id: String): DetailSceneActivity {
    // setup() takes the activity through create, start and resume, so the detail request has been
    // made before the wait begins.
    val d = Robolectric.buildActivity(DetailSceneActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailSceneActivity::class.java).putExtra("scene_id", id)).setup().get()
    // A null value keeps the wait going, because let then yields null and only true ends it;
    // Success and Error both end it.
    StandIn.waitFor { d.mViewModel.detailResult.value?.let { it !is com.dradeza.baselib.state.ResultState.Loading } == true }
    idle()
    return d
}

/** Scene detail (J11), favourites from its share popup (J12), sharing (J13). */
@RunWith(RobolectricTestRunner::class)
class DetailJobsTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = freshApp()

    private fun text(d: DetailSceneActivity, id: Int) = d.findViewById<TextView>(id).text.toString()

    /** The share view at the top right (the view after the back button); opens the share popup. */
    private fun sharePopup(d: DetailSceneActivity) {
        // The share view is found by position: it is the sibling right after the back view in the
        // same parent, so reordering that bar changes which view gets tapped.
        val back = d.findViewById<View>(R.id.view_back_detail)
        val bar = back.parent as ViewGroup
        tap(bar.getChildAt(bar.indexOfChild(back) + 1))
        idle()
    }

    @Test
    fun detailShowsTextsPhotosAndTheFullScreenViewer() {
        // The expected texts come from the same apiService call the page makes, so only the tips
        // line and the photo count are written into the test.
        val want = runBlocking { apiService.onGetDetail("2") }.data
        val d = detailOf("2")
        // tv_num_detail reads current/total: 1/2 means scene 2 has two photos and the first is
        // shown.
        assertEquals(listOf(want.scenery_name, want.location_name, want.scenery_content, want.scenery_story, "题写者：周守一 | 明代 | 行书", "1/2"),
            listOf(R.id.tv_name_detail, R.id.tv_locale_detail, R.id.tv_des_detail, R.id.tv_store_detail, R.id.tv_tips_detail, R.id.tv_num_detail).map { text(d, it) })
        assertEquals(View.GONE, d.findViewById<View>(R.id.fl_loading).visibility)
        val banner = d.findViewById<Banner<*, *>>(R.id.banner_detail)
        banner.setCurrentItem(banner.currentItem + 1) // scrolls on to the second photo, as a swipe does
        // Lets the page change finish before the counter is read; after one step from the first
        // photo it must read 2/2.
        idle(1000)
        assertEquals("2/2", text(d, R.id.tv_num_detail))
        // The Banner's ViewPager2 keeps its pages in a RecyclerView, its first child; the laid-out
        // children can include neighbouring pages as well as the shown one.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Of those pages, the one whose left edge is at 0 is the one on screen, here the second
        // photo.
        tap((0 until pages.childCount).map { pages.getChildAt(it) }.first { it.left == 0 })
        val content = d.findViewById<ViewGroup>(android.R.id.content)
        // The full-screen viewer is attached to the activity's content view; single() fails if no
        // viewer or more than one opened.
        val viewer = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ImageViewerPopupView>().single()
        // The viewer opens on the tapped photo, so its own counter also reads 2/2.
        assertTrue(StandIn.texts(viewer).contains("2/2"))
        // Tapping the shown image dismisses the viewer, which the next line checks by its having
        // no parent.
        tap(images(viewer).first())
        assertNull(viewer.parent)
    }

    /**
     * Collects every ImageView below v, depth first; a view that is neither an ImageView nor a
     * ViewGroup adds nothing.
     */
    private fun images(v: View): List<ImageView> =
        if (v is ImageView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun narrationPlaysPausesAndSeeksTheServedWav() {
        val url = runBlocking { apiService.onGetDetail("1") }.data.scenery_vocal
        // The narration is a WAV file, whose header is little-endian, so the buffer is read in
        // that order.
        val head = ByteBuffer.wrap(URL(url).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        // Multiplying by 1000L before dividing keeps milliseconds and avoids Int overflow; for
        // example 88200 data bytes at 44100 bytes per second give 2000 ms.
        val ms = (head.getInt(40) * 1000L / head.getInt(28)).toInt() // data bytes / bytes per second
        // Robolectric's MediaPlayer plays nothing; registering this data source with the computed
        // length lets the page's player prepare and report ms as its duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(ms, 0))
        val d = detailOf("1")
        StandIn.waitFor { d.isPrepare }
        val player = d.findViewById<View>(R.id.player_detail)
        val seek = player.findViewById<SeekBar>(R.id.seek_play_include)
        // The total label is built as 00:0 plus whole seconds, a form that matches only while the
        // narration is under ten seconds.
        assertEquals(listOf(ms, "00:0${ms / 1000}"), listOf(seek.max, player.findViewById<TextView>(R.id.tv_total_play_include).text.toString()))
        val play = player.findViewById<View>(R.id.imag_play_include)
        // Each tap on the play control toggles playback: the first starts it, the second pauses
        // it.
        tap(play)
        assertTrue(d.player!!.isPlaying)
        tap(play)
        assertFalse(d.player!!.isPlaying)
        // A synthetic drag on the seek bar: down at 10% of its width, moves to 30% and 50%, up at
        // 50%, all with one time stamp and y at the bar's middle.
        val t = SystemClock.uptimeMillis()
        val y = seek.height / 2f
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.5f))
            // Each event is recycled once dispatched, because obtain() takes it from a shared
            // pool.
            MotionEvent.obtain(t, t, a, seek.width * x, y, 0).also { seek.dispatchTouchEvent(it); it.recycle() }
        idle()
        // A band from a quarter to three quarters of the length is accepted instead of exactly
        // half, so the exact pixel-to-progress mapping does not matter.
        assertTrue(seek.progress in ms / 4..ms * 3 / 4)
        assertEquals(seek.progress, d.player!!.currentPosition)
        assertTrue("a seek while paused plays on from there", d.player!!.isPlaying)
    }

    @Test
    fun narrationStillPlaysAfterThePhoneIsTurned() {
        val url = runBlocking { apiService.onGetDetail("2") }.data.scenery_vocal
        // A fixed 5000 ms length; this test only needs the player to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))
        // The controller is kept, not just the activity, because recreate() is called on it.
        val c = Robolectric.buildActivity(DetailSceneActivity::class.java, Intent(app, DetailSceneActivity::class.java).putExtra("scene_id", "2")).setup()
        StandIn.waitFor { c.get().isPrepare }
        // Kept to tell the recreated page's own answer apart from this one by identity.
        val first = c.get().mViewModel.detailResult.value
        c.recreate() // the page is made anew: its view model keeps the first answer and the page asks again
        val d = c.get()
        // !== compares references: the recreated page must have received a new Success of its own
        // and be prepared again before play is tapped.
        StandIn.waitFor { d.mViewModel.detailResult.value.let { it !== first && it is ResultState.Success } && d.isPrepare }
        tap(d.findViewById(R.id.imag_play_include))
        assertTrue(d.player!!.isPlaying)
    }

    @Test
    fun serverFailureShowsTheNoNetworkViewAndRetryLoadsTheScene() {
        // Uploading needs a login; freshApp then logs out, so the page is opened by a viewer who
        // is not the uploader.
        StandIn.login("13900000200")
        runBlocking { apiService.onUploadPic(mutableListOf(MultipartBody.Part.createFormData("scenery_name", "t1待审"))) }
        // Review status 0 keeps the scene pending, 1 passes it and 2 takes it out of the public
        // lists, as addScenes and hideScenes use them.
        val id = StandIn.server.review("t1待审", 0, "") // still waiting for review: the server refuses it to others
        freshApp()
        try {
            val d = detailOf("$id")
            assertEquals(View.VISIBLE, d.findViewById<View>(R.id.fl_no_net).visibility)
            // Passing the scene now means the retry tapped next gets a real answer.
            StandIn.server.review("t1待审", 1, "")
            tap(d.findViewById(R.id.tv_refresh_net))
            // detailInfo is set once the retried request has succeeded.
            StandIn.waitFor { d.detailInfo != null }
            idle()
            assertEquals(View.GONE, d.findViewById<View>(R.id.fl_loading).visibility)
            assertEquals("t1待审", text(d, R.id.tv_name_detail))
        } finally {
            // Runs even when an assertion fails, so the scene does not stay in other tests' lists.
            StandIn.server.review("t1待审", 2, "")
        }
    }

    /**
     * The logged-in user's favourites from offset 0, reduced to their scene ids.
     */
    private fun favourites() = runBlocking { apiService.ongetFavorite("{}", "0") }.data.map { it.scenic_id }

    @Test
    fun favouriteAsksToLogInThenAddsAndRemoves() {
        // The @Before reset logged out, so adding a favourite is first refused.
        var d = detailOf("3")
        sharePopup(d)
        tap(d.window.decorView, "加入收藏")
        assertEquals("请先登录", toast())
        sharePopup(d)
        tap(d.window.decorView, "加入收藏") // tapped again while the first one waits: one login screen
        // The login screen is started only after a delay, within these two seconds.
        idle(2000)
        // The first started activity is LoginActivity and nothing follows it, so the two taps gave
        // one login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        assertNull(shadowOf(d).nextStartedActivity)
        // Logs in through StandIn rather than the login screen, which the test leaves unanswered.
        StandIn.login("13900000201")
        tap(d.window.decorView, "加入收藏")
        // The popup's item turns into 取消收藏 once the server has stored the favourite.
        StandIn.waitFor { shown(d.window.decorView, "取消收藏") != null }
        assertEquals("收藏成功", toast())
        assertTrue(3 in favourites())
        d = detailOf("3") // opened again, the page knows it is a favourite
        sharePopup(d)
        tap(d.window.decorView, "取消收藏")
        StandIn.waitFor { shown(d.window.decorView, "加入收藏") != null }
        assertEquals("取消收藏成功", toast())
        assertFalse(3 in favourites())
    }

    @Test
    fun shareToWeChatChatAndMomentsAndCopyTheLink() {
        homeScreen() // MainActivity registers the app with WeChat
        val registered = shadowOf(app).broadcastIntents.last { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" }
            .getStringExtra("_mmessage_content")!!.substringAfter("appid=")
        val d = detailOf("3")
        val link = "https://share.example/app/attraction-share?id=3"
        // One share per item, chat first and moments second; each opens the popup again, since the
        // previous share closed it.
        val sent = listOf("微信", "朋友圈").map { item ->
            sharePopup(d)
            // Clearing the started activities makes the next one read the activity this share
            // starts.
            shadowOf(app).clearNextStartedActivities()
            tap(d.window.decorView, item)
            assertNull("the popup closes", shown(d.window.decorView, "复制链接"))
            Intent(shadowOf(app).nextStartedActivity) // what WeChat would receive, copied before the SDK reuses it
        }
        for (s in sent) {
            assertEquals("com.tencent.mm", s.component!!.packageName)
            assertEquals("weixin://sendreq?appid=$registered", s.getStringExtra("_mmessage_content"))
            assertEquals(listOf("云栖碑记", link), listOf(s.getStringExtra("_wxobject_title"), s.getStringExtra("_wxwebpageobject_webpageUrl")))
        }
        // Only the chat share, sent[0], carries the mini-program path.
        assertEquals("pages/details/details?id=3", sent[0].getStringExtra("_wxminiprogram_path"))
        // The scene extra is 0 for chat and 1 for moments; -1 would mean it is missing.
        assertEquals(listOf(0, 1), sent.map { it.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1) })
        shadowOf(app).checkActivities(true) // no WeChat installed: nothing can take the request
        sharePopup(d)
        tap(d.window.decorView, "微信")
        // With nothing able to take it, no activity is recorded as started.
        assertNull(shadowOf(app).nextStartedActivity)
        sharePopup(d)
        tap(d.window.decorView, "复制链接")
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toast())
    }
}
