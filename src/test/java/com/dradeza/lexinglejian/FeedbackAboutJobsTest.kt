/*
 * Opens the Feedback and About screens from the Mine tab of a logged-out MainActivity and checks
 * their screens and their server traffic. fromMine taps a Mine item and takes the started activity
 * through open. addPhotos drives the photo grid's add cell and the picker, checking each time how
 * many photos the picker still allows. Results on the server are read through
 * StandIn.server.reports, compared with the count taken before, so reports from earlier tests do
 * not matter. A system property switches the version the server answers for the update check, and
 * finally clears it again.
 */
package com.dradeza.lexinglejian

import android.graphics.Color
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.ui.FeedbackActivity
import com.dradeza.lexinglejian.ui.ProductInfoActivity
import com.dradeza.lexinglejian.ui.WebviewActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Feedback with photos (J26) and the About screen (J27), opened from the Mine tab while logged out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackAboutJobsTest {
    @Before
    fun reset() {
        // Only settles and logs out: unlike freshApp, the token and banner state are left as they
        // are.
        StandIn.settle()
        AppInfo.isLogin = false
    }

    /**
     * Works for any activity type, so the Feedback and About tests share it.
     */
    private fun <T : android.app.Activity> fromMine(item: String, type: Class<T>) = mainOnMine().let { mc ->
        tap(mc.get().window.decorView, item)
        open(mc, type).get()
    }

    /** Taps the photo grid's add cell, checks how many photos the picker is allowed, and picks [n]. */
    private fun addPhotos(feedback: FeedbackActivity, allowed: Int, n: Int) {
        Thread.sleep(850) // the picker ignores a second open within 800 ms
        val grid = feedback.mDatabind.recyclerFeedback
        // The add cell is the adapter's last item; it must be scrolled into view to have a view
        // holder, otherwise findViewHolderForAdapterPosition returns null and !! throws.
        val last = grid.adapter!!.itemCount - 1
        grid.scrollToPosition(last) // the add cell comes after the photos
        idle(100)
        // The add cell reacts on its img_close view, so that view is tapped.
        tap(grid.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<View>(R.id.img_close))
        // The allowance is five minus the photos already chosen: 5 at first, 2 after three, 1
        // after four.
        assertEquals(allowed, PictureSelectionConfig.getInstance().maxSelectNum)
        // Each picture gets its own name and red value (0, 40, 80 and so on), so the picked files
        // differ.
        answerPicker(feedback, *Array(n) { pickedPicture("fb$it", Color.rgb(40 * it, 90, 160)) })
    }

    @Test
    fun feedbackWithFivePhotos() {
        val feedback = fromMine("反馈", FeedbackActivity::class.java)
        val root = feedback.window.decorView
        // Choosing 建议 is what later makes the report's feedback_type "3".
        tap(root, "建议")
        type(feedback.mDatabind.editSuggestFeedback, "希望增加夜间模式")
        // The counter shows typed characters out of 500; the eight characters typed give 8/500.
        assertEquals("8/500", feedback.mDatabind.tvNumFeedback.text.toString())
        // Three, then one, then one photo: five in all, which uses up the allowance.
        addPhotos(feedback, 5, 3)
        addPhotos(feedback, 2, 1)
        addPhotos(feedback, 1, 1)
        val grid: RecyclerView = feedback.mDatabind.recyclerFeedback
        assertEquals(5, grid.adapter!!.itemCount) // five photos, no add cell
        // The count is taken first, so the check below needs exactly one new feedback report.
        val before = StandIn.server.reports("feedback").size
        tap(root, "提交")
        StandIn.waitFor { feedback.isFinishing }
        assertEquals("反馈成功", toast())
        val sent = StandIn.server.reports("feedback")
        assertEquals(before + 1, sent.size)
        assertEquals("3", sent.last()["feedback_type"])
        assertEquals("希望增加夜间模式", sent.last()["content"])
        // Every one of the five photos reaches the server in the img list.
        assertEquals(5, (sent.last()["img"] as List<*>).size)
    }

    @Test
    fun feedbackWithAnUnreadablePhotoSaysItFailed() {
        val feedback = fromMine("反馈", FeedbackActivity::class.java)
        type(feedback.mDatabind.editSuggestFeedback, "图片打不开")
        addPhotos(feedback, 5, 1)
        // Overwriting the first picked file with plain text makes its upload fail when the report
        // is sent.
        File(feedback.photoList!![0].realPath).writeText("not a picture")
        tap(feedback.window.decorView, "提交")
        // Only the start of the toast is checked; the rest of the message is not fixed here.
        StandIn.waitFor { toast()?.startsWith("反馈失败") == true }
        // A failed send keeps the screen open so the user can try again.
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun aboutChecksVersion() {
        val about = fromMine("关于", ProductInfoActivity::class.java)
        val root = about.window.decorView
        // The About screen shows the app's version name.
        assertEquals("1.1.0", about.mDatabind.tvVersionProduct.text.toString())
        tap(root, "检查更新")
        StandIn.waitFor { toast() == "当前已是最新版本" }
        // Makes the server report version 3, newer than the app's, so the second check finds an
        // update.
        System.setProperty("standin.version", "3")
        try {
            tap(root, "检查更新")
            StandIn.waitFor { toast() == "有新版本" }
        } finally {
            System.clearProperty("standin.version")
        }
    }

    @Test
    fun aboutAgreementsAndRating() {
        val about = fromMine("关于", ProductInfoActivity::class.java)
        val root = about.window.decorView
        // Each link goes to its own WebviewActivity, which shows the agreement page named in the
        // pair.
        for ((item, page) in listOf("用户协议" to "user-agreement", "隐私政策" to "privacy-agreement")) {
            tap(root, item)
            val web = follow(about, WebviewActivity::class.java)
            val view = web.findViewById<WebView>(R.id.webview)
            // The WebView loads the docs address for the matching page name.
            assertEquals("https://www.travel-app.example/docs/$page/", shadowOf(view).lastLoadedUrl)
            // The page's alert() is shown once, in the app's dialog: the WebView must not show its own too.
            assertTrue(shadowOf(view).webChromeClient.onJsAlert(view, null, "ok", JsResult {}))
        }
        // No app store is installed here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(root, "评分")
        // With no store able to take the request, the screen answers with a toast instead.
        assertEquals("未找到应用市场", toast())
    }
}
