/*
 * Loads scenes near a location: getNearScene passes the latitude and longitude strings unchanged
 * to apiService.onGetNearScene via request, and observers of nearSceneResult receive the resulting
 * list wrapped in a ResultState.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.NearSceneBean
import com.dradeza.lexinglejian.network.apiService

class RequestNearSceneViewModel : BaseViewModel() {
    var nearSceneResult=MutableLiveData<ResultState<List<NearSceneBean>>>()

    fun getNearScene(latitude:String,longitude:String){
        request({apiService.onGetNearScene(latitude,longitude)},nearSceneResult,false,"")
    }

}
