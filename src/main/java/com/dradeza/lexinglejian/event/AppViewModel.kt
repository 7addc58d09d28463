/*
 * Holds app-wide session state as LiveData: login flag, current location, user info and token
 * info, plus a plain isRefreshToken flag that observers cannot watch.
 */
package com.dradeza.lexinglejian.event

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.callback.livedata.BooleanLiveData
import com.dradeza.lexinglejian.bean.LocationBean
import com.dradeza.lexinglejian.bean.TokenInfo
import com.dradeza.lexinglejian.bean.UserInfo

class AppViewModel : BaseViewModel() {
    var isRefreshToken = false

    var isLogin = BooleanLiveData()
    var currentLocation = MutableLiveData<LocationBean>()

    // 用户信息
    var userInfo = MutableLiveData<UserInfo>()

    // token 信息
    var tokenInfo = MutableLiveData<TokenInfo>()

    /**
     * Sets isLogin to false on creation, so the first observed state is logged out.
     */
    init {
        isLogin.value = false
    }
}
