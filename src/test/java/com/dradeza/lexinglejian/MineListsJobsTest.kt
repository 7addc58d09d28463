package com.dradeza.lexinglejian

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.ui.MyCollectActivity
import com.dradeza.lexinglejian.ui.MyUpload
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My favourites (J14) and my uploads with their review status (J16), opened from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineListsJobsTest {
    @Before
    fun reset() {
        // AppInfo.isLogin is static and outlives a test, so it is cleared along with settling
        // leftover work.
        StandIn.settle()
        AppInfo.isLogin = false
    }

    /** Uploads scenes named [names] as the logged-in user; the back office then sets [status] (1 passed, 2 failed). */
    private fun upload(vararg names: String, status: Int = 0, reason: String = ""): List<Int> = names.map {
        // Only the scenery_name field is sent, with no picture part. The returned list holds
        // review's result for each name, which the favourites test uses as scene ids; the default
        // status 0 leaves an upload under review.
        runBlocking { apiService.onUploadPic(mutableListOf(MultipartBody.Part.createFormData("scenery_name", it))) }
        StandIn.server.review(it, status, reason)
    }

    /** Every laid-out row of the favourites shows its own scene's tips (material, front), also laid out again. */
    private fun checkTips(collect: MyCollectActivity) {
        val list = collect.mDatabind.recyclerCollect
        tipsLaidOutAgain(list)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // A row is matched to its data by adapter position, because after a scroll the first
            // child need not be item 0.
            val bean = collect.adapter!!.datas!![list.getChildAdapterPosition(row)]
            val tips = StandIn.texts(row.findViewById(R.id.rc_tip_recycler))
            // Empty material or front values are dropped, so a row with neither must show no tips;
            // the scene name serves as the failure message.
            assertEquals(bean.scenic_name, listOf(bean.scenic_material, bean.scenic_front).filter { it.isNotEmpty() }, tips)
        }
    }

    /** The visible rows of [list]: each row's texts. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { StandIn.texts(list.getChildAt(it)) }

    private fun <T : android.app.Activity> fromMine(phone: String, item: String, type: Class<T>, seed: () -> Unit = {}): T {
        // Login and seeding come before mainOnMine, so the chosen screen loads the seeded data on
        // its first request.
        StandIn.login(phone)
        seed()
        val mc = mainOnMine(phone)
        tap(mc.get().window.decorView, item)
        return open(mc, type).get()
    }

    @Test
    fun favouritesPageByPageAndOpenDetail() {
        val collect = fromMine("13700000301", "收藏", MyCollectActivity::class.java) {
            // 21 favourites: 15 own scenes first, then the six public ones (newest first in the list).
            runBlocking { (upload(*Array(15) { "收藏景${it + 1}" }) + (1..6)).forEach { apiService.onAddFavorite("$it") } }
        }
        val list = collect.mDatabind.recyclerCollect
        // Only 20 of the 21 favourites show: the first page holds 20.
        StandIn.waitFor { list.adapter!!.itemCount == 20 }
        idle(100)
        checkTips(collect)
        // Pulled up at the end: the next page replaces the list; pulled down: back to the first page.
        list.scrollToPosition(19)
        idle(100)
        // Dragging up from the last row loads page two, which holds the one remaining favourite
        // and replaces the list instead of appending to it.
        drag(collect.mDatabind.refreshCollect, -600f)
        StandIn.waitFor { list.adapter!!.itemCount == 1 }
        idle(1000) // the footer slides back
        // Newest first, the list runs from public scene 6 down to 收藏景1, the oldest upload and the
        // 21st favourite, which is therefore alone on page two.
        assertEquals("收藏景1", collect.adapter!!.datas!![0].scenic_name)
        // Dragging down reloads page one, giving 20 rows again.
        drag(collect.mDatabind.refreshCollect, 600f)
        StandIn.waitFor { list.adapter!!.itemCount == 20 }
        idle(100)
        checkTips(collect)
        // Tips are checked again after each scroll, so recycled rows must not keep an earlier
        // row's tips.
        list.scrollToPosition(8)
        idle(100)
        checkTips(collect)
        list.scrollToPosition(0)
        idle(100)
        checkTips(collect)
        tap(list.getChildAt(0))
        val detail = shadowOf(collect).nextStartedActivity
        assertEquals(DetailSceneActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the first item's scenic_id as a string extra.
        assertEquals("${collect.adapter!!.datas!![0].scenic_id}", detail.getStringExtra("scene_id"))
    }

    @Test
    fun noFavouritesShowsEmptyView() {
        val collect = fromMine("13700000302", "收藏", MyCollectActivity::class.java)
        // Nothing is seeded, so the empty view must appear and the adapter must hold no rows.
        StandIn.waitFor { collect.mDatabind.llEmptyUpload.visibility == View.VISIBLE }
        assertEquals(0, collect.mDatabind.recyclerCollect.adapter!!.itemCount)
    }

    @Test
    fun uploadsByReviewStatus() {
        val my = fromMine("13700000303", "上传", MyUpload::class.java) {
            // Uploaded in this order; the list shows them newest first, so the failed upload heads
            // it.
            upload("待审碑")
            upload("已过碑", status = 1)
            upload("未过碑", status = 2, reason = "照片模糊")
        }
        val b = my.mDatabind
        StandIn.waitFor { b.recyclerUpload.adapter!!.itemCount == 3 }
        idle()
        assertEquals(listOf("未过碑", "已过碑", "待审碑"), rows(b.recyclerUpload).map { it[0] })
        for ((tab, row) in listOf(b.tvViewingUpload to listOf("待审碑", "审核中"), b.tvPassUpload to listOf("已过碑", "审核通过"),
                b.tvFailUpload to listOf("未过碑", "未通过"))) {
            tap(tab)
            assertEquals(1, rows(b.recyclerUpload).size)
            // Only the expected texts are kept from the row, so other text on the row does not
            // matter, but the name must come before the status label.
            assertEquals(row, rows(b.recyclerUpload)[0].filter { it in row })
        }
        // A failed upload's marker tells why.
        tap(b.recyclerUpload.getChildAt(0).findViewById<View>(R.id.view_status_error_upload))
        assertEquals("照片模糊", my.window.decorView.findViewById<TextView>(R.id.tv_reason_upload).text.toString())
        tap(b.tvAllUpload)
        assertEquals(3, rows(b.recyclerUpload).size)
    }

    @Test
    fun noUploadsShowsEmptyView() {
        val my = fromMine("13700000304", "上传", MyUpload::class.java)
        // Waits for the upload answer, because the empty view is only decided once it arrives.
        StandIn.waitFor { my.mViewModel.uploadResult.value != null }
        idle()
        assertEquals(View.VISIBLE, my.mDatabind.llEmptyUpload.visibility)
        assertTrue(shown(my.window.decorView, "暂无上传") != null)
    }
}
