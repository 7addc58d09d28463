/*
 * Fetches a scene's detail and adds or removes it as a favorite, each through request into its own
 * LiveData, so observers of one call never see another call's result.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.SceneDetailBean
import com.dradeza.lexinglejian.network.apiService

class RequestDetailSceneViewModel : BaseViewModel() {
    var detailResult = MutableLiveData<ResultState<SceneDetailBean>>()
    var addFavoriteResult = MutableLiveData<ResultState<String>>()
    var cancelFavoriteResult = MutableLiveData<ResultState<String>>()

    /**
     * Every call overwrites detailResult, so observers see only the latest scene's outcome.
     */
    fun onGetDetail(sceneryid: String) {
        request({ apiService.onGetDetail(sceneryid) }, detailResult)
    }

    fun addFavorite(sceneId: String) {
        request({ apiService.onAddFavorite(sceneId) }, addFavoriteResult)
    }

    /**
     * Has its own LiveData, so a cancel result is never confused with an add result.
     */
    fun cancelFavorite(sceneId: String) {
        request({ apiService.onCancelFavorite(sceneId) }, cancelFavoriteResult)
    }
}
