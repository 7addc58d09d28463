package com.dradeza.lexinglejian

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.camera.Camera2Activity
import com.dradeza.lexinglejian.camera.CameraActivity
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.ui.DistinguishActivity
import com.dradeza.lexinglejian.ui.ResultActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.meldator.lexinglejian.ui.MainActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/**
 * Search by picture (jobs J9, J10): camera or album picture -> DistinguishActivity crop -> POST /api/v1/search
 * -> ResultActivity -> detail. There is no camera or gallery: the test hands over what they would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureSearchJobsTest {
    /**
     * Read on each use instead of being cached, because Robolectric creates a new application for
     * every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        StandIn.settle()
        AppInfo.isLogin = false
        // Static, so cleared here to keep one test's picture out of the next.
        AppInfo.pictureResult = null
        // PictureSelector ignores a second open within 800 ms (a double tap); tests follow each other faster.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /** A seed photo of scene [id] as the stand-in serves it, re-encoded as the camera's JPEG, and the scene's name. */
    private fun seedPhoto(id: String): Pair<ByteArray, String> {
        val d = runBlocking { apiService.onGetDetail(id) }.data
        val png = URL(d.scenery_original_photos_list[0]).readBytes()
        val out = ByteArrayOutputStream()
        // Decoded and recompressed as JPEG at quality 95, the same format the camera delivers; the
        // scene name returned is what the first result row must show.
        BitmapFactory.decodeByteArray(png, 0, png.size).compress(Bitmap.CompressFormat.JPEG, 95, out)
        return out.toByteArray() to d.scenery_name
    }

    /** A file in the "gallery" holding [jpeg]. */
    private fun galleryFile(jpeg: ByteArray) = File(app.cacheDir, "gallery.jpg").apply { writeBytes(jpeg) }

    /** The gallery PictureSelector opened for result (the camera view may ask for its permission too). */
    private fun gallery(from: Activity) = generateSequence { shadowOf(from).nextStartedActivityForResult }.first { it.requestCode == 188 }

    /**
     * Only realPath is set; the CameraX test shows this path arriving as the distinguish_pic
     * extra.
     */
    private fun picked(path: String) = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { realPath = path }))

    /** Waits until the crop view holds the picture, then taps confirm. */
    private fun confirm(dist: DistinguishActivity) {
        StandIn.waitFor { dist.mDatabind.btnConfimDist.visibility == View.VISIBLE && dist.mDatabind.photocropDist.visibility == View.VISIBLE }
        // The main looper is idled once both views are visible, so pending posted work runs before
        // the click.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dist.mDatabind.btnConfimDist.performClick()
    }

    private fun resultRows(result: ResultActivity): RecyclerView {
        val list = result.findViewById<RecyclerView>(R.id.recycler_result)
        // Laid out by hand at 1080 by 4000 pixels, because without a layout the list has no child
        // rows and getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun cameraPictureFindsTheSceneAndTapOpensItsDetail() {
        val (jpeg, name) = seedPhoto("5")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<com.jpeng.jptabbar.JPTabBar>(R.id.bottom_nav).middleView.performClick()
        val camera = startedNext(main, Camera2Activity::class.java)
        camera.findViewById<View>(R.id.imag_tackphoto_camera).performClick()
        // What the camera engine hands CameraView after takePicture: a JPEG picture result.
        val view = camera.findViewById<CameraView>(R.id.camera)
        // PictureResult.Stub's constructor and the mCameraCallbacks dispatcher are not public, so
        // both are reached through reflection. The stub carries the JPEG bytes, the format, a 640
        // by 427 size and back facing, as the engine would hand them over.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = jpeg; stub.format = PictureFormat.JPEG; stub.size = Size(640, 427); stub.facing = Facing.BACK
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(view)
        callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }.invoke(callbacks, stub)
        val dist = startedNext(camera, DistinguishActivity::class.java)
        // Having handed the picture to the crop screen, the camera screen finishes.
        assertTrue(camera.isFinishing)
        confirm(dist)
        val result = startedNext(dist, ResultActivity::class.java)
        val rows = resultRows(result)
        assertEquals(name, StandIn.texts(rows.getChildAt(0))[0])
        rows.getChildAt(0).performClick()
        val detail = shadowOf(result).nextStartedActivity
        assertEquals(DetailSceneActivity::class.java.name, detail.component!!.className)
        assertEquals("5", detail.getStringExtra("scene_id"))
    }

    @Test
    fun albumPickIsCroppedAndSearched() {
        val (jpeg, name) = seedPhoto("2")
        val camera = Robolectric.buildActivity(Camera2Activity::class.java).setup().get()
        camera.findViewById<View>(R.id.imag_album_camera).performClick()
        val pick = gallery(camera)
        // The result carries only the file path; the picture reaches the crop screen and the
        // search through that file.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, picked(galleryFile(jpeg).absolutePath))
        val dist = startedNext(camera, DistinguishActivity::class.java)
        // "返回" is readable on the page's black background.
        assertEquals(Color.WHITE, (dist.mDatabind.viewBackDist as android.widget.TextView).currentTextColor)
        confirm(dist)
        assertEquals(name, StandIn.texts(resultRows(startedNext(dist, ResultActivity::class.java)).getChildAt(0))[0])
    }

    @Test
    fun cameraXAlbumPickHandsThePictureToDistinguish() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.findViewById<View>(R.id.imag_album_camera).performClick()
        val pick = gallery(camera)
        // The path need not exist: this screen only passes it on as the distinguish_pic extra, and
        // that is all this test checks.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, picked("/sdcard/DCIM/a.jpg"))
        val intent = shadowOf(camera).nextStartedActivity
        assertEquals(DistinguishActivity::class.java.name, intent.component!!.className)
        assertEquals("/sdcard/DCIM/a.jpg", intent.getStringExtra("distinguish_pic"))
    }

    @Test
    fun cancelDropsTheResult() {
        val file = galleryFile(seedPhoto("3").first)
        val intent = Intent(app, DistinguishActivity::class.java).putExtra("distinguish_pic", file.absolutePath)
        // Opened directly with the path extra, as the camera screens would open it.
        val dist = Robolectric.buildActivity(DistinguishActivity::class.java, intent).setup().get()
        confirm(dist)
        // Confirming shows the mask while the search runs.
        assertEquals(View.VISIBLE, dist.mDatabind.flMaskDist.visibility)
        dist.mDatabind.btnCancelDist.performClick()
        assertEquals(View.GONE, dist.mDatabind.flMaskDist.visibility)
        StandIn.waitFor { dist.mViewModel.searchResult.value is ResultState.Success }
        // Idled after the search succeeds, so any start it would trigger has happened before the
        // null check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(dist).nextStartedActivity)
        assertFalse(dist.isFinishing)
    }

    @Test
    fun pictureMatchingNothingOpensAnEmptyResult() {
        // A plain white 400 by 300 picture matches no scene; the result screen still opens, but
        // with zero rows.
        val plain = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val file = File(app.cacheDir, "white.jpg").apply { outputStream().use { plain.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val intent = Intent(app, DistinguishActivity::class.java).putExtra("distinguish_pic", file.absolutePath)
        val dist = Robolectric.buildActivity(DistinguishActivity::class.java, intent).setup().get()
        confirm(dist)
        assertEquals(0, resultRows(startedNext(dist, ResultActivity::class.java)).adapter!!.itemCount)
    }

    @Test
    fun unreadablePictureIsRefused() {
        // Text saved under a .jpg name cannot be decoded: a toast is shown, the screen finishes
        // and the crop view stays gone.
        val file = File(app.cacheDir, "broken.jpg").apply { writeText("not a picture") }
        val intent = Intent(app, DistinguishActivity::class.java).putExtra("distinguish_pic", file.absolutePath)
        val dist = Robolectric.buildActivity(DistinguishActivity::class.java, intent).setup().get()
        assertEquals("图片解析错误", toast())
        assertTrue(dist.isFinishing)
        assertEquals(View.GONE, dist.mDatabind.photocropDist.visibility)
        // Camera mode without the camera's picture (the screen made anew drops it): refused, not left blank.
        File(app.filesDir, "takephoto.jpeg").delete()
        // Built with no intent extra, and the file deleted above is gone too, so the path check
        // refuses the screen.
        val cam = Robolectric.buildActivity(DistinguishActivity::class.java).setup().get()
        assertEquals("图片路径错误", toast())
        assertTrue(cam.isFinishing)
    }
}
