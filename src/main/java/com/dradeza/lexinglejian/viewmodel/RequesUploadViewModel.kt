/*
 * Runs the onGetMyUpload call through the request helper and exposes its ResultState list in
 * uploadResult for observers.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.UploadBean
import com.dradeza.lexinglejian.network.apiService

class RequesUploadViewModel : BaseViewModel() {
    /*数据集合*/
    var uploadResult: MutableLiveData<ResultState<List<UploadBean>>> = MutableLiveData()

    /**
     * Repeated calls reuse the same uploadResult field.
     */
    public fun onGetMyUpload(){
        request({apiService.onGetMyUpload()},uploadResult,false,"")
    }
}
