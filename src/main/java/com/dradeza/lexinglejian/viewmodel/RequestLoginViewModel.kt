/*
 * Backs the login page with three separate network calls: log in, request a verification code for
 * a phone number, and submit an invite code. Each call passes through the base request helper into
 * its own LiveData.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.TokenInfo
import com.dradeza.lexinglejian.json.InviteJson
import com.dradeza.lexinglejian.json.LoginJson
import com.dradeza.lexinglejian.network.apiService

/**
 * Describe:登录页面
 *
 */
class RequestLoginViewModel : BaseViewModel() {
    //登录相关
    var loginResult: MutableLiveData<ResultState<TokenInfo>> = MutableLiveData()
    var getCodeResult: MutableLiveData<ResultState<Int>> = MutableLiveData()
    var inviteResult: MutableLiveData<ResultState<String>> = MutableLiveData()



    /**
     * bean goes unchanged to apiService.onLogin as the first argument, ahead of the login body.
     */
    fun onLogin(bean:String,loginJson:LoginJson){
        request({ apiService.onLogin(bean,loginJson) }, loginResult)
    }
    //获取验证码
    fun onGetCode(phone:String){
        // Only this call sets showLoading to false, and it also passes a loading message.
        request({ apiService.onGetCode(phone) }, getCodeResult,showLoading = false,loadingMessage = "正在获取验证码")
    }
    //邀请码
    fun onPostInvite(invite:InviteJson){
        // The result of submitting the invite goes to inviteResult, apart from the login result.
        request({ apiService.onPostInvate(invite) }, inviteResult)
    }

}
