/*
 * Exposes four profile-update calls, each passing an apiService call and its own LiveData to the
 * shared request helper, so a screen can observe one ResultState stream per field. Name and avatar
 * updates pass true with a progress message; sex and birthday pass false with an empty string.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.BirthdayBean
import com.dradeza.lexinglejian.bean.HeadImageBean
import com.dradeza.lexinglejian.bean.NicknameBean
import com.dradeza.lexinglejian.bean.SexBean
import com.dradeza.lexinglejian.network.apiService
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RequesInfoViewModel : BaseViewModel() {
    /**
     * Each result holder is a var, so assigning a new instance would leave observers attached to
     * the old one.
     */
    var birthResult = MutableLiveData<ResultState<BirthdayBean>>()
    var sexResult = MutableLiveData<ResultState<SexBean>>()
    var nameResult = MutableLiveData<ResultState<NicknameBean>>()
    var headimageResult = MutableLiveData<ResultState<HeadImageBean>>()

    fun onModifyName(name: String) {
        request(
            { apiService.onModifyName(name) },
            nameResult,
            true,
            "修改中"
        )
    }

    fun onModifySex(sex: String) {
        request(
            { apiService.onModifySex(sex) },
            sexResult,
            false,
            ""
        )
    }

    fun onModifyBirthday(birthday: String) {
        request(
            { apiService.onModifyBirthday(birthday) },
            birthResult,
            false,
            ""
        )
    }

    fun onModifyHeadImage(file: File) {
        // The file is sent as image/jpeg whatever its real format, then wrapped as a multipart
        // part named avatar with the fixed filename image.jpg.
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)
        var fileBody = MultipartBody.Part.createFormData("avatar", "image.jpg", requestFile)
        request(
            { apiService.onModifyHeadImage(fileBody) },
            headimageResult,
            true,
            "上传中..."
        )
    }


}
