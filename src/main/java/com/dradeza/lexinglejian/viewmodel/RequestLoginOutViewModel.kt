/*
 * Supports cancelling an account: one call fetches a verification code, one fetches the phone
 * number for the account, and one submits the cancellation. Each hands its apiService call to the
 * base request helper, which posts the result state into that call's own LiveData.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.LoginOutPhoneBean
import com.dradeza.lexinglejian.json.LoginOutJson
import com.dradeza.lexinglejian.network.apiService

/**
 * Describe:注销账号
 *
 */
class RequestLoginOutViewModel : BaseViewModel() {
    //注销相关
    var codeResult: MutableLiveData<ResultState<String>> = MutableLiveData()
    var phoneResule: MutableLiveData<ResultState<LoginOutPhoneBean>> = MutableLiveData()
    var loginOutResult: MutableLiveData<ResultState<String>> = MutableLiveData()


    //获取注销验证码
    fun getCode() {
        // The outcome goes only to codeResult, so observers of the other two fields see nothing
        // from this call.
        request({ apiService.onGetLogoutCode() }, codeResult)
    }
    //获取注销手机号
    fun getPhone() {
        request({ apiService.onGetLogoutPhone() }, phoneResule)
    }
    //注销
    fun onLoginOut(bean:LoginOutJson){
        // Nothing here makes getCode or getPhone run first; the caller decides the order.
        request({ apiService.onLoginOut(bean) }, loginOutResult)
    }
}
