/*
 * Shows scenic spots near a location as markers on an AMap view and lets the user open or navigate
 * to them. At start it centres on the app-wide current location, if one is known, and asks the
 * view model for nearby scenes. Each result arrives through the nearSceneResult observer and
 * replaces the markers; each marker carries its NearSceneBean. Tapping a marker highlights it and
 * opens a bottom popup. When the camera settles far enough away, or zoomed out, a new request is
 * sent. MapView lifecycle calls are forwarded, and stay time is reported on destroy.
 */
package com.dradeza.lexinglejian.map

import android.content.Intent
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.lxj.xpopup.XPopup
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.NearSceneBean
import com.dradeza.lexinglejian.databinding.ActivityMapBinding
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.util.NavigationBarUtil
import com.dradeza.lexinglejian.util.NavigationUtil
import com.dradeza.lexinglejian.view.CustomBottomLocalPopup
import com.dradeza.lexinglejian.viewmodel.RequestNearSceneViewModel
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.util.StatuBarUtils
import com.umeng.analytics.MobclickAgent
import java.util.Date
import java.util.LinkedHashMap
import kotlin.math.abs

class MapActivity : BaseVDActivity<RequestNearSceneViewModel,ActivityMapBinding>() {

    val TAG = "MapActivity"
    /**
     * Millisecond timestamps; onDestroy divides their difference by 1000 with integer division, so
     * 125400 ms is reported as 125 seconds.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    var aMap: AMap? = null
    var currentZoom: Float = 0f
    var maxZoomLevel: Float = 0f
    var minZoomLevel: Float = 0f
    /**
     * These are plain codes passed to zoomLocation; any other value makes it do nothing.
     */
    val ZOOMUP: Int = 10001;
    val ZOOMDOWN: Int = 10002;
    /**
     * This is the marker currently drawn red; the next marker tap turns it back to yellow.
     */
    var lastMarker: Marker? = null
    var lastTime: Long = 0//上一个点更新时间
    /**
     * Both start at 0.0, so the first settled camera position more than 0.02 degrees from (0, 0)
     * counts as far and triggers a request.
     */
    var lastLatitude: Double = 0.0//上一个点更新坐标
    var lastLongitude: Double = 0.0//上一个点更新坐标
    var detailInfo: NearSceneBean? = null
    var handle: Handler? = null
    /**
     * These hold the centre of the most recent nearby-scene request, set either from the shared
     * location or from the camera target.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * getVirtureKeyHeight sets this as a positive height, but a marker tap overwrites it with the
     * negated value.
     */
    var virtualKeyHeight: Int = 0
    var isGetLocale: Boolean = false

    var listener: LocationListener? = null

    var isAllPermission = false

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setListener(MyClick())
        // The MapView must get onCreate with the saved state before getMap is used, matching the
        // onSaveInstanceState forwarding below.
        mDatabind.mapview.onCreate(savedInstanceState)
        startTime = Date().time
        isGetLocale = false
        isAllPermission = false
        getVirtureKeyHeight()
        StatuBarUtils.transparentStatubar(this,mDatabind.statusbarMap,true)
        handle = Handler(Looper.getMainLooper())
        if(aMap==null){
            aMap = mDatabind.mapview.getMap()
        }
        // aMap must already be assigned here because getLocal moves the camera through it. With a
        // null map, the moves are silently skipped but the request is still sent.
        getLocal()
        initLisenter()
        initmap()
    }


    private fun getLocal() {
        // When no shared location is known yet, neither a camera move nor a request happens here.
        if(App.appViewModelInstance.currentLocation.value!=null){
            val locationInfo = App.appViewModelInstance.currentLocation.value
            Log.e(TAG, "check 5 ${locationInfo?.latitude}:${locationInfo?.longitude}")
            // A null latitude or longitude falls back to 0.0 rather than failing.
            latitude = locationInfo?.latitude?.toDouble() ?: 0.0
            longitude = locationInfo?.longitude?.toDouble() ?: 0.0
            Log.e(TAG, "check 6 $latitude:$longitude")
            aMap?.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(latitude, longitude)))
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(12f))
            mViewModel.getNearScene(latitude.toString(), longitude.toString())
        }
    }

    fun getVirtureKeyHeight() {
        virtualKeyHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(this)
        Log.e(TAG, "getVirtureKeyHeight: $virtualKeyHeight")
    }

    override fun createObserver() {
        super.createObserver()
        // Each successful result redraws all markers via createDate; on failure the error is only
        // logged and the existing markers stay.
        mViewModel.nearSceneResult.observe(this) {
            parseState(it, {
                createDate(it)
            }, {
                Log.d(TAG, "createObserver: ${it.errorMsg}")
            })
        }
    }

    private fun initLisenter() {
        mDatabind.viewCloseMap.setOnClickListener { finish() }
    }


    fun createDate(datas: List<NearSceneBean>) {
        // Clearing first makes each result set replace the previous markers instead of adding to
        // them.
        aMap?.clear()
        for (i in 0 until datas.size) {
            try {
                val bean = datas[i]
                if (bean != null) {
                    val markerOptions = MarkerOptions()
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_local_yellow))
                    markerOptions.position(LatLng(bean.latitude.toDouble(), bean.longitude.toDouble()))
                    markerOptions.snippet(bean.scenery_location_name)
                    markerOptions.title(bean.scenery_name)

                    val marker = aMap?.addMarker(markerOptions)
                    // The bean is attached to the marker so the click listener can read it back as
                    // the popup's data.
                    marker?.setObject(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initmap() {
        // 设置最大最小缩放等级
        maxZoomLevel = aMap?.maxZoomLevel ?: 0f
        minZoomLevel = aMap?.minZoomLevel ?: 0f

        // 自定义地图主题
        aMap?.apply {
            setCustomMapStyle(
                CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(FileUtil.getAssetsStyle(this@MapActivity))
                .setStyleExtraData(FileUtil.getAssetsStyleExtra(this@MapActivity)))
        }

        // 定位
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.interval(2000)
        aMap?.setMyLocationStyle(myLocationStyle)

        aMap?.uiSettings?.isZoomControlsEnabled = false
        // The built-in location layer stays off; the locate button instead uses its own
        // AMapLocationClient in getLocation.
        aMap?.isMyLocationEnabled = false

        // 地图点标点击事件
        aMap?.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(p0: Marker?): Boolean {
                // Only one marker is red at a time: the previous one is reset before the tapped
                // one is highlighted.
                if (lastMarker != null) {
                    lastMarker?.setIcon(
                        BitmapDescriptorFactory.fromResource(
                            R.mipmap.icon_local_yellow
                        )
                    )
                }
                lastMarker = p0
                if (p0 != null) {
                    p0.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_local_red));
                }
                val data = p0?.`object` as NearSceneBean
                val customBottomLocalPopup = CustomBottomLocalPopup(this@MapActivity,data)
                customBottomLocalPopup.setOnLocalClickLisenter(object : CustomBottomLocalPopup.OnLocalClickLisenter {
                    override fun onClick(datas: NearSceneBean) {
                        detailInfo = datas
                        // Navigation uses the coordinates and name of the bean taken from the
                        // tapped marker; detailInfo keeps the bean passed back by the popup.
                        NavigationUtil.showInstallMap(
                            this@MapActivity, data.latitude,
                            data.longitude, data.scenery_name
                        )
                    }

                })
                customBottomLocalPopup.setOnTextClickLisenter(object : CustomBottomLocalPopup.OnTextClickLisenter {
                    override fun onClick(datas: NearSceneBean) {
                        val intent = Intent(this@MapActivity, DetailSceneActivity::class.java)
                        // The detail screen receives the scene id as a String extra under the key
                        // "scene_id".
                        intent.putExtra("scene_id", datas.scenery_id.toString())
                        startActivity(intent)
                    }

                })
                // The navigation bar height is negated so the popup is shifted up by it: a 48 px
                // bar gives offsetY(-48). A height of 0 shows the popup at its default position.
                virtualKeyHeight = -NavigationBarUtil.getNavigationBarHeightIfRoom(this@MapActivity)
                if (virtualKeyHeight < 0) {
                    XPopup.Builder(this@MapActivity).offsetY(virtualKeyHeight)
                        .asCustom(customBottomLocalPopup).show()
                } else {
                    XPopup.Builder(this@MapActivity).asCustom(customBottomLocalPopup).show()
                }
                // Returning true marks the marker click as handled by this listener.
                return true
            }
        });

        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            override fun onCameraChange(p0: CameraPosition?) {
            }
            // This refreshes currentZoom for zoomLocation, then decides whether to reload. For
            // example, last latitude 30.00 and a new target of 30.03 differ by 0.03, which is more
            // than 0.02, so a request is sent. At zoom 13, every settled move triggers a request
            // even with no movement.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                currentZoom = p0?.zoom ?: 0f
                val target = p0?.target!!
                // 移动超过0.02度或缩放级别小于14时重新请求附近景点
                val isAfar = (abs(lastLatitude - target.latitude) > 0.02)
                        || (abs(lastLongitude - target.longitude) > 0.02)
                        || (currentZoom < 14f)
                if (isAfar) {
                    // The last and request coordinates are only updated when a request is sent, so
                    // small drifts add up until they pass 0.02 degrees from the last request.
                    lastLatitude = target.latitude
                    lastLongitude = target.longitude
                    latitude = target.latitude
                    longitude = target.longitude
                    mViewModel.getNearScene(latitude.toString(), longitude.toString())
                }

                lastTime = Date().time
            }
        })
    }




    // The locate button's latest client; destroyed by the next tap or in onDestroy.
    var locationClient: AMapLocationClient? = null

    fun getLocation() {
        //定位按键
        locationClient?.onDestroy()
        val client = AMapLocationClient(applicationContext)
        locationClient = client
        client.setLocationListener(object : AMapLocationListener{
            override fun onLocationChanged(location: AMapLocation) {
                // An errorCode of 0 means a fix was obtained; any other code only shows a failure
                // toast and the camera stays put.
                if (location.errorCode != 0) {
                    ToastUtils.showShort("获取定位失败")
                } else {
                    aMap?.moveCamera(
                        CameraUpdateFactory.changeLatLng(
                            LatLng(
                                location.latitude,
                                location.longitude
                            )
                        )
                    )
                    // A successful fix centres the map and sets zoom 15, closer than the 12 used
                    // for the shared location at start.
                    aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
                }

            }
        })
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Once-location mode makes the client deliver a single fix per tap rather than continuous
        // updates.
        locationOption.isOnceLocation = true
        client.setLocationOption(locationOption)
        client.stopLocation()
        client.startLocation()

    }

    /**
     * currentZoom is refreshed from the camera in onCameraChangeFinish and stepped here before
     * clamping. For example, with max 19 and current 18.5, the step gives 19.5, which is clamped
     * to 19, and the camera is moved to 19.
     */
    fun zoomLocation(zoom: Int) {
        if (zoom == ZOOMUP) {
            currentZoom++;
            if (currentZoom > maxZoomLevel) {
                currentZoom = maxZoomLevel
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(currentZoom))
            } else {
                // Inside the bounds, the camera steps relative to its actual zoom; zoomTo with the
                // clamped value is used only when the step would leave the range.
                aMap?.moveCamera(CameraUpdateFactory.zoomBy(1f))
            }
        } else if (zoom == ZOOMDOWN) {
            currentZoom--;
            if (currentZoom < minZoomLevel) {
                currentZoom = minZoomLevel
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(currentZoom))
            } else {
                aMap?.moveCamera(CameraUpdateFactory.zoomBy(-1f))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView's onResume and onPause are forwarded here, and Umeng page start/end are
        // paired across these two callbacks under the same page name.
        mDatabind.mapview.onResume()
        BarUtils.setStatusBarLightMode(this,true)
        MobclickAgent.onPageStart("UM_PAGE_NEAR_SCENE")
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapview.onPause()
        Log.e(TAG, "onPause: 暂停")
        MobclickAgent.onPageEnd("UM_PAGE_NEAR_SCENE")
    }

    override fun onDestroy() {
        endTime = Date().time
        // Stay time is measured from initView to destruction, including time spent paused.
        val keepTime = ((endTime - startTime) / 1000).toInt()
        val map = LinkedHashMap<String, Any>()
        map["UM_KEYSTAY_TIME"] =keepTime.toString()
        MobclickAgent.onEventObject(this,"UM_EVENT_NEAR_SCENE",map)
        // The same seconds value is also posted to the shared event view model for other
        // observers.
        App.eventViewModelInstance.reportMapStayTimeEvent.value=keepTime

        mDatabind.mapview.onDestroy()
        // The locate button's client is released here together with the map.
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView writes its own state into the same bundle that initView passes back to
        // mapview.onCreate.
        mDatabind.mapview.onSaveInstanceState(outState)
    }




    override fun layoutId(): Int {
        return R.layout.activity_map
    }


    /**
     * This is the click handler handed to the layout binding in initView; each method routes a
     * button to getLocation or zoomLocation.
     */
    inner class MyClick() {
        fun onLocal() {
            getLocation()
        }

        fun onZoomup() {
            zoomLocation(ZOOMUP)
        }

        fun onZoomDown() {
            zoomLocation(ZOOMDOWN)
        }
    }

}
