/*
 * Calls apiService.ongetFavorite through the shared request helper and hands the ResultState
 * outcome to collectResult, which observers watch.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.CollectBean
import com.dradeza.lexinglejian.network.apiService

class RequesCollectViewModel : BaseViewModel() {
    /**
     * Every getCollect call reports into this same LiveData, so overlapping calls deliver their
     * results to the same observers.
     */
    var collectResult = MutableLiveData<ResultState<MutableList<CollectBean>>>()
    fun getCollect(bean: String,offset: String){
        request({apiService.ongetFavorite(bean, offset)}, collectResult,
            loadingMessage = "")
    }
}
