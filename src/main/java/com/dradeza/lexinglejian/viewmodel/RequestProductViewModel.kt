/*
 * Checks for an app update: onGetUpdateInfo passes its bean string to apiService.OnGetUpdateInfo
 * through request, and observers of versionResult receive the UpdateBean wrapped in a ResultState.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.UpdateBean
import com.dradeza.lexinglejian.network.apiService

class RequestProductViewModel : BaseViewModel() {

    var versionResult = MutableLiveData<ResultState<UpdateBean>>()

    fun onGetUpdateInfo(bean:String){
        request({apiService.OnGetUpdateInfo(bean)},versionResult,false,"")
    }

}
