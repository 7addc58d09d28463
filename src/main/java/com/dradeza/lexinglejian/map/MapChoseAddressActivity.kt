/*
 * Lets the user pick a place either by panning a map or by typing a search, and hands the pick to
 * the view model. In near mode, each time the camera stops moving, the centre pin animates and a
 * POI search around the map centre fills the list through Adapter. In search mode, every text
 * change requests input tips, which Adapter2 shows and which recentre the camera when tapped. A
 * tapped row is stored in chosePoiItem or choseTip, and onConfirm sends the one that matches
 * `model` to onChoseAddress before finishing. `model` is the shared switch: switchMode swaps the
 * adapter and the visible bars to match it, and the camera listener searches only while it is
 * MODE_NEAR.
 */
package com.dradeza.lexinglejian.map

import android.content.Context
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.databinding.ActivityMapChoseAddressBinding
import com.dradeza.lexinglejian.util.NavigationBarUtil
import com.dradeza.lexinglejian.viewmodel.RequestHomeViewModel
import com.meldator.lexinglejian.util.StatuBarUtils
import com.umeng.analytics.MobclickAgent

class MapChoseAddressActivity : BaseVDActivity<RequestHomeViewModel, ActivityMapChoseAddressBinding>(){
    private val TAG = "MapChoseAddressActivity"
    /**
     * The two values `model` can hold; MODE_NEAR shows nearby POIs from the map centre, and
     * MODE_SEARCH shows typed input tips.
     */
    val MODE_NEAR = 10001
    val MODE_SEARCH = 10002

    /**
     * Starts in near mode, matching the adapter attached in initView. After changing it, call
     * switchMode so the list, bars and keyboard follow.
     */
    var model = MODE_NEAR
    var aMap: AMap? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var latitude:Double = 0.0
    var longitude:Double = 0.0
    var isAllPermission:Boolean = false

    var handle:Handler? = null

    var datas : MutableList<PoiItem>? = null
    var adapter : Adapter? = null
    var adapterTips : Adapter2? = null

    var lastY = -1

    var currentZoom = 0F
    var listener: LocationListener? = null

    /**
     * The two selections are kept apart so that onConfirm can read the one for the current mode.
     * Each is reset to null whenever its list is replaced or cleared.
     */
    var choseTip: Tip? = null
    var chosePoiItem: PoiItem? = null

    /**
     * Filled once in initView from NavigationBarUtil and only logged afterwards.
     */
    var virtualKeyHeight = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.listener = MyClick()
        // The map view receives onCreate with the saved state before its map is read below. The
        // other lifecycle overrides forward the matching calls.
        mDatabind.mapview.onCreate(savedInstanceState)
        isAllPermission = false
        getVirtureKeyHeight()
        StatuBarUtils.transparentStatubar(this,mDatabind.statusbarMap,true)
        handle = Handler(Looper.getMainLooper())

        if (aMap == null) {
            aMap = mDatabind.mapview.map
        }
        // initmap runs before initLisenter, so aMap is already set when the camera listener is
        // registered; with a null aMap the `?.` calls would register nothing.
        initmap()

        initLisenter()


        // Both adapters share one RecyclerView and layout manager. The near adapter is attached
        // first, and switchMode swaps between them.
        linearLayoutManager = LinearLayoutManager(this@MapChoseAddressActivity)
        mDatabind.recyclerMapChoseAddress.layoutManager = linearLayoutManager
        adapter = Adapter(this)
        adapterTips = Adapter2(this)

        mDatabind.recyclerMapChoseAddress.adapter = adapter
    }

    fun getVirtureKeyHeight(){
        virtualKeyHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(this)
        Log.e(TAG, "getVirtureKeyHeight: $virtualKeyHeight")
    }

    override fun createObserver() {
        super.createObserver()
    }

    private fun initLisenter() {
        mDatabind.recyclerMapChoseAddress.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling hides the keyboard only in search mode and only for moves over 15 px.
                // For example, dy = 10 leaves it open, and dy = -20 hides it.
                if (model == MODE_SEARCH && Math.abs(dy) > 15 && KeyboardUtils.isSoftInputVisible(this@MapChoseAddressActivity)){
                    KeyboardUtils.hideSoftInput(this@MapChoseAddressActivity)
                }
            }
        })
        mDatabind.editSearchMapChoseAddress.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every edit starts a new tips request, including the empty text that switchMode sets
            // when entering search mode.
            override fun afterTextChanged(p0: Editable?) {
                val search = mDatabind.editSearchMapChoseAddress.text.toString()
                searchTips(search)
            }

        })

        mDatabind.tvCancelMapChoseMap.setOnClickListener {
            finish()
        }
        mDatabind.llSearchMapChoseAddress.setOnClickListener {
            model = MODE_SEARCH
            switchMode()
        }
        mDatabind.tvCancelEditMapChoseAddress.setOnClickListener {
            model = MODE_NEAR
            switchMode()
        }

        // The finish callback fires after user pans, after the zoom in initmap, and after camera
        // moves from getLocation or a tapped tip.
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            override fun onCameraChange(p0: CameraPosition?) {

            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {
                val scaleAni = AnimationUtils.loadAnimation(this@MapChoseAddressActivity, R.anim.anim_recycler_scale)
                val translationAni = AnimationUtils.loadAnimation(this@MapChoseAddressActivity,R.anim.anim_center_pin_translation)
                scaleAni.duration = 300L
                translationAni.duration = 300L
                // With one repeat, the translation plays twice, for 600 ms in all, while the scale
                // plays once for 300 ms.
                translationAni.repeatCount = 1
                val animationSet = AnimationSet(false)
                animationSet.addAnimation(scaleAni)
                animationSet.addAnimation(translationAni)
                animationSet.setInterpolator(this@MapChoseAddressActivity,android.R.interpolator.fast_out_extra_slow_in)
                mDatabind.viewCenterLocalMapChoseAddress.startAnimation(animationSet)
                // Only near mode refreshes the list. The old results are cleared before the async
                // search starts, so stale rows don't stay beside the new centre. In search mode,
                // recentring on a tapped tip only animates the pin.
                if (model == MODE_NEAR){
                    adapter?.clearData()
                    p0?.let {
                        searchAround(it.target.latitude,it.target.longitude)
                    }
                }

            }
        });
    }

    /**
     * Sets the blue-dot style to a locate type with a 2000 ms interval, hides the zoom buttons,
     * turns the location layer on and starts at zoom level 15.
     */
    private fun initmap() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.interval(2000L)
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.isMyLocationEnabled = true
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15F))
    }


    /**
     * Applies the current `model`. Near mode restores the POI adapter and the search bar. Search
     * mode shows the input bar, empties the text, focuses it and opens the keyboard.
     */
    fun switchMode(){
        if (model == MODE_NEAR){
            if (adapter != null) {
                mDatabind.recyclerMapChoseAddress.adapter = adapter
                adapter?.clearData()
            }
            mDatabind.llSearchMapChoseAddress.visibility = View.VISIBLE
            mDatabind.llSearchInputMapChoseAddress.visibility = View.GONE
            KeyboardUtils.hideSoftInput(this)
        }else if (model == MODE_SEARCH){
            lastY = -1
            if (adapterTips != null) {
                mDatabind.recyclerMapChoseAddress.adapter = adapterTips
                adapterTips?.clearData()
            }
            mDatabind.llSearchMapChoseAddress.visibility = View.GONE
            mDatabind.llSearchInputMapChoseAddress.visibility = View.VISIBLE
            // Clearing the text triggers afterTextChanged, so searchTips("") runs on each entry to
            // search mode.
            mDatabind.editSearchMapChoseAddress.setText("")
            mDatabind.editSearchMapChoseAddress.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }
    }

    /**
     * Runs an async keyword-less POI search limited to a fixed set of type codes, inside a 5000 m
     * circle around the given point. The results replace the near list.
     */
    fun searchAround(lat:Double,lng:Double){
        val query = PoiSearch.Query("","110000|150000|170000|070000|100000|120000|140000","")
        val search = PoiSearch(this,query)
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener{
            override fun onPoiSearched(p0: PoiResult?, p1: Int) {
                Log.e(TAG, "onPoiSearched: $p0")
                p0?.let {
                    // The result's POIs are copied into a new mutable list. clearData later
                    // empties that copy in place.
                    datas =   it.pois.toMutableList()
                    if (datas != null){
                        adapter?.apply {
                            // The old selected index and point refer to the previous list, so both
                            // are reset before the new data is shown.
                            chose = -1
                        }
                        chosePoiItem = null
                        adapter?.setData(datas!!)
                    }
                }
            }

            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
                Log.e(TAG, "onPoiItemSearched: $p0")
            }
        })
        val center = LatLonPoint(lat,lng)
        //5000米

        search.bound = PoiSearch.SearchBound(center,5000)
        search.searchPOIAsyn()
    }

    /**
     * Requests input tips for the text, with cityLimit set. Tips that lack a usable location are
     * dropped before display.
     */
    private fun searchTips(str:String){
        val query = InputtipsQuery(str, "")
        query.cityLimit = true
        val inputtips = Inputtips(this, query)
        inputtips.setInputtipsListener(object : Inputtips.InputtipsListener{
            override fun onGetInputtips(lists: MutableList<Tip>?, p1: Int) {
                Log.e("TAG", "onGetInputtips: $lists")
                lists?.let {
                    // Unusable tips are first collected, then removed after the loop, so the list
                    // is not changed while forEach walks it. Because && binds tighter than ||, a
                    // tip is dropped if its point is null, or if both district and adcode are
                    // empty. For example, district "X" with a null point is dropped, and empty
                    // district with adcode "110" and a point is kept.
                    var del: MutableList<Tip>? = null
                    it.forEach {tip ->
                        if (TextUtils.isEmpty(tip.district) && TextUtils.isEmpty(tip.adcode) || tip.point == null){
                            if (del == null){
                                del = mutableListOf()
                            }
                            del!!.add(tip)
                        }
                    }
                    del?.forEach {tip->
                        lists?.remove(tip)
                    }
                    // Positions from the old tip list are no longer valid, so the selection is
                    // reset along with the new data.
                    adapterTips?.chose = -1
                    choseTip = null
                    adapterTips?.setData(it)
                }
            }

        })
        inputtips.requestInputtipsAsyn()
    }

    // The locate button's latest client; destroyed by the next tap or in onDestroy.
    var locationClient: AMapLocationClient? = null

    /**
     * Called from the locate button. It destroys the previous client, then requests one
     * high-accuracy fix. On success it moves the camera there at zoom 15, which fires
     * onCameraChangeFinish and so a nearby search in near mode. On a nonzero errorCode it only
     * shows a toast.
     */
    fun getLocation(){
        locationClient?.onDestroy()
        val client = AMapLocationClient(applicationContext)
        locationClient = client
        client.setLocationListener { location ->
            if (location.errorCode != 0) {
                ToastUtils.showShort("获取定位失败")
            }else{
                aMap?.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(location.latitude,location.longitude)))
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(15F))
            }
        }
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isOnceLocation = true
        client.setLocationOption(locationOption)
        // Any running request is stopped before a new one is started on the same client.
        client.stopLocation()
        client.startLocation()
    }
    /**
     * Lists nearby POIs. `chose` is the index of the marked row, or -1 when no row is marked, and
     * a tap writes the activity's chosePoiItem.
     */
    inner class Adapter(var context:Context):RecyclerView.Adapter<Adapter.ViewHold>(){
        var lists : MutableList<PoiItem>? = null
        var chose = -1
        fun setData(lists:MutableList<PoiItem>){
            this.lists = lists
            notifyDataSetChanged()
        }
        /**
         * Empties the current list in place instead of replacing it, and drops the selected index
         * and the picked point.
         */
        fun clearData(){
                this.lists?.clear()
            chose = -1
            chosePoiItem = null
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
            return ViewHold(LayoutInflater.from(context).inflate(R.layout.recycler_search_item,parent,false))
        }

        override fun onBindViewHolder(holder: ViewHold, position: Int) {
            // A position past the list end binds null data instead of throwing.
            val count = lists?.size ?:0
            val data : PoiItem? = if (position < count)lists?.get(position) else null

            // The mark is set from `chose` on every bind, so recycled holders never keep a stale
            // mark.
            if (position == chose){
                holder.chosed.visibility = View.VISIBLE
            }else{
                holder.chosed.visibility = View.GONE
            }
            holder.name.text = data?.title
            // City name and snippet are joined with no separator; for example, "A" and "B" show as
            // "AB".
            holder.address.text = data?.cityName + data?.snippet
            // The click handler captures the position at bind time. The previously chosen row is
            // rebound, so whichever holder shows it now drops its mark.
            holder.itemView.setOnClickListener {
                holder.chosed.visibility = View.VISIBLE
                chosePoiItem = getChosedBean(position)
                if (chose != -1 && chose != position){
                    notifyItemChanged(chose)
                }
                chose = position
            }
        }

        /**
         * Returns null when pos is not below the list size, for example after clearData has
         * emptied the list.
         */
        fun getChosedBean(pos:Int):PoiItem?{
            val count = lists?.size ?:0
            return if (pos < count)lists?.get(pos) else null
        }

        override fun getItemCount(): Int {
            return lists?.size?:0
        }
        inner class ViewHold(view:View):RecyclerView.ViewHolder(view){
            lateinit var name:TextView
            lateinit var address:TextView
            lateinit var chosed:TextView
            init {
                name = view.findViewById(R.id.tv_name_search_item)
                address = view.findViewById(R.id.tv_address_search_item)
                chosed = view.findViewById(R.id.tv_chose_search_item)
            }
        }
    }

    /**
     * Shows input tips with the same selection scheme as Adapter, storing the pick in choseTip. A
     * tap also recentres the map on the tip's point, which searchTips ensures is non-null.
     */
    inner class Adapter2(var context:Context):RecyclerView.Adapter<Adapter2.ViewHold>(){
        var lists : MutableList<Tip>? = null
        var chose = -1
        fun setData(lists:MutableList<Tip>){
            this.lists = lists
            notifyDataSetChanged()
        }
        fun clearData(){
            this.lists?.clear()
            chose = -1
            choseTip = null
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
            return ViewHold(LayoutInflater.from(context).inflate(R.layout.recycler_search_item,parent,false))
        }

        override fun onBindViewHolder(holder: ViewHold, position: Int) {
            val count = lists?.size ?:0
            val data : Tip? = if (position < count)lists?.get(position) else null

            if (position == chose){
                holder.chosed.visibility = View.VISIBLE
            }else{
                holder.chosed.visibility = View.GONE
            }
            holder.name.text = data?.name
            holder.address.text = data?.district
            holder.itemView.setOnClickListener {
                holder.chosed.visibility = View.VISIBLE
                choseTip = getChosedBean(position)
                choseTip?.let {
                    // This camera move fires onCameraChangeFinish. Because the model is
                    // MODE_SEARCH there, it animates the pin but does not reload the list.
                    aMap?.moveCamera(CameraUpdateFactory.changeLatLng(
                        LatLng(it.point.latitude,it.point.longitude)
                    ))
                }
                if (chose != -1 && chose != position){
                    notifyItemChanged(chose)
                }
                chose = position
                Log.e(TAG, "check 1 ${choseTip?.point?.latitude}")

            }
        }

        fun getChosedBean(pos:Int):Tip?{
            val count = lists?.size ?:0
            return if (pos < count)lists?.get(pos) else null
        }

        override fun getItemCount(): Int {
            return lists?.size?:0
        }
        inner class ViewHold(view:View):RecyclerView.ViewHolder(view){
            lateinit var name:TextView
            lateinit var address:TextView
            lateinit var chosed:TextView
            init {
                name = view.findViewById(R.id.tv_name_search_item)
                address = view.findViewById(R.id.tv_address_search_item)
                chosed = view.findViewById(R.id.tv_chose_search_item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mDatabind.mapview.onResume()
        BarUtils.setStatusBarLightMode(this,true)
        // The page start here pairs with the page end in onPause for the same page name.
        MobclickAgent.onPageStart("UM_PAGE_CHOSE_ADDRESS")
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapview.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_CHOSE_ADDRESS")
        Log.e(TAG, "onPause: 暂停")
    }

    override fun onDestroy() {
        // The map view and the last location client are released before the base class tears down.
        mDatabind.mapview.onDestroy()
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDatabind.mapview.onSaveInstanceState(outState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_map_chose_address
    }


    /**
     * Set as the binding's listener in initView, so the layout's click bindings call these
     * methods.
     */
    inner class MyClick(){
        fun onLocal(){
            getLocation()
        }
        fun onBack(){
            finish()
        }
        /**
         * Sends the selection that matches the current mode to the view model, with coordinates as
         * strings. If nothing is selected, it sends nothing; the screen closes either way.
         */
        fun onConfirm(){
            if (model == MODE_NEAR){
                chosePoiItem?.let {
                    mViewModel.onChoseAddress(it.title,it.latLonPoint.latitude.toString(),
                        it.latLonPoint.longitude.toString())
                }
            }else if (model == MODE_SEARCH){
                choseTip?.let {
                    mViewModel.onChoseAddress(it.name,it.point.latitude.toString(),
                        it.point.longitude.toString())
                    Log.e(TAG, "check 2${it.point.latitude}${it.point.longitude}")
                }
            }
            finish()
        }

    }

}
