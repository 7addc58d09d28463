/*
 * Runs a CameraX preview and capture for one lens at a time. initData checks the camera
 * permission, then either calls startCamera or waits for onRequestPermissionsResult to call it.
 * startCamera waits for the ProcessCameraProvider and calls bindCamera, which sets camera and
 * imageCapture. The layout's click handlers in MyClick and the tap-to-focus listener both read
 * those two fields, and do nothing while they are still null. A capture or an album pick ends in
 * toDistinguish with a file path.
 */
package com.dradeza.lexinglejian.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.dradeza.lexinglejian.GlideEngine
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.databinding.ActivityCameraBinding
import com.dradeza.lexinglejian.ui.DistinguishActivity
import com.dradeza.lexinglejian.util.FileUtil
import com.meldator.lexinglejian.base.BaseActivity
import com.umeng.analytics.MobclickAgent

/**
 * Take-photo screen on CameraX: preview, tap to focus, shutter, switch camera, album. The photo (or
 * the album pick) goes to DistinguishActivity as the file path in "distinguish_pic".
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>() {
    private val TAG = "CameraActivity"
    private val REQUEST_CAMERA = 100
    /**
     * Null until the provider future completes. bindCamera returns early while it is null.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Null until the first successful bind. Taps on the preview are ignored until then.
     */
    var camera: Camera? = null
    /**
     * Replaced on each bindCamera, so it always belongs to the use case currently bound.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Starts on the back lens. exchangeCamera flips it and bindCamera reads it.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * An instance is set as the layout's lisenter variable in initView, and the layout calls these
     * methods.
     */
    inner class MyClick {
        fun back() {
            finish()
        }

        fun toAlbum() {
            // The request code CHOOSE_REQUEST must match the check in onActivityResult.
            PictureSelector.create(this@CameraActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }

        fun takePhoto() {
            // Before the camera is bound, a shutter tap does nothing at all.
            val capture = imageCapture ?: return
            // The main executor delivers the result on the UI thread, where the code can start an
            // activity and call finish.
            capture.takePicture(ContextCompat.getMainExecutor(this@CameraActivity),
                object : ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(image: ImageProxy) {
                        // The sensor image is turned upright before it is saved.
                        val degrees = image.imageInfo.rotationDegrees
                        var bitmap = image.toBitmap()
                        // The ImageProxy is closed as soon as the bitmap exists, which hands the
                        // image back to CameraX before the slower rotate and save.
                        image.close()
                        if (degrees != 0) {
                            // For example, at 90 degrees a 4000x3000 bitmap becomes 3000x4000 and
                            // stands upright. At 0 degrees the original bitmap is kept.
                            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                        }
                        // Every capture passes the same directory and name "takephoto". The path
                        // built for toDistinguish below has to match the file saveBitmap writes.
                        FileUtil.saveBitmap(bitmap, filesDir.absolutePath, "takephoto")
                        // The bitmap is no longer needed once saved. DistinguishActivity gets only
                        // the file path.
                        bitmap.recycle()
                        toDistinguish(filesDir.absolutePath + "/takephoto.jpeg")
                        // Closing this screen keeps the camera out of the back stack after a capture.
                        finish()
                    }

                    // After a failed capture the screen stays open, so the user can try again.
                    override fun onError(exception: ImageCaptureException) {
                        Log.e(TAG, "takePhoto: ", exception)
                        ToastUtils.showShort("拍照失败")
                    }
                })
        }

        fun exchangeCamera() {
            // Toggles between the back and front lens. bindCamera then rebinds preview and capture
            // for the new lens.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK)
                CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            bindCamera()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // The layout variable is named lisenter, so this setter is setLisenter.
        mDatabind.setLisenter(MyClick())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // When permission is already granted the camera starts at once. Otherwise
        // onRequestPermissionsResult starts it once the user grants.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            // The answer comes back to onRequestPermissionsResult with request code 100.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
        // Tap to focus: the mark shows at the touch point and reports the camera's answer.
        mDatabind.previewCamera.setOnTouchListener { _, event ->
            val cam = camera
            // Only a finger lift starts focusing, and only once a camera is bound.
            if (event.action == MotionEvent.ACTION_UP && cam != null) {
                mDatabind.focusView.startFocus(Point(event.x.toInt(), event.y.toInt()))
                // The PreviewView's factory turns view pixels into a metering point, so the tap
                // position matches what the preview shows.
                val point = mDatabind.previewCamera.meteringPointFactory.createPoint(event.x, event.y)
                val future = cam.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
                // The listener runs on the main executor, so it can update focusView directly.
                future.addListener({
                    try {
                        if (future.get().isFocusSuccessful) mDatabind.focusView.onFocusSuccess()
                        else mDatabind.focusView.onFocusFailed()
                    } catch (e: Exception) {
                        // get() throws when the focus action fails or is cancelled, and either
                        // case shows the failure colour.
                        mDatabind.focusView.onFocusFailed()
                    }
                }, ContextCompat.getMainExecutor(this))
            }
            // Returning true consumes every touch on the preview.
            true
        }
    }

    private fun startCamera() {
        // The provider arrives asynchronously, and its listener runs on the main thread.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                cameraProvider = future.get()
                bindCamera()
            } catch (e: Exception) {
                Log.e(TAG, "startCamera: ", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Binds preview and capture of the lens in lensFacing to this activity's lifecycle.
     */
    private fun bindCamera() {
        // Returns without binding if the provider is not ready yet, for example when the switch
        // button is tapped early.
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(mDatabind.previewCamera.surfaceProvider)
        // A fresh ImageCapture is built and bound each time, so takePhoto never uses one left over
        // from the previous lens.
        val capture = ImageCapture.Builder().build()
        imageCapture = capture
        try {
            // Unbinding first means switching lens does not leave the earlier preview and capture
            // bound to this lifecycle.
            provider.unbindAll()
            camera = provider.bindToLifecycle(this,
                CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, capture)
        } catch (e: Exception) {
            // If binding fails, for example because no camera matches lensFacing, the error is
            // only logged and the preview stays empty.
            Log.e(TAG, "bindCamera: ", e)
        }
    }

    fun toDistinguish(path: String) {
        val intent = Intent(this, DistinguishActivity::class.java)
        // DistinguishActivity reads the image path from the "distinguish_pic" extra.
        intent.putExtra("distinguish_pic", path)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // grantResults is empty when the request was interrupted, and that case is treated as
            // a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startCamera()
            else ToastUtils.showShort("没有相机权限")
        }
    }

    override fun onResume() {
        super.onResume()
        // Page start here and page end in onPause bracket the time this screen is in the
        // foreground.
        MobclickAgent.onPageStart("UM_PAGE_TAKEPHOTO")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_TAKEPHOTO")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // obtainMultipleResult reads the picked media list out of the result Intent.
                val picked = PictureSelector.obtainMultipleResult(data)
                // Selection is capped at one image, so only the first entry is read.
                toDistinguish(picked.get(0).getRealPath())
            }
        }
    }
}
