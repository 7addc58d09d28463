package com.dradeza.lexinglejian.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.callback.livedata.StringLiveData
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.BannerBean
import com.dradeza.lexinglejian.bean.CategoryBean
import com.dradeza.lexinglejian.bean.FrontMaterialListBean
import com.dradeza.lexinglejian.bean.LocationBean
import com.dradeza.lexinglejian.bean.RecommandBean
import com.dradeza.lexinglejian.bean.UpdateBean
import com.dradeza.lexinglejian.json.MapStayTimeJson
import com.dradeza.lexinglejian.json.ResultStayTimeJson
import com.dradeza.lexinglejian.network.apiService
import com.meldator.lexinglejian.base.App

class RequestHomeViewModel : BaseViewModel() {

    private val TAG = "RequestHomeViewModel"

    //城市信息
    var cityViewModel = StringLiveData()

    //推荐文章
    var recommendViewModel: MutableLiveData<ResultState<MutableList<RecommandBean>>> =
        MutableLiveData()
    var recommend: MutableLiveData<MutableList<RecommandBean>> =
        MutableLiveData()
    var nearLocation: MutableLiveData<LocationBean> =
        MutableLiveData()
    var retrytime = 3
    var frontMaterialResult: MutableLiveData<ResultState<FrontMaterialListBean>> =
        MutableLiveData()


    var categoryResult: MutableLiveData<ResultState<List<CategoryBean>>> =
        MutableLiveData()

    var bannerResult: MutableLiveData<ResultState<List<BannerBean>>> =
        MutableLiveData()

    var reportResult: MutableLiveData<ResultState<String>> =
        MutableLiveData()

    var versionResult: MutableLiveData<ResultState<UpdateBean>> = MutableLiveData()

    // The client of the latest getLocale call; destroyed by the next call or when the view model
    // is cleared.
    private var locationClient: AMapLocationClient? = null

    /**
     * Shown until a location fix or a chosen address replaces it.
     */
    init {
        //默认
        cityViewModel.value = "未定位"
    }

    fun getFrontMaterial() {
        request({ apiService.onGetFrontMaterial() }, frontMaterialResult, false, "")
    }

    fun getCategory(){
        request({ apiService.onGetCategory() }, categoryResult, false, "")
    }

    /**
     * The offset is sent as a string, for example 20 becomes "20".
     */
    fun onGetRecommend(offset: Int) {
        request({ apiService.onGetRecommend(offset.toString()) }, recommendViewModel, false, "")
    }

    fun getBanner() {
        request({ apiService.onGetBanner() }, bannerResult, false, "")
    }


    /**
     * 获取经纬度
     */
    fun getLocale(context: Context, isFromNearClick: Boolean) {
        // The client is built on the application context, so it does not hold the calling
        // Activity; every call creates a new client and destroys the one before.
        locationClient?.onDestroy()
        var mLocationClient: AMapLocationClient = AMapLocationClient(context.applicationContext)
        locationClient = mLocationClient

        mLocationClient.setLocationListener {
            Log.e(TAG,"getLocale" +  it.errorCode)
            Log.e(TAG,"getLocale: " +  it.errorInfo)
            // A failed fix (non-zero errorCode) publishes nothing: the city, the current location
            // and App.locale keep what they had, so a later refresh locates again.
            if (it.errorCode != 0) return@setLocationListener
            cityViewModel.value = it.city
            App.locale = it
            // Only the near-button flow publishes nearLocation; every good fix still updates the
            // city and the app-wide current location below.
            if (isFromNearClick) {
                nearLocation.value = LocationBean(
                    it.city,
                    it.latitude.toString(),
                    it.longitude.toString()
                )
            }
            App.appViewModelInstance.currentLocation.value = LocationBean(
                it.city,
                it.latitude.toString(),
                it.longitude.toString()
            )
        }

        var option = AMapLocationClientOption()
        /**
         * 设置定位场景
         */
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        /**
         * 单次定位
         */
        option.isOnceLocation = true

        mLocationClient.setLocationOption(option)
        mLocationClient.stopLocation()
        mLocationClient.startLocation()

    }

    /**
     * A chosen address replaces the city and the app-wide current location, but leaves
     * nearLocation and App.locale untouched.
     */
    fun onChoseAddress(name: String, latitude: String, longitude: String) {
        cityViewModel.value = name
        Log.e(TAG, "check 3" + latitude + ":" + longitude)
        App.appViewModelInstance.currentLocation.value =
            LocationBean(name, latitude, longitude)
    }

    fun onGetUpdateInfo(bean: String) {
        request({ apiService.OnGetUpdateInfo(bean) }, versionResult, false, "")
    }

    fun onReportStayTime(bean: String, json: MapStayTimeJson) {
        request({ apiService.onReportMapStayTime(bean, json) }, reportResult, false, "")
    }

    /**
     * Both stay-time reports post into the same reportResult, so an observer cannot tell which
     * report a state belongs to.
     */
    fun onReportResultStayTime(bean: String, json: ResultStayTimeJson) {
        request({ apiService.onReportResultStayTime(bean, json) }, reportResult, false, "")
    }

    override fun onCleared() {
        locationClient?.onDestroy()
        super.onCleared()
    }

}
