/*
 * An about-product screen showing a fixed version label. It offers four actions through MyClick,
 * bound into the layout: an update check, the user-agreement and privacy pages in WebviewActivity,
 * and a jump to the app market. The update check goes through the view model's onGetUpdateInfo.
 * Its answer arrives at the versionResult observer, which only shows a toast and does not navigate
 * anywhere.
 */
package com.dradeza.lexinglejian.ui

import android.os.Bundle
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.databinding.ActivityProductInfoBinding
import com.dradeza.lexinglejian.util.GoToScoreUtils
import com.dradeza.lexinglejian.viewmodel.RequestProductViewModel
import com.umeng.analytics.MobclickAgent

import android.view.View

class ProductInfoActivity : BaseVDActivity<RequestProductViewModel, ActivityProductInfoBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setLisenter(MyClick())
        setTitle()
        // The label is a fixed string, not read from package information.
        mDatabind.tvVersionProduct.text = "1.1.0"
    }

    override fun createObserver() {
        super.createObserver()
        // Handlers are passed for success and error, and null for the third argument. On success,
        // a version of 3 or more gives the new-version toast, while 2 or lower gives the
        // already-latest toast. An error state gives the network-error toast.
        mViewModel.versionResult.observe(this){ state ->
            parseState(state,{
                //检测到新版本
                if(it.version > 2){
                    ToastUtils.showShort("有新版本")
                }
                else{
                    ToastUtils.showShort("当前已是最新版本")
                }
            },{
                ToastUtils.showShort("网络错误")
            }, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Page time for this screen is recorded under its own name, started here and ended in
        // onPause.
        MobclickAgent.onPageStart("UM_PAGE_ABOUT")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_ABOUT")
    }

    private fun setTitle(){
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text = "关于产品"
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener { finish() }
    }
    inner class MyClick{
        //查看新版本
        fun checkNewVersion(){
            // A JSON string naming android as the platform, passed unchanged to the view model's
            // request.
            mViewModel.onGetUpdateInfo("{\"lexing-ua-platform\":\"android\"}")
        }
        //用户协议
        fun toProtocol(){
            WebviewActivity.openWebView(this@ProductInfoActivity,"https://www.travel-app.example/docs/user-agreement/","")
        }
        //隐私协议
        fun toPrivate(){
            WebviewActivity.openWebView(this@ProductInfoActivity,"https://www.travel-app.example/docs/privacy-agreement/","")
        }
        //跳转应用市场好评
        fun toMark(){
            // A fixed package-name string is passed to select which listing the market opens.
            GoToScoreUtils.goToMarket(this@ProductInfoActivity,"com.dradeza.lexinglejian")
        }

    }
    override fun layoutId(): Int = R.layout.activity_product_info
}
