/*
 * Drives the home screen: a banner carousel, a paged list of recommended scenes inside a scroll
 * view, the current city, and an action bar that turns from transparent to white once the banner
 * scrolls under it. initView wires listeners, the list and the refresh layout, and measures the
 * banner. It then calls initData, which starts the banner, first-page and location requests.
 * Answers arrive through the LiveData observers in createObserver, which share offset,
 * status_refresh and isLoadFinish with the refresh listener to choose between replacing and
 * appending rows. Stay-time events from the app-wide event model are also turned into report calls
 * here.
 */
package com.example.travelofficial.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.HomeRecommendAdapter
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.BannerBean
import com.dradeza.lexinglejian.constance.REQUEST_CODE_PERMISSION
import com.dradeza.lexinglejian.databinding.FragmentHomeBinding
import com.dradeza.lexinglejian.json.MapStayTimeJson
import com.dradeza.lexinglejian.json.ResultStayTimeJson
import com.dradeza.lexinglejian.map.MapActivity
import com.dradeza.lexinglejian.map.MapChoseAddressActivity
import com.dradeza.lexinglejian.ui.ChosePage
import com.dradeza.lexinglejian.ui.DetailSceneActivity
import com.dradeza.lexinglejian.ui.LoginActivity
import com.dradeza.lexinglejian.ui.SearchPreActivity
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.util.GoToScoreUtils
import com.dradeza.lexinglejian.view.CustomHeader
import com.dradeza.lexinglejian.viewmodel.RequestHomeViewModel
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.base.BaseFragment
import com.meldator.lexinglejian.util.StatuBarUtils
import com.meldator.lexinglejian.view.CustomAttachBlack
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeFragment:BaseFragment<RequestHomeViewModel, FragmentHomeBinding>() {
    val TAG="HomeFragment"

     /**
      * Values stored in status_refresh so the recommendation observer knows whether the pending
      * result came from a pull-to-refresh or a load-more.
      */
     val REFRESH_REFRESH=0
     val REFRESH_LOAD_MORE=1

    /**
     * Page index for the recommendation list; load-more sends offset*20 as the item offset, so
     * page 2 asks from item 40.
     */
    var offset=0

    /**
     * Starts at -1, which matches neither mode, so the first page requested from initData falls
     * into the observer's plain setData branch.
     */
    var status_refresh=-1

    var hasLocation=false
    /**
     * Scroll distance at which the banner's bottom reaches the action bar's bottom; it stays 0
     * until getBannerHight measures it, and 0 disables the colour switch.
     */
    var dis=0
    /**
     * Remembers the last mode the scroll listener chose, so onResume can reapply it.
     */
    var lightMode=true

    var mCity=""

    /**
     * Message code for the delayed jump to the login screen that the add popup queues.
     */
    val MSGLOGIN=10001

    /**
     * Both refresh callbacks issue requests only while this is true; each recommendation result,
     * success or failure, sets it back to true.
     */
    var isLoadFinish=true



    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setLisenter(MyClick())

        handle=object :Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what==MSGLOGIN){
                    // Clears any other queued login messages, so several taps within the delay
                    // open the login screen once.
                    removeMessages(MSGLOGIN)
                    val intent=Intent(requireActivity(),LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        initLisenter()
        initRecycler()
        initRefresh()
        // The measurement inside is posted, so it runs after layout even though it is called
        // during initView.
        getBannerHight()

        // Platform-only user agent JSON sent with the update check; the stay-time reports below
        // add the device id to it.
        var userAgent="{\"lexing-ua-platform\":\"android\"}"
        mViewModel.onGetUpdateInfo(userAgent)

        initData()

    }

    override fun initData() {
        super.initData()
       // Once loaded, the banner list is cached in AppInfo, so a re-created fragment reuses it
       // without a request; a cached null list leaves the banner unset.
       if (AppInfo.signal.isBanner){
           if (AppInfo.bannerList!=null){
               setBanner(AppInfo.bannerList!!)
           }
       }else {
           mViewModel.getBanner()
       }
        // First page at item offset 0.
        mViewModel.onGetRecommend(0)

        // Reuses MyClick's permission check: with both location permissions granted it asks the
        // view model for the location, otherwise it requests them.
        MyClick().getLocale()

    }


    private fun getBannerHight() {
        // Posting defers reading the bottoms until the views are laid out. Example: an action bar
        // bottom of 150 and a banner bottom of 550 give dis 400.
        mDatabind.bannerHome.post {
            actionBarBottom=mDatabind.actionbarHome.bottom
            llBottom=mDatabind.bannerHome.bottom

            dis=llBottom-actionBarBottom

        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the mode the scroll listener last chose, including the status bar setting.
        setActionBarMode(lightMode)

        MobclickAgent.onPageStart("UM_PAGE_HOME")


    }


    /**
     * Set once the white mode has been applied, so further scrolling past dis does not repeat
     * setActionBarMode(false).
     */
    var isTrigger=false

    fun initLisenter(){
        // The scroll-change listener on View exists only from API 23, so older devices keep the
        // transparent bar.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            mDatabind.scrollviewHome.setOnScrollChangeListener { v, scrollX, scrollY,
                                                                 oldScrollX, oldScrollY ->

                if (scrollY>=dis&&dis!=0){
                    // Example with dis 400: reaching scrollY 400 switches to white once; scrolling
                    // back to 399 resets isTrigger and reapplies the transparent mode on each such
                    // scroll event.
                    if (!isTrigger){
                        isTrigger=true
                        lightMode=false
                        setActionBarMode(false)
                    }
                }else{
                    isTrigger=false
                    lightMode=true
                    setActionBarMode(true)
                }
            }
        }

        mDatabind.imagAddHome.setOnClickListener {
            val click=MyClick()
            click.createPopup(it)
        }

    }



    fun initRefresh(){

        mDatabind.smartrefreshHome.setRefreshFooter(ClassicsFooter(requireContext()))
        mDatabind.smartrefreshHome.setRefreshHeader(CustomHeader(requireContext()))

        mDatabind.smartrefreshHome.setOnMultiPurposeListener(object : SimpleMultiPurposeListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                Log.e(TAG, "onRefresh: ====>触发刷新事件" )
                // A refresh restarts paging at item 0, reloads the banner unless it is cached, and
                // requests the location again when App.locale is null.
                if (isLoadFinish){
                    offset=0
                    mViewModel.onGetRecommend(offset)
                    if (!AppInfo.signal.isBanner){
                        mViewModel.getBanner()
                    }
                    if (App.locale==null){
                        mViewModel.getLocale(requireContext(),false)
                    }
                    status_refresh=REFRESH_REFRESH
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoadFinish){
                    // The page is advanced before the request. Example: after the first page,
                    // offset becomes 1 and the request asks for items from 20.
                    offset++
                    Log.e(TAG, "onLoadMore: ====>触发onLoad事件$offset", )
                    mViewModel.onGetRecommend(offset*20)
                    status_refresh=REFRESH_LOAD_MORE
                }

            }
        })

    }



    lateinit var adatper:HomeRecommendAdapter
    private fun initRecycler(){
        adatper= HomeRecommendAdapter(requireContext())
        // Vertical scrolling is disabled on the list, so the surrounding scroll view moves it, and
        // that is the view the listener in initLisenter watches.
        mDatabind.recyclerHome.layoutManager=object :LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false){
            override fun canScrollVertically(): Boolean {

                return false
            }
        }
        mDatabind.recyclerHome.adapter=adatper

        // Scene ids are sent as strings under "scene_id", the same extra the banner click sends.
        adatper.setOnItemClickLisenter(object :HomeRecommendAdapter.OnItemClickLisenter{
            override fun onClick(sceneId: Int) {
                val intent=Intent(requireContext(),DetailSceneActivity::class.java)
                intent.putExtra("scene_id",sceneId.toString())
                startActivity(intent)
            }

        })


    }


    override fun createObserver() {
        super.createObserver()

        mViewModel.versionResult.observe(this){
            parseState(it,{
                // Only a reported version above 2 shows the update dialog; the failure callback
                // does nothing.
                if (it.version>2){
                    //提示升级

                    showUpdateDialog(it.fix_content,it.version_name)
                }

            },{

            })
        }




        App.eventViewModelInstance.reportMapStayTimeEvent.observe(this){
            Log.e(TAG, "createObserver: ========$it", )

            var statusTime=it
            // The report user agent adds the device id from DeviceUtils next to the platform
            // field.
            val userAgent="{\"lexing-ua-platform\":\"android\",\"lexing_ua_uuid\":\"${DeviceUtils.getUniqueDeviceId()}\"}"


            // mCity is empty until the location observer has received a place with a name.
            var json=MapStayTimeJson(statusTime.toString(),mCity)



            mViewModel.onReportStayTime(userAgent,json)

        }


        // Forwards the click flag, stay time and type of each result event to the report call.
        App.eventViewModelInstance.reportResultStayTimeEvent.observe(this){
            Log.e(TAG, "createObserver: ========结果回调$it", )

            val userAgent="{\"lexing-ua-platform\":\"android\",\"lexing_ua_uuid\":\"${DeviceUtils.getUniqueDeviceId()}\"}"
            var json=ResultStayTimeJson(
                it.isClick,it.stayTime,it.type
            )

            mViewModel.onReportResultStayTime(userAgent,json)

        }


        mViewModel.bannerResult.observe(this){
            parseState(it,{
                // Caches the list and marks it loaded, so later initData calls and refreshes skip
                // the banner request.
                AppInfo.signal.isBanner=true
                AppInfo.bannerList=it
                setBanner(it)
            },{
                // On failure a one-item list is built locally and shown, and the cache flag stays
                // unset, so the next refresh asks again.
                val mutableList= mutableListOf<BannerBean>()
                mutableList.add(BannerBean(0,""))
                setBanner(mutableList)
            })
        }
        // Together with the frontMaterialResult observer, this opens ChosePage from whichever of
        // the two answers arrives last, once categories and the front and material lists are set.
        mViewModel.categoryResult.observe(this){
            parseState(it,{
                AppInfo.categoryList=it
                if (AppInfo.frontList!=null&&AppInfo.materialList!=null){
                    startActivity(Intent(requireContext(),ChosePage::class.java))
                }
            },{
                ToastUtils.showShort("获取列表失败，请稍后再试")
            })
        }
        mViewModel.frontMaterialResult.observe(this){
            parseState(it,{
                AppInfo.frontList=it.front
                AppInfo.materialList=it.material
                // Checks only categoryList, because frontList and materialList were assigned just
                // above.
                if (AppInfo.categoryList!=null){
                    startActivity(Intent(requireContext(),ChosePage::class.java))
                }
            },{
                ToastUtils.showShort("获取列表失败，请稍后再试")
            })
        }

        App.appViewModelInstance.currentLocation.observe(this){
            // An empty name shows the no-location text and clears hasLocation, but keeps the
            // previous mCity for the stay-time report.
            if (TextUtils.isEmpty(it.name)){
                mDatabind.tvCityHome.setText("未定位")
                hasLocation=false
            }else{
                mDatabind.tvCityHome.setText(it.name)
                mCity=it.name
                hasLocation=true
            }
        }
        mViewModel.recommendViewModel.observe(this){
            parseState(it,{
                Log.e(TAG, "onRefresh: ====>推荐数据获取到${it.size}" )
                isLoadFinish=true
                // Refresh replaces the rows and load-more appends them. Example: an empty page at
                // offset 3 resets offset to 0, so the next load-more requests items from 20 again.
                if (status_refresh==REFRESH_REFRESH){
                    adatper.setData(it)
                    offset=0 //刷新到0
                }else if (status_refresh==REFRESH_LOAD_MORE){
                    adatper.appendData(it)
                    if (it.size==0){
                        offset=0
                    }
                }else{
                    adatper.setData(it)
                }

                // A page with fewer than 20 items tells the refresh layout that there is no more
                // data.
                if (it.size<20){
                    mDatabind.smartrefreshHome.setNoMoreData(true)
                }
                // Both finish calls run whichever action started the request, so neither the
                // header nor the footer stays in its loading state.
                mDatabind.smartrefreshHome.finishRefresh()
                mDatabind.smartrefreshHome.finishLoadMore()

            },{
                Log.e(TAG, "onRefresh: ====>推荐数据获取失败" )
                Log.d(TAG, "createObserver: error"+it.errorMsg)
                ToastUtils.showLong(it.errorMsg)

                isLoadFinish=true
                // A failed load-more gives its page back, so the next one asks for it again.
                if (status_refresh==REFRESH_LOAD_MORE){
                    offset--
                }

                mDatabind.smartrefreshHome.finishRefresh()
                mDatabind.smartrefreshHome.finishLoadMore()

            })
        }

    }

    fun showUpdateDialog(content:String,vername:String){

        // The dialog cannot be cancelled by the back key or by touching outside it, so only the
        // two buttons close it.
        val dialog=Dialog(requireContext(),R.style.Teldialog)
        dialog?.setContentView(R.layout.layout_dialog)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.show()

        dialog?.findViewById<TextView>(R.id.tv_title_dialog)?.setText("发现新版本:"+vername)
        dialog?.findViewById<TextView>(R.id.tv_content_dialog)?.setText(content)
        dialog?.findViewById<TextView>(R.id.tv_cancel_dialog)?.setText("暂不更新")
        dialog?.findViewById<TextView>(R.id.tv_sure_dialog)?.setText("去更新")

        dialog?.findViewById<TextView>(R.id.tv_cancel_dialog)?.setOnClickListener {

            dialog?.dismiss()

        }
        dialog?.findViewById<TextView>(R.id.tv_sure_dialog)?.setOnClickListener {
            // Opens the store page for this package name through GoToScoreUtils, then closes the
            // dialog.
            GoToScoreUtils.goToMarket(requireContext(),"com.dradeza.lexinglejian")

            dialog?.dismiss()

        }


    }




    fun setBanner(dates:List<BannerBean>){

        // Slides advance every 2000 ms.
        mDatabind.bannerHome.setLoopTime(2000)
        mDatabind.bannerHome.setAdapter(object :BannerImageAdapter<BannerBean>(dates){
            override fun onBindView(
                holder: BannerImageHolder?,
                data: BannerBean?,
                position: Int,
                size: Int
            ) {
               try {
                   // Reads the item from dates by position rather than from the data argument; an
                   // out-of-range position is caught, and that slide stays unbound.
                   val bean=dates[position]
                   Glide.with(holder!!.itemView)
                       .load(bean.pre_photo)
                       .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                       .placeholder(R.mipmap.icon_placeholder)
                       .into(holder.imageView)

                   holder!!.itemView.setOnClickListener {
                       val intent=Intent(requireContext(),DetailSceneActivity::class.java)
                       intent.putExtra("scene_id",bean.id.toString())
                       startActivity(intent)
                   }
               }catch (e:IndexOutOfBoundsException){
                   e.printStackTrace()
               }

            }
        })?.setIndicator(mDatabind.indicatorHome,false)?.addBannerLifecycleObserver(this)?.start()

    }


    /**
     * Light mode shows white icons and text over a transparent bar and status-bar filler; the
     * other mode shows black icons on white and passes true instead of false to StatuBarUtils.
     */
    fun setActionBarMode(isLightMode: Boolean){
        if (isLightMode){

            mDatabind.imagLocaleHome.setImageResource(R.mipmap.icon_location_white)
            mDatabind.tvCityHome.setTextColor(resources.getColor(R.color.white))
            mDatabind.imagAddHome.setBackgroundResource(R.mipmap.icon_add_white)
            mDatabind.imagSearchHome.setBackgroundResource(R.mipmap.icon_search_white)

            mDatabind.temp.setBackgroundColor(Color.TRANSPARENT)

            mDatabind.actionbarHome.setBackgroundColor(Color.TRANSPARENT)
            StatuBarUtils.transparentStatubar(requireActivity(),mDatabind.viewFillStatusbar,false)
            mDatabind.viewFillStatusbar.setBackgroundColor(Color.TRANSPARENT)


        }else if (!isLightMode){

            mDatabind.imagLocaleHome.setImageResource(R.mipmap.icon_location_black)
            mDatabind.tvCityHome.setTextColor(resources.getColor(R.color.black))
            mDatabind.imagAddHome.setBackgroundResource(R.mipmap.icon_add_black)
            mDatabind.imagSearchHome.setBackgroundResource(R.mipmap.icon_search_black)

            mDatabind.temp.setBackgroundColor(Color.WHITE)

            mDatabind.actionbarHome.setBackgroundColor(Color.WHITE)
            StatuBarUtils.transparentStatubar(requireActivity(),mDatabind.viewFillStatusbar,true)


            mDatabind.viewFillStatusbar.setBackgroundColor(Color.WHITE)


        }

    }

    /**
     * Measured in getBannerHight; only their difference, dis, is used.
     */
    var actionBarBottom = 0
    var llBottom = 0

     /**
      * Created in initView on the main looper and emptied in onDestroyView.
      */
     var handle: Handler?=null

    override fun onPause() {
        super.onPause()
        // Pairs with the onPageStart call in onResume under the same page name.
        MobclickAgent.onPageEnd("UM_PAGE_HOME")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A login message still waiting would open the screen from a detached fragment.
        handle?.removeCallbacksAndMessages(null)
    }



    /**
     * Home screen actions; it is an inner class so it can reach the fragment's view model, handler
     * and startActivity.
     */
    inner class MyClick {
        fun nearScene(){
            val intent=Intent(requireActivity(),MapActivity::class.java)
            startActivity(intent)

        }


        fun createPopup(view:View){
            XPopup.Builder(requireContext())
                .atView(view)
                .hasShadowBg(false)
                .asCustom(CustomAttachBlack(requireContext(),object :CustomAttachBlack.OnAttachClickLisenter{
                    override fun onClick() {
                        // A tap while logged out shows a toast and opens the login screen 2000 ms
                        // later through the handler.
                        if (!AppInfo.isLogin){
                           FileUtil.showCenterShort(requireContext(),"请先登录")
                           handle?.sendEmptyMessageDelayed(MSGLOGIN,2000)
                       }else{
                           // If either cached list is missing, both requests are made, and the
                           // observers open ChosePage once the data is complete.
                           if (AppInfo.categoryList==null|| AppInfo.frontList==null){
                               mViewModel.getFrontMaterial()
                               mViewModel.getCategory()
                           }else{
                               startActivity(Intent(requireContext(),ChosePage::class.java))
                           }


                       }

                    }
                }))
                .show()

        }

        fun onSearch(){
            val intentSearch=Intent(requireActivity(),SearchPreActivity::class.java)
            startActivity(intentSearch)
        }

        fun getLocale(){
            // Both fine and coarse location must be granted before the location is requested.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mViewModel.getLocale(requireContext(),false)
            }else{
                var permissions=arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // Runtime permission requests exist from API 23; on older versions nothing further
                // happens here.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    // REQUEST_CODE_PERMISSION is the code checked in onRequestPermissionsResult.
                    requireActivity().requestPermissions(permissions,REQUEST_CODE_PERMISSION)
                }
            }
        }

        fun onChoseAddress() {
            startActivity(Intent(requireActivity(),MapChoseAddressActivity::class.java))
        }


    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun lazyLoadTime(): Long {
       return 0
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Asks for the location whenever this request code comes back, without reading
        // grantResults.
        if (requestCode==REQUEST_CODE_PERMISSION){
            Log.e(TAG, "onRequestPermissionsResult: 回调成功", )
            mViewModel.getLocale(requireContext(),false)
        }
    }



}
