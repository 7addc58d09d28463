/*
 * Shows a live camera preview and sends the user on to DistinguishActivity with either a newly
 * taken photo or an image picked from the gallery. The layout binding gets a MyClick instance
 * whose methods serve the shutter, lens switch, back and gallery actions. A captured photo travels
 * through the shared AppInfo.pictureResult field, while a gallery pick travels as a file path in
 * the "distinguish_pic" extra. initView must run before any MyClick method touches mCamera, and
 * the camera follows the activity lifecycle until onDestroy.
 */
package com.dradeza.lexinglejian.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.util.Log

import com.blankj.utilcode.util.BarUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.dradeza.lexinglejian.GlideEngine
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.databinding.ActivityCamera2Binding
import com.dradeza.lexinglejian.ui.DistinguishActivity
import com.meldator.lexinglejian.base.BaseActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.umeng.analytics.MobclickAgent

import java.util.Date

class Camera2Activity : BaseActivity<ActivityCamera2Binding>() {
    /**
     * Assigned in initView; because it is lateinit, reading it earlier throws.
     */
    lateinit var mCamera: CameraView
    /**
     * Epoch-millisecond time of the latest shutter press.
     */
    var start: Long = 0L
    var end: Long = 0L
    inner class  MyClick{
        fun takePic(){
            start = Date().time
            // The picture arrives later, through onPictureTaken in the listener registered in
            // initData.
            mDatabind.camera.takePicture()
        }

        fun exchage(){
            // Any facing other than BACK switches to BACK, so two presses return to the starting
            // lens.
            if(mCamera.getFacing() == Facing.BACK){
                mCamera.facing = Facing.FRONT
            }else{
                mCamera.facing = Facing.BACK
            }
        }

        fun back(){
            finish()
        }

        /**
         * Opens a single-choice image gallery with three thumbnails per row.
         */
        fun goAlbum() {
            // The request code CHOOSE_REQUEST must match the check in onActivityResult.
            PictureSelector.create(this@Camera2Activity)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }
    override fun layoutId(): Int {
        return R.layout.activity_camera2
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // Lets layout click bindings call the MyClick methods.
        mDatabind.setLisenter(MyClick())
        mCamera = mDatabind.camera
        mCamera.setPictureFormat(PictureFormat.JPEG)
        // The view opens and closes the camera as this activity resumes and pauses.
        mCamera.setLifecycleOwner(this)
        mCamera.mapGesture(Gesture.PINCH, GestureAction.ZOOM) // Pinch to zoom!
        mCamera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS) // Tap to focus!



    }
    override fun initData() {
        mDatabind.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                Log.d("TAG", "onPictureTaken: "+result.getRotation())
                // The result goes through the shared AppInfo field rather than the Intent, and
                // finishing means back navigation skips the camera.
                AppInfo.pictureResult = result
                startActivity(Intent(this@Camera2Activity,DistinguishActivity::class.java))
                finish()
                super.onPictureTaken(result)
            }

            override fun onAutoFocusStart(point: PointF) {
                super.onAutoFocusStart(point)
                // Truncates the float focus point to whole pixels for the indicator, so (120.7,
                // 80.2) becomes (120, 80).
                mDatabind.focusView.startFocus(Point(point.x.toInt(),point.y.toInt()))
            }

            override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
                super.onAutoFocusEnd(successful, point)
                // The indicator shows success or failure to match the focus outcome.
                if(successful){
                    mDatabind.focusView.onFocusSuccess()
                }else{
                    mDatabind.focusView.onFocusFailed()
                }
            }
        })
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("UM_PAGE_TAKEPHOTO")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_TAKEPHOTO")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera when the activity is torn down.
        mCamera.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == PictureConfig.CHOOSE_REQUEST){
                val picked = PictureSelector.obtainMultipleResult(data)
                // Takes the first pick, since maxSelectNum(1) allows only one.
                val newPic: String = picked.get(0).getRealPath()
                var  intent = Intent(this,DistinguishActivity::class.java)
                intent.putExtra("distinguish_pic",newPic)
                // Unlike the capture path, this activity stays open, so back returns to the
                // camera.
                startActivity(intent)
            }
        }
    }
}
