/*
 * Compresses a scene's photos on a background thread and uploads them with the scene's fields and
 * a voice recording as one multipart request. compressPic empties the directory at path and writes
 * each photo from photoLists into it as a JPEG. It then calls submitScene, which sends every file
 * in that same directory, so the compressed photos are only there if compressPic runs first.
 * Upload outcomes, including compression failures, arrive in uploadPicResult. getFrontMaterial is
 * a separate fetch whose result goes to frontMaterialResult.
 */
package com.dradeza.lexinglejian.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.callback.livedata.BooleanLiveData
import com.dradeza.baselib.callback.livedata.IntLiveData
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.network.AppException
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.FrontMaterialListBean
import com.dradeza.lexinglejian.bean.SceneParamBean
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.util.FileUtil
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class RequestCreateSecenViewModel : BaseViewModel() {

    private val TAG: String = "RequestCreateSecenViewM"
    /**
     * compressPic reads this list with !!, so it must hold a value first; otherwise the upload is
     * reported as an error.
     */
    var photoLists = MutableLiveData<List<LocalMedia>>()
    var photoNum = IntLiveData()
    var isHasRecord = BooleanLiveData()

    var uploadPicResult = MutableLiveData<ResultState<String>>()
    var compressLisenter : OnCompressLinsenter? = null
    var isCompressComplete = BooleanLiveData()
    var frontMaterialResult = MutableLiveData<ResultState<FrontMaterialListBean>>()


    var builder: MultipartBody.Builder? = null

    init {
        photoNum.value = 0
        isHasRecord.value = false
    }

    fun getFrontMaterial() {
        request({ apiService.onGetFrontMaterial() }, frontMaterialResult)
    }

    /**
     * Uploads whatever is in the directory at path, so leftovers are sent if this is called
     * without compressPic; files!! throws here if path is not a directory, and only the
     * compressPic caller catches it.
     */
    fun submitScene( context: Context, info: SceneParamBean, path: String) {
        val fileList = ArrayList<File>()
        val files = File(path).listFiles()
        fileList.addAll(files!!)
        // This call's own builder, not the field: a second submission on another thread cannot
        // change the parts of this one before its request runs.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.apply {
            addFormDataPart("scenery_name", info.scenery_name)
            addFormDataPart("scenery_author", info.scenery_author)
            addFormDataPart("material_id", info.material_id)
            addFormDataPart("front_id", info.front_id)
            addFormDataPart("content", info.content)
            addFormDataPart("category_id", info.category_id)
            addFormDataPart("story", info.story)
            addFormDataPart("latitude", info.latitude)
            addFormDataPart("longitude", info.longitude)
            addFormDataPart("location_details", info.location_details)
            addFormDataPart("location_name", info.location_name)
        }
        // Each file becomes its own repeated "img" part with the same file name, in listFiles
        // order, which the JDK does not promise to sort.
        for (file in fileList) {
            builder.addFormDataPart(
                "img", "pp.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }
        val recordFile = FileUtil.getRecordFile(context)
        builder.addFormDataPart(
            "vocal", "tt.wav",
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                recordFile
            )
        )
        // The body is built inside the request block, and its parts are passed to onUploadPic.
        request(
            {
                val requestBody = builder.build()
                val parts = requestBody.parts()
                apiService.onUploadPic(parts)
            }, uploadPicResult
        )
    }

    /**
     * Uses postValue so it can be called from any thread.
     */
    fun compressPic(context: Context, info: SceneParamBean, path: String) {
        val file = File(path)
        isCompressComplete.postValue(false)
        Thread(Runnable {
            try {
                // Emptying the directory first keeps photos from an earlier run out of this
                // upload.
                for (f in file.listFiles()!!) f.delete()
                var n = 0
                for (localMedia in photoLists.value!!) {
                    // the index also counts skipped entries, so file names follow the list position
                    n++
                    if (TextUtils.isEmpty(localMedia.realPath)) continue
                    // Loads the photo scaled down to fit roughly within 3000 by 3000 pixels, which
                    // bounds memory per photo.
                    val bm =
                        ImageUtils.getBitmap(localMedia.realPath, 3000, 3000)
                    ImageUtils.save(
                        bm, path + "/imag" + n + ".jpg",
                        Bitmap.CompressFormat.JPEG
                    )
                    // Frees the pixel memory before the next photo is decoded.
                    bm.recycle()
                }
                submitScene(
                    context,
                    info,
                    path
                )
            } catch (e: Exception) {
                // Any failure, such as path not being a directory or photoLists having no value,
                // prints the trace and is reported through uploadPicResult; nothing is submitted.
                e.printStackTrace()
                // Error code -1 tags this local failure in the same ResultState stream as server
                // results.
                uploadPicResult.postValue(ResultState.Error(AppException(-1, "图片处理失败", e)))
            }
        }).start()

    }

    interface OnCompressLinsenter {
        fun onFun(cur:Int,total: Int)
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnCompressLinsenter(lisenter: OnCompressLinsenter) {
        this.compressLisenter = lisenter
    }

}
