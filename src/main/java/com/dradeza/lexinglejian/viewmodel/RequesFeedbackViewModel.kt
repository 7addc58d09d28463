/*
 * Prepares feedback images and uploads them with the feedback fields as one multipart request.
 * compressPic runs on a new thread: it empties the directory at path and saves each selected image
 * there as a JPEG. It then calls onFeedBack, which attaches every file in that directory. Calling
 * compressPic first ensures the upload holds only this feedback's images. Both the upload result
 * and any processing failure arrive in feedbackResult.
 */
package com.dradeza.lexinglejian.viewmodel

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ImageUtils
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.callback.livedata.BooleanLiveData
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.network.AppException
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.FeedbackBean
import com.dradeza.lexinglejian.network.apiService

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RequesFeedbackViewModel : BaseViewModel() {
    /**
     * Holds the request outcome from onFeedBack and also the Error that compressPic posts when
     * processing throws.
     */
    var feedbackResult = MutableLiveData<ResultState<String?>>()
    var isCompressComplete = BooleanLiveData()

    fun onFeedBack(info: FeedbackBean, path: String) {
        val list = mutableListOf<File>()
        // path must be an existing directory; otherwise listFiles gives null and the !! throws,
        // which compressPic's catch turns into an Error.
        val files = File(path).listFiles()
        list.addAll(files!!)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("feedback_type", info.feedback_type)
            .addFormDataPart("content", info.content)
            .addFormDataPart("time", info.time)
            .addFormDataPart("phone_type", info.phone_type)
            .addFormDataPart("client_type", info.client_type)
            .addFormDataPart("system_version", info.system_version)
            .addFormDataPart("platform", info.platform)
            .addFormDataPart("download_channel", info.download_channel)
            .addFormDataPart("product_version", info.product_version)
            .addFormDataPart("lexing_ua_uuid", info.lexing_ua_uuid)
        // Each file becomes its own "img" part with the same filename, in the order listFiles
        // returns.
        for (file in list) {
            builder.addFormDataPart(
                "img",
                "pp.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }

        request({ apiService.onFeedBack(builder.build().parts()) }, feedbackResult,
            loadingMessage = "")
    }

    fun compressPic(info: FeedbackBean, path: String) {
        val file = File(path)
        // postValue is used because the caller may not be on the main thread.
        isCompressComplete.postValue(false)
        // Decoding, saving and the upload call all run on this new thread, not on the caller's.
        Thread {
            try {
                // Clear previously compressed images before writing new ones
                for (f in file.listFiles()!!) {
                    f.delete()
                }
                // count advances for every entry, even ones with empty paths, so names can skip:
                // entries with paths empty, a, b save imag2.jpg and imag3.jpg.
                var count = 0
                for (ml in info.img) {
                    count++
                    if (!TextUtils.isEmpty(ml.realPath)) {
                        // Decoded with 1000 as the maximum width and height arguments, which
                        // limits the saved image size.
                        val bitmap = ImageUtils.getBitmap(ml.realPath, 1000, 1000)
                        ImageUtils.save(
                            bitmap,
                            path + "/imag" + count + ".jpg",
                            Bitmap.CompressFormat.JPEG
                        )
                        // Releases the pixel memory before the next image is decoded.
                        bitmap.recycle()
                    }
                }
                // Starts only after every image is saved, and reads them back from the same
                // directory.
                onFeedBack(info, path)
            } catch (e: Exception) {
                e.printStackTrace()
                feedbackResult.postValue(ResultState.Error(AppException(-1, "图片处理失败", e)))
            }
        }.start()
    }
}
