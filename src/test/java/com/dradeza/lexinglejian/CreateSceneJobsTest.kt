/*
 * Robolectric tests that drive the create-scene flow through the real activities and popups. reset
 * clears the login flags and cached lists before each test and installs a synthetic microphone.
 * Helpers open the form, fill it with typed text, tapped rows, an injected address tip and picked
 * JPEG files, then record. The tests check the upload ending in the uploads list, the redirect to
 * login, and the refusal toasts. Popups are found among the children of the activity's content
 * view, and list rows exist only after a forced measure and layout.
 */
package com.dradeza.lexinglejian

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.contrarywind.view.WheelView
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.ui.ChosePage
import com.dradeza.lexinglejian.ui.CreateScene
import com.dradeza.lexinglejian.ui.LoginActivity
import com.dradeza.lexinglejian.ui.MyUpload
import com.dradeza.lexinglejian.view.CustomCenterCreateTipsPopup
import com.dradeza.lexinglejian.view.CustomFullPopup
import com.dradeza.lexinglejian.view.CustomRecordBottomPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.ui.MainActivity
import com.meldator.lexinglejian.view.CustomAttachBlack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.PI
import kotlin.math.sin

/**
 * Create a scene (J15): Home "+" -> ChosePage wheel -> CreateScene form -> compress and upload -> My uploads
 * shows it "审核中". No gallery, microphone or AMap here: the test hands over picked files and address tips;
 * the recorder stand-in records through the (silent) AudioRecord.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateSceneJobsTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Runs before the flags and lists are cleared, so login state and loaded lists from the
        // previous test do not carry over.
        StandIn.settle()
        AppInfo.isLogin = false
        App.appViewModelInstance.isLogin.value = false
        AppInfo.categoryList = null
        AppInfo.frontList = null
        AppInfo.materialList = null
        // PictureSelector ignores a second open within 800 ms (a double tap); tests follow each other faster.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Granted on the application shadow so recording permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // mic is declared below but is already set here, because property initialisers run at
        // construction, before @Before.
        ShadowAudioRecord.setSource(mic)
    }

    /** The microphone: a 440 Hz tone as 16 kHz 16-bit samples, delivered in real time. */
    private val mic = object : ShadowAudioRecord.AudioRecordSource {
        // Kept across reads so the sine continues without a jump at buffer boundaries.
        var n = 0
        override fun readInByteArray(b: ByteArray, off: Int, size: Int, blocking: Boolean): Int {
            for (i in 0 until size / 2) {
                // The amplitude is 8000 out of a 16-bit range. For example, n = 10 gives
                // sin(2π·440·10/16000) ≈ sin(1.728) ≈ 0.988, so v = 7901.
                val v = (sin(2 * PI * 440 * n++ / 16000) * 8000).toInt()
                // Little-endian: the low byte goes first, then bits 8 to 15.
                b[off + 2 * i] = v.toByte(); b[off + 2 * i + 1] = (v shr 8).toByte()
            }
            // size bytes hold size/2 samples at 16000 per second, which is size/32 ms. For
            // example, 3200 bytes sleep 100 ms, which keeps reads at real-time pace.
            Thread.sleep(size / 32L)
            // An odd size is rounded down to whole samples: 3201 returns 3200.
            return size / 2 * 2
        }
    }

    private fun <T : View> popup(a: Activity, type: Class<T>): T {
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        // Takes the most recently attached popup of that type. last() throws when none is
        // attached, which is why the confirm test polls with runCatching.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance(type).last()
    }

    private fun row(list: RecyclerView, i: Int): View {
        // A RecyclerView has no child views before layout. Measure specs of 0 are UNSPECIFIED, and
        // the fixed 1080×2000 layout then creates the visible rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // i counts laid-out children, not adapter positions. Rows below the 2000 px height do not
        // exist here.
        return list.getChildAt(i)
    }

    /** Home "+" -> "创建场景". */
    private fun tapCreate(): MainActivity {
        // setup() creates, starts, resumes and shows the activity, so the "+" button can be
        // clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.imag_add_home).performClick()
        popup(main, CustomAttachBlack::class.java).findViewById<View>(R.id.ll_create_scene).performClick()
        return main
    }

    /** Fills every field but the recording, picks [photos] in the "gallery". */
    /** The form opened directly as [phone], with one category and the fronts and materials loaded. */
    private fun form(phone: String): CreateScene {
        // Logged in and given a category before the activity is built, so CreateScene sees both
        // from its creation.
        StandIn.login(phone)
        AppInfo.categoryList = listOf(com.dradeza.lexinglejian.bean.CategoryBean(1, "匾额"))
        val scene = Robolectric.buildActivity(CreateScene::class.java).setup().get()
        // Returns once AppInfo.materialList is set, so the material rows tapped in fill are
        // present.
        StandIn.waitFor { AppInfo.materialList != null }
        return scene
    }

    private fun fill(scene: CreateScene, name: String, photos: Int) {
        val b = scene.mDatabind
        b.editNameScene.setText(name)
        b.editAuthorScene.setText("林观潮")
        b.editDesScene.setText("亭中旧联，字迹清晰")
        b.editStoreScene.setText("相传为观潮而作")
        b.editDetailAddressScene.setText("江堤东段")
        // Picks the third font row and the second material row, so each list needs at least that
        // many rows laid out.
        row(b.recyclerFontScene, 2).performClick()
        row(b.recyclerMaterialScene, 1).performClick()
        b.editAddressScene.performClick()
        val search = popup(scene, CustomFullPopup::class.java)
        search.edit.setText("六和塔")
        // What AMap's input tips answer for the text.
        search.adapter.setData(mutableListOf(Tip().apply {
            setName("六和塔"); district = "浙江省杭州市西湖区"; address = "之江路16号"; setPostion(LatLonPoint(30.1986, 120.1297))
        }))
        row(search.recycler, 0).performClick()
        // This click starts the picker for a result, and the next line takes that started intent.
        row(b.recyclerScene, 0).findViewById<View>(R.id.img_close).performClick()
        val pick = shadowOf(scene).nextStartedActivityForResult
        val files = (1..photos).map { i ->
            File(app.cacheDir, "p$i.jpg").apply {
                // 800×600 images with the red channel set to 40·i, so each file differs; for
                // example, i = 2 gives rgb(80, 90, 120).
                val bm = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 120)) }
                outputStream().use { bm.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        // Each LocalMedia carries only realPath, pointing at the JPEG written above.
        shadowOf(scene).receiveResult(pick.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(ArrayList(files.map { f -> LocalMedia().apply { realPath = f.absolutePath } })))
    }

    /** Opens the record popup, records a moment and finishes. */
    private fun record(scene: CreateScene) {
        scene.mDatabind.rlRecordScene.performClick()
        val rec = popup(scene, CustomRecordBottomPopup::class.java)
        rec.findViewById<View>(R.id.btn_play_pause_bottom_record).performClick()
        // Waits first for a file under filesDir/wav, then for the timer to read one second, so the
        // mic has been read before finishing.
        StandIn.waitFor { File(app.filesDir, "wav").listFiles()!!.isNotEmpty() }
        StandIn.waitFor { rec.timeTv.text == "00:01" }
        rec.findViewById<View>(R.id.tv_finish_button_record).performClick()
        // playerScene turning visible shows that the recording reached the form.
        StandIn.waitFor { scene.mDatabind.playerScene.visibility == View.VISIBLE }
    }

    @Test
    fun createdSceneIsUploadedAndShownAsReviewing() {
        StandIn.login("13600000101")
        val main = tapCreate()
        val chose = startedNext(main, ChosePage::class.java)
        assertEquals(listOf("唐代", "宋代", "明代", "清代"), AppInfo.frontList!!.map { it.front_name })
        // A tap one row below the centre picks the second category.
        val wheel = chose.findViewById<WheelView>(R.id.wheel2)
        // Treats one wheel row as 20 sp times 3.3, which is 66 px at a scale of 1, so the touch
        // lands one row below the centre.
        val rowH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, app.resources.displayMetrics) * 3.3f
        val t = SystemClock.uptimeMillis()
        // DOWN and UP 50 ms apart at the same point make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, wheel.height / 2f + rowH, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, wheel.height / 2f + rowH, 0))
        StandIn.waitFor { chose.type == 2 }
        chose.findViewById<View>(R.id.btn_create_chose).performClick()
        val scene = startedNext(chose, CreateScene::class.java)
        assertEquals("创建楹联", scene.findViewById<android.widget.TextView>(R.id.tv_title_titlebar).text.toString())
        fill(scene, "六和塔联", 2)
        // Two picked photos show as 2 out of 9.
        assertEquals("2/9", scene.mDatabind.tvNumScene.text.toString())
        record(scene)
        scene.mDatabind.btnConfirmScene.performClick()
        // Compression and upload can take long, so this waits up to 30000, polling until the tips
        // popup is attached.
        StandIn.waitFor(30000) { runCatching { popup(scene, CustomCenterCreateTipsPopup::class.java) }.isSuccess }
        popup(scene, CustomCenterCreateTipsPopup::class.java).findViewById<View>(R.id.tv_right_succ).performClick()
        val uploads = startedNext(scene, MyUpload::class.java).findViewById<RecyclerView>(R.id.recycler_upload)
        // The list starts empty and fills once the uploads are loaded.
        StandIn.waitFor { (uploads.adapter?.itemCount ?: 0) > 0 }
        val first = StandIn.texts(row(uploads, 0))
        // The message lists the row's texts when the check fails.
        assertTrue(first.toString(), first.contains("六和塔联") && first.contains("审核中"))
    }

    @Test
    fun loggedOutCreateAsksForLogin() {
        // No login here, and reset cleared both login flags, so the tap ends in a toast and
        // LoginActivity.
        val main = tapCreate()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        startedNext(main, LoginActivity::class.java)
    }

    @Test
    fun fullGridButNoRecordingIsNotSent() {
        val scene = form("13600000102")
        fill(scene, "无声匾", 9)
        // Nine photos fill the grid: the add cell is gone.
        assertEquals("9/9", scene.mDatabind.tvNumScene.text.toString())
        assertEquals(9, scene.mDatabind.recyclerScene.adapter!!.itemCount)
        scene.mDatabind.btnConfirmScene.performClick()
        // Refused before any upload. Only the recording tip shows, since the name is filled.
        assertEquals("请完善创建信息", toast())
        assertEquals(View.VISIBLE, scene.mDatabind.tvTipsRecord.visibility)
        assertEquals(View.GONE, scene.mDatabind.tvTipsName.visibility)
    }

    @Test
    fun unreadablePhotoSaysTheUploadFailed() {
        val scene = form("13600000104")
        fill(scene, "残图亭", 1)
        record(scene)
        // Overwritten after it was picked, so the file turns out unreadable only when it is
        // processed after confirm.
        File(app.cacheDir, "p1.jpg").writeText("not a picture")
        scene.mDatabind.btnConfirmScene.performClick()
        StandIn.waitFor { toast()?.startsWith("上传失败") == true }
    }

    @Test
    fun nameWithPunctuationOrOver32IsRefused() {
        val scene = form("13600000103")
        // Contains a space and a full-width comma, and either one is refused.
        fill(scene, "听 雨，轩", 1)
        record(scene)
        scene.mDatabind.btnConfirmScene.performClick()
        assertEquals("只支持中英文和数字，不支持空格和标点符号", ShadowToast.getTextOfLatestToast())
        // 17 Chinese characters weigh 34.
        scene.mDatabind.editNameScene.setText("听雨轩".repeat(5) + "听雨")
        // 34 is over 32, so the length toast replaces the punctuation one.
        scene.mDatabind.btnConfirmScene.performClick()
        assertEquals("不能超过32个字符，中文等于2个字符", ShadowToast.getTextOfLatestToast())
    }
}
