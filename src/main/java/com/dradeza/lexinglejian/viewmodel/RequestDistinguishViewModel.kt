/*
 * Uploads a picture file with a string argument to the image search call and publishes the outcome
 * in searchResult, which the base request helper fills.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.SearchPictureBean
import com.dradeza.lexinglejian.network.apiService
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Describe:识别物品
 *
 */
class RequestDistinguishViewModel : BaseViewModel() {
    //搜图数据
    var searchResult: MutableLiveData<ResultState<List<SearchPictureBean>>> = MutableLiveData()

    //搜图
    fun onSearchPicture(bean:String,file:File) {
        // The file is always labelled image/jpeg, whatever format it actually holds.
        val reqFile: RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        // The multipart field is named img and always carries the file name image.jpg, not the
        // file's own name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("img", "image.jpg", reqFile)

        request({ apiService.onSearchPicture(bean,body) }, searchResult)
    }
}
