/*
 * Shows one scenic spot in detail and plays its audio narration. initView requests the detail for
 * the scene_id extra. The detailResult observer stores it, fills the text, banner and page
 * counter, and calls perparePlayer once. perparePlayer wires the play button and seek bar, starts
 * a one-second Timer and loads the audio into a MediaPlayer. The timer thread only posts MSGPLAY
 * to a main-looper Handler, which copies the play position into the seek bar, while the
 * MediaPlayer callbacks keep isPrepare and the bar ranges in step. The netState LiveData drives
 * the loading and retry overlays. MyClick opens a share popup that sends WX messages, copies a
 * link or toggles the favourite; when not logged in, the login screen opens after a delay through
 * the same Handler.
 */
package com.dradeza.lexinglejian.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.travelbasic.base.BaseVDActivity
import com.lxj.xpopup.XPopup
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.NearSceneBean
import com.dradeza.lexinglejian.bean.SceneDetailBean
import com.dradeza.lexinglejian.bean.ShareItemBean
import com.dradeza.lexinglejian.constance.APP_ID
import com.dradeza.lexinglejian.constance.NetStatus
import com.dradeza.lexinglejian.databinding.ActivityDetailBinding
import com.dradeza.lexinglejian.ext.dismissLoadingExt
import com.dradeza.lexinglejian.ext.showLoadingExt
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.util.NavigationUtil
import com.dradeza.lexinglejian.util.SmartImageLoad
import com.dradeza.lexinglejian.util.TimeUtil
import com.dradeza.lexinglejian.view.CustomBottomSharePopup
import com.dradeza.lexinglejian.viewmodel.RequestDetailSceneViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.IOException
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * The activity registers itself as the player's completion, prepared and buffering listener in
 * perparePlayer, so those callbacks below run for the one player it holds.
 */
class DetailSceneActivity : BaseVDActivity<RequestDetailSceneViewModel, ActivityDetailBinding>(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    val TAG = "DetailSceneActivity"
    override fun layoutId(): Int = R.layout.activity_detail
    /**
     * Stays empty when the extra is missing, and then no request is sent; the value also feeds the
     * share links, the favourite calls, analytics and the Int passed to NearSceneBean.
     */
    var sceneId: String = ""
    /**
     * Set from the detail's favorited value and from the favourite results, and handed to the
     * share popup when the popup is built.
     */
    var isCollect = false
    /**
     * Only 0 and 1 change isCollect in setData; any other number leaves isCollect as it was.
     */
    var favorite = 0
    /**
     * Filled on a background thread with the first thumbnail at 300x300; the share messages use it
     * as thumbnail when present, and onDestroy recycles it.
     */
    var picBitmat: Bitmap? = null
    var player: MediaPlayer? = null
    /**
     * Scheduled once in perparePlayer and cancelled in onDestroy.
     */
    var timer = Timer()
    /**
     * True only between onPrepared and onCompletion; play() and the seek bar's resume branch do
     * nothing while it is false.
     */
    var isPrepare = false
    /**
     * Set in each onResume and read in onPause to measure how long the page was visible.
     */
    var enterTime: Long = 0

    lateinit var seekbar: SeekBar// 播放进度条
    lateinit var currTime: TextView// 当前播放时间
    lateinit var totalTime: TextView// 播放总时间
    lateinit var btnPlay: ImageView// 播放和暂停按钮
    /**
     * totalNums is the thumbnail count; currentNums is the banner page, counted from 1.
     */
    var totalNums = 0
    var currentNums = 0

    var detailInfo: SceneDetailBean? = null
    var customSharePop: CustomBottomSharePopup? = null
    var api: IWXAPI? = null

    /**
     * Each new value is routed to handleNetState by the observer set in createObserver.
     */
    var netState = MutableLiveData<NetStatus>()


    /**
     * 原始大图
     */
    var list: List<String>? = null

    /**
     *  缩略图
     */
    var thum_list: List<String>? = null

    /**
     * handleNetState is called directly once to hide all overlays. The request, and so the
     * REQESTING overlay, only starts when sceneId is non-empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.lisenter = MyClick()
        sceneId = intent.getStringExtra("scene_id") ?: ""
        netState.value = NetStatus.NONE
        handleNetState(netState.value!!)
        if (!TextUtils.isEmpty(sceneId)) {
            netState.value = NetStatus.REQESTING
            mViewModel.onGetDetail(sceneId)
        }
        BarUtils.transparentStatusBar(this)

        // These views live in the included player layout; they are lateinit, so they must be found
        // here before perparePlayer, the Handler or any player callback touches them.
        seekbar = mDatabind.playerDetail.findViewById(R.id.seek_play_include)
        currTime = mDatabind.playerDetail.findViewById(R.id.tv_cureent_play_include)
        totalTime = mDatabind.playerDetail.findViewById(R.id.tv_total_play_include)
        btnPlay = mDatabind.playerDetail.findViewById(R.id.imag_play_include)


        // The Handler is bound to the main looper, so the messages the Timer thread sends are
        // handled on the UI thread where views may be changed.
        handle = object : Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                if (msg.what == MSGLOGIN) {
                    // Taps made while the first one waited open the login screen only once.
                    removeMessages(MSGLOGIN)
                    startActivity(Intent(this@DetailSceneActivity, LoginActivity::class.java))
                } else if (msg.what == MSGPLAY) {
                    // Progress is in milliseconds because onPrepared sets max to the duration;
                    // 95000 ms becomes 95 seconds for formatTime.
                    seekbar.progress = player!!.currentPosition //获取媒体实现播放的当前位置
                    currTime.text = TimeUtil.formatTime(seekbar.progress / 1000) //当前播放多长时间
                }
            }
        }

        initListener()
    }

    /**
     * Binds the location tap, the banner page counter and the retry button; the location tap does
     * nothing until detailInfo has arrived.
     */
    fun initListener() {
        mDatabind.tvLocaleDetail.setOnClickListener {
            detailInfo?.run {
                MyClick().onGoMap(this)
            }
        }

        //监听滚动
        mDatabind.bannerDetail.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // position starts at 0, so the third of five pages shows "3/5".
                currentNums = position + 1
                mDatabind.tvNumDetail.text = "$currentNums" + "/" + totalNums
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Retry sends the same request again, and its result comes back through the detailResult
        // observer.
        mDatabind.tvRefreshNet.setOnClickListener {
            netState.value = NetStatus.REQESTING
            mViewModel.onGetDetail(sceneId)
        }
    }

    /**
     * flLoading is the covering layer, loadingDetail holds the GIF and flNoNet is the retry panel.
     * REQESTING shows the layer and GIF, FAIL shows the layer and retry panel, and NONE and
     * SUCCESS hide all three.
     */
    fun handleNetState(status: NetStatus) {
        when(status){
            NetStatus.NONE->{
                mDatabind.flLoading.visibility = View.GONE
                mDatabind.loadingDetail.visibility = View.GONE
                mDatabind.flNoNet.visibility = View.GONE
            }
            NetStatus.REQESTING->{
                mDatabind.flLoading.visibility = View.VISIBLE
                mDatabind.flNoNet.visibility = View.GONE
                mDatabind.loadingDetail.visibility = View.VISIBLE
                // The GIF is loaded again each time the state turns to REQESTING.
                Glide.with(this)
                    .asGif()
                    .load(R.mipmap.loading)
                    .into(mDatabind.loadingDetail)
            }
            NetStatus.FAIL->{
                mDatabind.flLoading.visibility = View.VISIBLE
                mDatabind.flNoNet.visibility = View.VISIBLE
                mDatabind.loadingDetail.visibility = View.GONE
            }
            NetStatus.SUCCESS->{
                mDatabind.flLoading.visibility = View.GONE
                mDatabind.loadingDetail.visibility = View.GONE
                mDatabind.flNoNet.visibility = View.GONE
            }
        }
    }

    /**
     * Creates the player and its listeners, binds the controls, starts the timer and loads the
     * audio. It must run at most once, because the same timerTask cannot be scheduled twice; the
     * observer guards it with player == null.
     */
    internal fun perparePlayer() {
        try {
            player = MediaPlayer()
            player?.run {
                // 设置音乐流类型，这里设置为音乐
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                // 设置媒体流异步缓冲监听器
                setOnPreparedListener(this@DetailSceneActivity)
                // 设置流缓冲更新监听器
                setOnBufferingUpdateListener(this@DetailSceneActivity)
                // 设置音乐播放完毕监听器
                setOnCompletionListener(this@DetailSceneActivity)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 为播放和暂停按钮添加监听器，响应点击事件
        btnPlay.setOnClickListener {
            // When paused but not yet prepared, play() does nothing and the icon stays on "play".
            if (player!!.isPlaying) {
                player?.pause() //如果正在播放，暂停
                btnPlay.setImageResource(R.mipmap.btn_start_small)//设置为播放图标
            } else {
                play() //如果暂停了，播放
                if (isPrepare) btnPlay.setImageResource(R.mipmap.btn_pause_small)//设置为暂停图标
            }
        }


        // 为媒体播放器拖动条添加监听器，用来监听并处理拖动事件
        seekbar.progress = 0
        seekbar.secondaryProgress = 0
        // The bar stays disabled until onPrepared enables it, so it cannot be dragged before its
        // max holds the real duration.
        seekbar.isEnabled = false
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires both for user drags and for the Handler's updates, so the time label follows
            // whichever moved the bar.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currTime.text = TimeUtil.formatTime(seekBar.progress / 1000) //当前播放多长时间
            }


            //停止拖拽后候调用
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // After a drag: while playing, playback seeks; while paused and prepared, it seeks
                // and resumes; before preparation the drag has no effect on the player.
                if (player!!.isPlaying) {
                    //如果正在播放则从当前拖动的位置开始播放
                    player?.seekTo(seekBar.progress) //让多媒体从指定的毫秒数开始
                    currTime.text = TimeUtil.formatTime(seekBar.progress / 1000) //当前播放多长时间
                } else if (isPrepare) {
                    //如果处于暂停状态
                    player?.seekTo(seekBar.progress)
                    //让seekBar显示多媒体现在播放的时间长度
                    currTime.text = TimeUtil.formatTime(seekBar.progress / 1000)
                    player?.start()
                    btnPlay.setImageResource(R.mipmap.btn_pause_small)//设置为暂停图标
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Runs timerTask at once and then every 1000 ms on the Timer's own thread.
        timer.schedule(timerTask, 0, 1000)
        // detailInfo must already be set, which the detailResult observer ensures before calling
        // perparePlayer.
        initPlayer(detailInfo!!.scenery_vocal)
    }

    /**
     * Starting is only allowed after onPrepared; before that a tap is ignored.
     */
    fun play() {
        if (isPrepare) {
            player?.start()
        }
    }


    /**
     * reset returns the player to idle, so the same player can be reused after completion.
     * prepareAsync returns at once, and onPrepared follows later. If setDataSource throws, the
     * error is printed and isPrepare stays false, so the controls stay inert. With a null player
     * nothing happens.
     */
    fun initPlayer(path: String) {
        try {
            player?.run {
                // 重置媒体播放器
                reset()
                // 设置数据源
                setDataSource(path)
                prepareAsync()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * After release the field is nulled, so timerTask returns early and no further calls reach a
     * released player.
     */
    fun stop() {
        if (player != null) {
            player?.stop()
            player?.release() //释放资源
            player = null //消除引用,让多媒体被系统回收
        }
    }

    /**
     * 数据监听回调
     */
    override fun createObserver() {
        super.createObserver()
        // Every change of netState redraws the overlays.
        netState.observe(this@DetailSceneActivity, { state ->
            handleNetState(state)
        })
        //收藏一个景区
        mViewModel.addFavoriteResult.observe(this, { state ->
            parseState(state, {
                // The popup's collect state is updated only if a popup has been built.
                isCollect = true
                ToastUtils.showLong("收藏成功")
                customSharePop?.updateCollectState(isCollect)
            }, {
                // A failed add leaves the page marked as not collected.
                isCollect = false
                Log.d(TAG, "createObserver: 收藏失败" + it.errorMsg)
            })
        })

        //取消收藏
        mViewModel.cancelFavoriteResult.observe(this, { state ->
            parseState(state, {
                isCollect = false
                customSharePop?.updateCollectState(isCollect)
                ToastUtils.showLong("取消收藏成功")
            }, {
                Log.d(TAG, "createObserver: 取消收藏失败" + it.errorMsg)
            })
        })

        //获取景区详情
        mViewModel.detailResult.observe(this, { state ->
            parseState(state, {
                detailInfo = it
                // detailInfo must be set before perparePlayer, which reads
                // detailInfo!!.scenery_vocal. It runs once per activity: a page made anew gets the
                // kept answer and then its own.
                netState.value = NetStatus.SUCCESS
                setData(it)
                if (player == null) perparePlayer()
                // setData opened a loading dialog, which is closed here once the page is filled.
                mDatabind.flLoading.visibility = View.GONE
                dismissLoadingExt()
            }, {
                // FAIL shows the retry panel over the page.
                netState.value = NetStatus.FAIL
                Log.d(TAG, "createObserver: ${it.errorMsg}")
                dismissLoadingExt()
            })
        })

    }

    @SuppressLint("SetTextI18n")
    fun setData(data: SceneDetailBean) {
        showLoadingExt("请求中...")
        favorite = data.favorited.toInt()
        when (favorite) {
            0 -> {
                isCollect = false
            }
            1 -> {
                isCollect = true
            }
        }
        /**
         * 原始大图
         *
         */
        list = data.scenery_original_photos_list
        /**
         * 缩略图
         *
         */
        this.thum_list = data.scenery_thumbnail_photos_list

        // Zero when there is no thumbnail list.
        totalNums = thum_list?.size ?: 0

        val path: String? = this.thum_list?.firstOrNull()
        if (!TextUtils.isEmpty(path)) {
            // Glide's submit().get() blocks until the bitmap is ready, so it runs off the UI
            // thread. On failure picBitmat stays null and the shares fall back to the app logo.
            Thread {
                kotlin.run {
                    try {
                        picBitmat = Glide.with(this@DetailSceneActivity)
                            .asBitmap()
                            .load(path)
                            .submit(300, 300)
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }.start()
        }

        // Builds an HTML line: the author, then front and material, each after a light grey bar.
        // Each is skipped when empty or the literal text "null". For example, author A, front B
        // and an empty material give "题写者：A | B".
        val builder = StringBuilder()

        builder.append("题写者：" + data.scenery_author)

        if(!TextUtils.equals(data.scenery_front,"null")&& !TextUtils.isEmpty(data.scenery_front)){
            builder.append(" <font color=#D0D0D0>|</font> "+ data.scenery_front)
        }
        if(!TextUtils.equals(data.scenery_material,"null")&& !TextUtils.isEmpty(data.scenery_material)){
            builder.append(" <font color=#D0D0D0>|</font> "+ data.scenery_material)
        }

        // From API 24 the two-argument fromHtml with legacy mode is used; older systems use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//API 24及之后使用新API
            mDatabind.tvTipsDetail.text = (Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mDatabind.tvTipsDetail.text = (Html.fromHtml(builder.toString()));
        }

        mDatabind.run {
            val photoCount = data.scenery_thumbnail_photos_list.size
            tvNameDetail.text = data.scenery_name
            tvLocaleDetail.text = data.location_name
            tvDesDetail.text = data.scenery_content
            tvStoreDetail.text = data.scenery_story

            // The banner is only built when there is at least one thumbnail.
            if (thum_list != null && thum_list!!.size > 0) {
                setBanner(thum_list!!)
            }
            // Each time data arrives, the counter starts again at the first page.
            currentNums = 1
            tvNumDetail.text = "$currentNums" + "/" + totalNums
        }
    }

    @SuppressLint("SetTextI18n")
    fun setBanner(dates: List<String>) {
        mDatabind.bannerDetail.isAutoLoop(false)
        val banner = mDatabind.bannerDetail.setAdapter(object : BannerImageAdapter<String>(dates) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {
                try {
                    // The URL is read from dates by position; an out-of-range index is caught and
                    // the page stays on its placeholder.
                    val url = dates[position]
                    Glide.with(holder.itemView)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(holder.imageView);
                    holder.itemView.setOnClickListener {
                        XPopup.Builder(this@DetailSceneActivity)
                            .asImageViewer(
                                holder.imageView, position,
                                dates.toList(), false, false, -1, -1, -1,
                                false, Color.BLACK, { popupView, position ->
                                    Log.e(TAG, "setData: ====>$position")
                                }, SmartImageLoad(R.mipmap.icon_placeholder), null
                            ).show()
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        })
        // Lets the banner follow this activity's lifecycle.
        banner?.addBannerLifecycleObserver(this)
    }

    /**
     * Each resume turns off the light status-bar mode, starts the analytics page and restarts the
     * stay clock.
     */
    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: detail bitmap$this")
        BarUtils.setStatusBarLightMode(this, false)
        MobclickAgent.onPageStart("UM_PAGE_DETAIL")
        enterTime = Date().time
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_DETAIL")
        val map = mutableMapOf<String, Any>()
        // Integer seconds; resuming at 10:00:00.000 and pausing at 10:01:05.500 gives 65500 / 1000
        // = 65.
        val umTime = (Date().time - enterTime) / 1000
        map["UM_KEYSTAY_TIME"] = "$umTime"
        Log.e(TAG, "umTime ${umTime}")
        map["UM_EVENT_SCENE_ID"] = "$sceneId"
        MobclickAgent.onEventObject(this, "UM_EVENT_DETAIL", map)
    }

    /**
     * Leaving the screen pauses playback and resets the icon, but keeps the prepared player, so
     * playback can resume later.
     */
    override fun onStop() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause() //如果正在播放，暂停
                btnPlay.setImageResource(R.mipmap.btn_start_small)//设置为播放图标
            }
        }
        Log.e(TAG, "onStop bitmap: 详情")
        super.onStop()
    }

    /**
     * The timer is cancelled, the player is released, and pending Handler messages are removed, so
     * no MSGPLAY or MSGLOGIN runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        picBitmat?.recycle()
        timer.cancel()
        timerTask.cancel()
        Log.e(TAG, "destroy bitmap: 详情")
        stop()
        handle?.removeCallbacksAndMessages(null)
    }

    /**
     * Timer 处理页面更新和线程操作
     */
    val MSGLOGIN = 10001
    /**
     * Message codes for handle: MSGLOGIN opens the login screen and MSGPLAY syncs the seek bar.
     */
    val MSGPLAY = 10002
    /**
     * Assigned in initView; the postings through ?. do nothing while it is still null.
     */
    var handle: Handler? = null

    /**
     * Click target bound through data binding; initListener also makes its own instance for the
     * location tap.
     */
    inner class MyClick {
        /**
         * Acts only once the full-size photo list has arrived with the detail. Each call creates a
         * new WX API object and a new popup that gets the current isCollect.
         */
        fun onShowPopup() {
            if (list != null) {
                val tipData: ArrayList<ShareItemBean> = ArrayList()
                tipData.add(ShareItemBean(R.mipmap.icon_wechat_share, "微信"))
                tipData.add(ShareItemBean(R.mipmap.icon_friend_share, "朋友圈"))
                tipData.add(ShareItemBean(R.mipmap.icon_link_share, "复制链接"))

                api = WXAPIFactory.createWXAPI(
                    this@DetailSceneActivity,
                    APP_ID,
                    false
                )
                customSharePop =
                    CustomBottomSharePopup(this@DetailSceneActivity, tipData, isCollect,
                        object : CustomBottomSharePopup.OnCollectLisenter {
                            // isCollect here is the popup's state at the tap, and true means the
                            // user is cancelling. When not logged in, a toast shows and the login
                            // screen opens 2000 ms later through MSGLOGIN.
                            override fun onClick(isCollect: Boolean) {
                                if (!AppInfo.isLogin) {
                                    FileUtil.showCenterShort(this@DetailSceneActivity, "请先登录")
                                    handle?.sendEmptyMessageDelayed(MSGLOGIN, 2000)
                                } else {
                                    if (isCollect) { // 操作是取消
                                        mViewModel.cancelFavorite(sceneId)
                                    } else {
                                        mViewModel.addFavorite(sceneId)
                                    }
                                }
                            }
                        }, object : CustomBottomSharePopup.OnShareLisenter {
                            override fun shareToWhechar() {

                                // Shares as a mini program to a chat session, with the web page
                                // URL set alongside it.
                                val miniProgram = WXMiniProgramObject()
                                miniProgram.webpageUrl =
                                    "https://share.example/app/attraction-share?id=${sceneId}" // 兼容低版本的网页链接
                                miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
                                miniProgram.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
                                miniProgram.path =
                                    "pages/details/details?id=${sceneId}"            // 小程序页面路径
                                val msg = WXMediaMessage(miniProgram)
                                msg.title = ""           // 小程序消息title
                                msg.description = ""        // 小程序消息desc
                                detailInfo?.run {
                                    msg.title = this.scenery_name           // 小程序消息title
                                    msg.description = this.scenery_content        // 小程序消息desc
                                    // The downloaded cover is compressed with 100 here and 50 for
                                    // the timeline share; without it, the app logo's bytes are
                                    // used.
                                    if (picBitmat == null) {
                                        msg.thumbData = ImageUtils.bitmap2Bytes(
                                            ImageUtils.getBitmap(
                                                R.mipmap.app_logo
                                            )
                                        )
                                    } else {
                                        msg.thumbData = FileUtil.compressImage(picBitmat!!, 100)
                                    }
                                }
                                val req = SendMessageToWX.Req()
                                // The current time in milliseconds gives each request its own
                                // transaction value.
                                req.transaction = System.currentTimeMillis().toString()
                                req.message = msg
                                req.scene =
                                    SendMessageToWX.Req.WXSceneSession  // 目前只支持会话
                                api?.sendReq(req)
                            }

                            override fun shareToQQ() {
                            }

                            override fun shareToFriend() {
                                // The timeline share sends the same page as a plain web page
                                // object.
                                val webObj =
                                    WXWebpageObject("https://share.example/app/attraction-share?id=${sceneId}")
                                val msgObj =
                                    WXMediaMessage(webObj)
                                msgObj.title = ""
                                msgObj.description = ""
                                detailInfo?.run {
                                    msgObj.title = this.scenery_name           // 小程序消息title
                                    msgObj.description = this.scenery_content        // 小程序消息desc
                                    if (picBitmat == null) {
                                        msgObj.thumbData = ImageUtils.bitmap2Bytes(
                                            ImageUtils.getBitmap(
                                                R.mipmap.app_logo
                                            )
                                        )
                                    } else {
                                        msgObj.thumbData = FileUtil.compressImage(picBitmat!!, 50)
                                    }
                                }

                                val msgReq = SendMessageToWX.Req()
                                msgReq.transaction = "webpage"
                                msgReq.message = msgObj
                                msgReq.scene =
                                    SendMessageToWX.Req.WXSceneTimeline
                                api?.sendReq(msgReq)
                            }

                            override fun shareToLink() {
                                // Copies the same share URL to the clipboard.
                                ClipboardUtils.copyText("https://share.example/app/attraction-share?id=${sceneId}")
                                ToastUtils.showShort("复制成功")
                            }
                        })


                // XPopup shows the prebuilt custom popup.
                XPopup.Builder(this@DetailSceneActivity).asCustom(customSharePop)
                    .show() //注意不是.show()，而是.asCustom(xx).show()，方法都是在最后执行
            }
        }

        fun onGoMap(data: SceneDetailBean) {
            // The two comma-separated parts of scenery_loaction, the scene id as an Int, and the
            // first thumbnail go into NearSceneBean. Its latitude, longitude and name are then
            // passed to NavigationUtil.showInstallMap.
            val locas = data.scenery_loaction.split(",")
            val nearSceneBean = NearSceneBean(
                locas[0], locas[1], sceneId.toInt(), data.location_name,
                data.scenery_name, data.scenery_thumbnail_photos_list[0]
            )
            NavigationUtil.showInstallMap(
                this@DetailSceneActivity,
                nearSceneBean.latitude,
                nearSceneBean.longitude,
                nearSceneBean.scenery_name
            )

        }

        fun onBack() {
            finish()
        }
    }

    /**
     * Resets the controls and loads the same audio again, so it can be replayed; isPrepare stays
     * false until the new onPrepared.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        isPrepare = false
        currTime.text = "00:00"
        seekbar.progress = 0
        btnPlay.setImageResource(R.mipmap.btn_start_small)//设置为播放图标
        initPlayer(detailInfo!!.scenery_vocal)
    }

    /**
     * Enables the controls and sets max to the duration in ms; 183000 ms shows as 183 seconds
     * through formatTime.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        isPrepare = true
        seekbar.isEnabled = true
        btnPlay.isEnabled = true

        mp?.run {
            seekbar.max = this.duration
            totalTime.text = TimeUtil.formatTime(this.duration / 1000) //当前播放多长时间
            Log.e(TAG, "onPrepared")
            Log.e(TAG, "总长: " + this.duration)
        }
    }


    /**
     * 监听流缓冲情况的回调
     *
     * @param mp      MediaPlayer
     * @param percent 百分比
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        // Buffering is given in percent and scaled to the bar's millisecond range; with max 200000
        // and 40 percent, secondaryProgress becomes 80000.
        seekbar.secondaryProgress = percent * seekbar.max / 100
        val currentProgress = if (player!!.duration > 0) seekbar.max.toLong() * player!!.currentPosition / player!!.duration else 0
        Log.e("$currentProgress% play", "$percent buffer")
    }

    /**
     * Runs on the Timer thread and only posts MSGPLAY. While the user presses the bar it posts
     * nothing, so the Handler does not move the thumb under the finger.
     */
    var timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (player == null) return
            try {
                if (player!!.isPlaying && !seekbar.isPressed) {
                    handle?.sendEmptyMessage(MSGPLAY) //发送消息
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
