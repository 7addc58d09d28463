/*
 * Exposes the current user's profile as observable state: getUserInfo runs
 * apiService.onGetUserInfo through the shared request helper, which delivers the outcome into
 * userInfoResult.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.UserInfo
import com.dradeza.lexinglejian.network.apiService

class RequestMineViewModel : BaseViewModel() {
    //获取用户信息
    var userInfoResult = MutableLiveData<ResultState<UserInfo>>()
    fun getUserInfo(){
        request({apiService.onGetUserInfo()},userInfoResult,false,"")
    }
}
