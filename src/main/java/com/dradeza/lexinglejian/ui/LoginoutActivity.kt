/*
 * Runs an account-deactivation screen: it shows the user's phone, requests a verification code and
 * submits that code to deactivate the account. Each request goes through the view model, and the
 * observers registered in createObserver react to its result. A successful code request starts a
 * resend countdown on the code button. A successful deactivation clears the login state and the
 * stored token, then closes the screen.
 */
package com.dradeza.lexinglejian.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.databinding.ActivityLoginoutBinding
import com.dradeza.lexinglejian.ext.getString
import com.dradeza.lexinglejian.json.LoginOutJson
import com.dradeza.lexinglejian.util.SharepresUtils
import com.dradeza.lexinglejian.viewmodel.RequestLoginOutViewModel
import com.meldator.lexinglejian.base.App

class LoginoutActivity : BaseVDActivity<RequestLoginOutViewModel, ActivityLoginoutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Gives the binding a MyClick instance, whose methods forward the user's actions to the
        // view model.
        mDatabind.lisenter= MyClick()
        initTitle()
        // The answer arrives through the phoneResule observer, which shows the number or a toast
        // with the error.
        mViewModel.getPhone()
    }
    private fun initTitle(){
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).setText("账号注销")
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener {
            finish()
        }
    }
    /**
     * Created on the first successful code response, reused on later ones, and cancelled in
     * onDestroy.
     */
    private var countDown: CountDownTimer?=null
    override fun createObserver() {
        super.createObserver()
        mViewModel.codeResult.observe(this, Observer {
            parseState(it,{
                // Disable the button and show a 120 s resend countdown
                mDatabind.tvCodeLoginout.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvCodeLoginout.isClickable=false
                if(countDown==null){
                    countDown= object : CountDownTimer(120*1000,1000){
                        override fun onTick(millisUntilFinished: Long) {
                            // The seconds shown use integer division, so 119500 ms remaining
                            // displays as 119.
                            mDatabind.tvCodeLoginout.setText("重新获取(${millisUntilFinished/1000})")
                        }

                        // Restores the button's colour, clickability and label so another code can
                        // be requested.
                        override fun onFinish() {
                            mDatabind.tvCodeLoginout.setTextColor(Color.parseColor("#ED584A"))
                            mDatabind.tvCodeLoginout.isClickable=true
                            mDatabind.tvCodeLoginout.setText("获取验证码")
                        }

                    }
                }
                countDown?.start()

            },{
                ToastUtils.showShort(it.errorMsg)
            })

        })
        mViewModel.phoneResule.observe(this, Observer {
            parseState(it,{
                mDatabind.tvPhoneLoginout.setText("请验证您的手机："+it.phone)

            },{
                ToastUtils.showLong(it.errorMsg)
            })
        })
        mViewModel.loginOutResult.observe(this, Observer {
            parseState(it,{
                ToastUtils.showLong("注销成功")
                // Login state is cleared in both the app-wide view model and AppInfo, and the
                // stored token is removed, before the screen closes.
                App.appViewModelInstance.isLogin.value=false
                AppInfo.isLogin=false
                App.appViewModelInstance.tokenInfo.value=null
                App.appViewModelInstance.userInfo.value=null
                SharepresUtils.clearToken(this)
                finish()
            },{
                ToastUtils.showLong("注销失败"+it.errorMsg)
            })

        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_loginout
    }

    override fun onDestroy() {
        // Stops pending ticks from writing to the binding after the activity is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }

    inner class MyClick{
        fun getCode(){
            mViewModel.getCode()
        }

        fun onLoginOut(){
            // The entered code is wrapped in LoginOutJson and sent as it is; this method does not
            // validate it.
            val code=mDatabind.editCodeLoginout.getString()
            val codeJson=LoginOutJson(code)
            mViewModel.onLoginOut(codeJson)
        }
    }
}
