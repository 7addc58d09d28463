/*
 * Fetches five kinds of splash-screen data from the backend, each into its own LiveData result
 * field. Each public method passes the request helper a lambda that calls apiService, plus the
 * field that should receive the ResultState. The methods share no state and need no call order.
 * Screens observe the matching field to get the outcome of each call.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.BannerBean
import com.dradeza.lexinglejian.bean.CategoryBean
import com.dradeza.lexinglejian.bean.FrontMaterialListBean
import com.dradeza.lexinglejian.json.CrashJson
import com.dradeza.lexinglejian.network.apiService

class RequesSplashViewModel : BaseViewModel() {
    /*数据集合*/
    var frontMaterialResult: MutableLiveData<ResultState<FrontMaterialListBean>> = MutableLiveData()
    var categoryResult: MutableLiveData<ResultState<List<CategoryBean>>> = MutableLiveData()
    var crashResult: MutableLiveData<ResultState<String>> = MutableLiveData()
    var bannerResult: MutableLiveData<ResultState<List<BannerBean>>> = MutableLiveData()
    var modifyResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    public fun getBanner() {
        request({ apiService.onGetBanner() }, bannerResult, false, "")
    }

    public fun getFrontMaterial() {
        request({ apiService.onGetFrontMaterial() }, frontMaterialResult, false, "")
    }

    public fun getCategory() {
        request({ apiService.onGetCategory() }, categoryResult, false, "")
    }

    public fun reportCrash(json: CrashJson) {
        // The crash payload is sent as given, and only a string outcome is kept, in crashResult.
        request({ apiService.onReportCrash(json) }, crashResult, false, "")
    }

    public fun modifyLocale(id: String, lo: String, la: String) {
        // The three strings go to onModifyLocate in the order received, and the outcome lands in
        // modifyResult.
        request({ apiService.onModifyLocate(id, lo, la) }, modifyResult, false, "")
    }
}
