/*
 * Shows a picture for cropping, sends the cropped region off for image recognition, and opens the
 * result screen. The picture comes from one of two sources: a camera picture held in
 * AppInfo.pictureResult, which is scaled to a bitmap and saved as "takephoto" in filesDir, or an
 * album file path passed as the "distinguish_pic" extra. initView picks the source and calls
 * handle(), which checks the path and bitmap, fills the crop view and preview, and hides the
 * loading mask. Confirming saves the crop and calls the view model, and createObserver passes the
 * returned list to ResultActivity unless the user cancelled in the meantime.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.SearchPictureBean
import com.dradeza.lexinglejian.databinding.ActivityDistinguishBinding
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.viewmodel.RequestDistinguishViewModel

class DistinguishActivity : BaseVDActivity<RequestDistinguishViewModel, ActivityDistinguishBinding>() {

    /**
     * Set from the intent in initView; a null or empty value means camera mode.
     */
    var albumPath:String? = null
    /**
     * In camera mode only the toBitmap callback sets it; in album mode handle() decodes it from
     * albumPath. onDestroy recycles it.
     */
    var bitmap: Bitmap?=null
    /**
     * The cancel button sets it and confirm clears it, so a reply arriving after cancel neither
     * navigates nor finishes, because the request itself keeps running.
     */
    var isCancel = false

    val FROMALBUM = 1;
    val FROMCAMERA = 2

    /**
     * Defaults to camera; initView overwrites it once the extra has been read.
     */
    var from = FROMCAMERA

    override fun layoutId(): Int = R.layout.activity_distinguish


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewBackDist.setOnClickListener {
            finish()
        }
        BarUtils.setStatusBarLightMode(this, true)
        mDatabind.photocropDist.visibility = View.GONE

        try {
            var picture = AppInfo.pictureResult
            // 压缩图片
            if (picture != null) {
                // Older releases use a 1200 by 1200 bound and newer ones 2400 by 2400, so the
                // decoded bitmap is smaller on older devices.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    picture.toBitmap(1200, 1200) {
                        // A null bitmap is not stored, so the handle() call below finds bitmap
                        // null and closes the screen with the parse-error toast.
                        if (it != null) {
                            FileUtil.saveBitmap(it, this.filesDir.absolutePath, "takephoto");
                            this.bitmap = it;
                        }
                        // Runs inside the callback whether or not a bitmap came back, using
                        // whichever mode from holds at that moment.
                        handle()
                        Log.e("TAG", "initView:bitmap "+this.bitmap?.isRecycled)
                    }
                } else {
                    picture.toBitmap(2400, 2400) {
                        if (it != null) {
                            FileUtil.saveBitmap(it, this.filesDir.absolutePath, "takephoto");
                            this.bitmap = it;
                        }
                        handle()
                        Log.e("TAG", "initView:bitmap "+this.bitmap?.isRecycled)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable lands here, including an out-of-memory error while scaling starts; the
            // screen stays open with the crop view still hidden.
            e.printStackTrace()
            ToastUtils.showShort("内存超出了限制，无法正常加载")
            Log.e("TAG", "OOM: ", )
        }

        //接收参数
        albumPath = intent.getStringExtra("distinguish_pic")

        // In camera mode handle() is called here only without a camera picture; otherwise the
        // toBitmap callback calls it once the scaled bitmap is ready.
        if (TextUtils.isEmpty(albumPath)) {
            from = FROMCAMERA
            // At this point bitmap is still null, so handle() ends the activity with one of its
            // error toasts.
            if (AppInfo.pictureResult == null) handle()
        } else {
            from = FROMALBUM

            // Album mode decodes the file inside handle(), so nothing has to be waited for first.
            handle()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume distinguish: bitmap" + this)
    }

    override fun initData() {
        super.initData()

        mDatabind.btnCancelDist.setOnClickListener {
            showAnimal(false)
            isCancel = true
        }

        mDatabind.btnConfimDist.setOnClickListener {
            // If saving the crop fails, nothing changes on screen and no request is sent.
            val saved = mDatabind.photocropDist.saveCropPicture()
            if (saved) {
                showAnimal(true)
                isCancel = false
                // The header value is a small JSON object carrying the platform and the device id
                // from DeviceUtils.
                val userAgent: String =
                    "{\"lexing-ua-platform\":\"android\",\"lexing_ua_uuid\":\"" + DeviceUtils.getUniqueDeviceId() + "\"}"
                //获取裁剪后的图片
                var file = FileUtil.getCropPhotoFile(this)
                //请求识图
                if (file != null) {
                    // The reply arrives through searchResult, which createObserver observes.
                    mViewModel.onSearchPicture(userAgent, file)
                }
            }
        }

    }


    override fun createObserver() {
        super.createObserver()
        /**
         * 接收识图结果
         */
        mViewModel.searchResult.observe(this) {
            // The first lambda receives the list on success and the second runs on failure; both
            // hide the loading mask first.
            parseState(it, {
                Log.e("TAG", "createObserver: ========" + it)
                showAnimal(false)
                if (!isCancel) {
                    val intent = Intent(this, ResultActivity::class.java)
                    // An ArrayList matches putExtra's Serializable overload, so the list can
                    // travel to ResultActivity.
                    val list: ArrayList<SearchPictureBean> = ArrayList<SearchPictureBean>();
                    if (it.size > 0) {
                        for (x in it) {
                            list.add(x)
                        }
                    }

                    // 跳转结果页前回收图片
                    mDatabind.photocropDist.recyclerBitmap()

                    intent.putExtra("search_result", list)
                    startActivity(intent)
                    // Closing this screen means that going back from the results does not return
                    // to the crop view.
                    finish()
                }
            }, {
                showAnimal(false)
                ToastUtils.showShort("当前网络状态不好")
            })
        }
    }


    /**
     * Resolves the image path by mode, then stops with a toast and finish() if the path is empty
     * or no bitmap is available.
     */
    fun handle() {

        mDatabind.flMaskDist.visibility = View.GONE
        mDatabind.btnConfimDist.visibility = View.VISIBLE

        var path = ""
        if (from == FROMALBUM) {
            path = albumPath ?: ""
            bitmap = BitmapFactory.decodeFile(path)
        } else if (from == FROMCAMERA) {
            // 获取拍照得到的文件
            val takePhotoFile = FileUtil.getTakePhotoFile(this)
            path = takePhotoFile?.absolutePath ?: ""
        }
        if(TextUtils.isEmpty(path)){
            ToastUtils.showLong("图片路径错误")
            finish()
            return
        }

        if (bitmap == null) {
            ToastUtils.showShort("图片解析错误")
            finish()
            return
        }

        mDatabind.photocropDist.visibility = View.VISIBLE
        // post defers initSelectBox until the crop view has been laid out after being made
        // visible.
        mDatabind.photocropDist.post {
            mDatabind.photocropDist.initSelectBox(bitmap)
        }

        // Both caches are skipped, so a file rewritten at the same path is read again from disk.
        Glide.with(this)
            .load(path)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mDatabind.imagPicDist)

    }


    /**
     * true shows the mask with the animated GIF and hides the confirm button; false hides the mask
     * and shows the button again.
     */
    fun showAnimal(flag: Boolean) {
        if (flag) {
            mDatabind.flMaskDist.visibility = View.VISIBLE
            Glide.with(this)
                .asGif()
                .load(R.mipmap.distinguishing2)
                .into(mDatabind.imagGifDist)
            mDatabind.btnConfimDist.visibility = View.INVISIBLE
        } else {
            mDatabind.flMaskDist.visibility = View.GONE
            mDatabind.btnConfimDist.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG", "onDestroy:bitmap pre"+bitmap?.isRecycled)
        // Also clears the shared AppInfo.pictureResult so the camera image is not held after this screen
        // closes.
        bitmap?.recycle()
        AppInfo.pictureResult = null
        // This only requests a collection; the runtime may ignore it.
        System.gc()
        Log.e("TAG", "onDestroy:bitmap after"+bitmap?.isRecycled)
    }
}
