/*
 * Shows either the signed-in user's avatar, nickname and sex icon or a not-logged-in prompt, and
 * sends taps to account screens. initView binds MyClick to the layout, requests user info and
 * builds a main-thread Handler. createObserver copies results into the shared App view models, and
 * their isLogin value drives switchView. Login-only actions, while AppInfo.isLogin is false, show
 * a short message and post MSGLOGIN after 2000 ms so the login screen opens afterwards. toLogin
 * posts it at once. onDestroyView clears pending messages.
 */
package com.meldator.lexinglejian.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.UserInfo
import com.dradeza.lexinglejian.constance.SEX_MAN
import com.dradeza.lexinglejian.constance.SEX_WOMAN
import com.dradeza.lexinglejian.databinding.FragmentMineBinding
import com.dradeza.lexinglejian.ui.FeedbackActivity
import com.dradeza.lexinglejian.ui.LoginActivity
import com.dradeza.lexinglejian.ui.MyCollectActivity
import com.dradeza.lexinglejian.ui.MyUpload
import com.dradeza.lexinglejian.ui.ProductInfoActivity
import com.dradeza.lexinglejian.ui.SecurityActivity
import com.dradeza.lexinglejian.ui.UserInfoActivity
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.viewmodel.RequestMineViewModel
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.base.BaseFragment
import com.umeng.analytics.MobclickAgent

class MineFragment : BaseFragment<RequestMineViewModel, FragmentMineBinding>() {
    val TAG = "Fragment3"
    /**
     * Message.what value that the handler matches to open LoginActivity.
     */
    val MSGLOGIN = 10001
    /**
     * Null until initView runs, so every sender uses a safe call on it.
     */
    var handle: Handler?=null
    /**
     * Set from the last successful user-info result and reset to null on failure; switchView reads
     * the avatar URL, nickname and sex from it.
     */
    var info:UserInfo?=null

    override fun initView(savedInstanceState: Bundle?) {

          mDatabind.setLisenter(MyClick())
          // The result comes back through userInfoResult, observed in createObserver.
          mViewModel.getUserInfo()
          // Opens the login screen when a MSGLOGIN message arrives
          handle = object :Handler(Looper.getMainLooper()){
              override fun handleMessage(msg: Message) {
                  super.handleMessage(msg)
                  if (msg.what == MSGLOGIN){
                      // Taps made while the first one waited open the login screen only once.
                      removeMessages(MSGLOGIN)
                      startActivity(Intent(requireContext(), LoginActivity::class.java))
                  }

              }
          }

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not once at creation.
        BarUtils.setStatusBarLightMode(requireActivity(),false)
        // Only the logged-in state is refreshed here; when the flag is false the views stay as the
        // isLogin observer last set them.
        if (AppInfo.isLogin){
            switchView(true)
        }
        MobclickAgent.onPageStart("UM_PAGE_MINE");
    }

    override fun createObserver() {
        super.createObserver()
        // Any userInfoChanged event triggers a fresh request, which is handled by the
        // userInfoResult observer below.
        App.eventViewModelInstance.userInfoChanged.observe(this) {
            mViewModel.getUserInfo()
        }

        mViewModel.userInfoResult.observe(this) {
            Log.d(TAG, "createObserver:pre ====>"+ it.toString())
            // On success, info is assigned before isLogin is set to true, so the isLogin
            // observer's switchView(true) already sees the new user. The error branch only clears
            // info and leaves both login flags unchanged.
            parseState(it, { userInfo ->
                App.appViewModelInstance.userInfo.value = userInfo
                Log.d(TAG, "createObserver: ====>"+userInfo)
                info = userInfo
                App.appViewModelInstance.isLogin.value = true
                AppInfo.isLogin = true
            }, {
                info = null
            })

        }



        // This is the single path from the shared login state to switchView, for both true and
        // false.
        App.appViewModelInstance.isLogin.observe(this){
            Log.d("TAG", "createObserver: isLogin"+it)
            switchView(it)
        }

    }

    override fun initData() {
        super.initData()
    }

    fun switchView(isLogin:Boolean){
        val errorIcon = R.mipmap.icon_avatar
        if (isLogin){
            mDatabind.tvNoLogin.visibility = View.GONE
            mDatabind.llLogined.visibility = View.VISIBLE
            // With no shared user yet, a new request is made and placeholders are shown meanwhile:
            // the default avatar, the neutral sex icon and "--" as the name.
            if (App.appViewModelInstance.userInfo.value == null){
                mViewModel.getUserInfo()
                Glide.with(requireContext())
                    .load(errorIcon)
                    .into(mDatabind.circleimag)
                Glide.with(requireContext())
                    .load(R.mipmap.icon_sex_non)
                    .into(mDatabind.imagSexMine)
                mDatabind.tvNameMine.text = "--"
            }else{
                // If info is null, nothing in this block runs and the previous avatar, name and
                // icon remain.
                info?.apply {
                    // An empty or null URL uses the local avatar. Otherwise the remote image is
                    // loaded with disk caching and the same image as placeholder.
                    if (TextUtils.isEmpty(info!!.original_url)){
                        Glide.with(requireContext())
                            .load(R.mipmap.icon_avatar_pre)
                            .into(mDatabind.circleimag)
                    }else{
                        Glide.with(requireContext())
                            .load(info!!.original_url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.icon_avatar_pre)
                            .into(mDatabind.circleimag)
                    }
                    mDatabind.tvNameMine.text = nickname

                    // Sex is converted to Int; only SEX_MAN and SEX_WOMAN get their own icons, and
                    // any other value gets the neutral one.
                    when(info!!.sex.toInt()){
                        SEX_MAN->{
                            Glide.with(requireContext())
                                .load(R.mipmap.icon_sex_man)
                                .into(mDatabind.imagSexMine)
                        }
                        SEX_WOMAN->{
                            Glide.with(requireContext())
                                .load(R.mipmap.icon_sex_woman)
                                .into(mDatabind.imagSexMine)
                        }
                        else->{
                            Glide.with(requireContext())
                                .load(R.mipmap.icon_sex_non)
                                .into(mDatabind.imagSexMine)
                        }
                    }
                }

            }

        }else if (!isLogin){
            // Logged out: the prompt is shown, the logged-in block is hidden and the avatar is
            // reset to the default.
            mDatabind.tvNoLogin.visibility = View.VISIBLE
            mDatabind.llLogined.visibility = View.GONE
            Glide.with(requireContext())
                .load(errorIcon)
                .into(mDatabind.circleimag)
        }


    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_MINE");
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A login message still waiting would open the screen from a detached fragment.
        handle?.removeCallbacksAndMessages(null)
    }

    /**
     * Its methods are called from the layout binding. It is an inner class so that it can start
     * activities and reach handle.
     */
    inner class MyClick{
        fun toUserInfo(){
            if (!AppInfo.isLogin){
                FileUtil.showCenterShort(requireContext(),"请先登录")
                // A second tap within 2000 ms queues another message, but the handler removes all
                // pending MSGLOGIN messages before starting the activity.
                handle?.sendEmptyMessageDelayed(MSGLOGIN,2000)
            }else{
                startActivity(Intent(requireContext(), UserInfoActivity::class.java))
            }
        }

        fun toMyCollect(){
            if (!AppInfo.isLogin){
                FileUtil.showCenterShort(requireContext(),"请先登录")
                handle?.sendEmptyMessageDelayed(MSGLOGIN,2000)
            }else{
                startActivity(Intent(requireContext(), MyCollectActivity::class.java))
            }
        }

        fun toMyUpload(){
            if (!AppInfo.isLogin){
                FileUtil.showCenterShort(requireContext(),"请先登录")
                handle?.sendEmptyMessageDelayed(MSGLOGIN,2000)
            }else{
                startActivity(Intent(requireContext(), MyUpload::class.java))
            }
        }

        fun toSecurity(){
            if (!AppInfo.isLogin){
                FileUtil.showCenterShort(requireContext(),"请先登录")
                handle?.sendEmptyMessageDelayed(MSGLOGIN,2000)
            }else{
                startActivity(Intent(requireContext(), SecurityActivity::class.java))
            }
        }


        /**
         * About and feedback open without any login check.
         */
        fun toAbout(){
            startActivity(Intent(requireContext(), ProductInfoActivity::class.java))
        }

        fun toFeedBack(){
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }

        /**
         * Posts without delay or message when logged out. When logged in it behaves exactly like
         * toUserInfo.
         */
        fun toLogin(){
            if (!AppInfo.isLogin){
                handle?.sendEmptyMessage(MSGLOGIN)
            }else{
                toUserInfo()
            }

        }

    }


    override fun layoutId(): Int {
            return R.layout.fragment_mine
        }



}
