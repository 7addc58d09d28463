/*
 * Runs a login screen that takes a phone number and an SMS code, plus an invite code in invite
 * mode. Text watchers on the phone and code fields feed the isBtnCanClick LiveData, which enables
 * and restyles the login button. MyClick requests the code or submits the login through
 * RequestLoginViewModel. Observers on its results start a resend countdown, store the token, and
 * finish the screen. In invite mode, a successful login is followed by an invite request, and the
 * screen closes only when that request succeeds.
 */
package com.dradeza.lexinglejian.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.callback.livedata.BooleanLiveData
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.VersionInfo
import com.dradeza.lexinglejian.databinding.ActivityLoginBinding
import com.dradeza.lexinglejian.json.InviteJson
import com.dradeza.lexinglejian.json.LoginJson
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.util.SharepresUtils
import com.dradeza.lexinglejian.viewmodel.RequestLoginViewModel
import com.meldator.lexinglejian.base.App
import com.umeng.analytics.MobclickAgent

class LoginActivity : BaseVDActivity<RequestLoginViewModel, ActivityLoginBinding>() {

    /**
     * 是否获取验证码：true：可以，false:不可以
     */
    var isCanGetCode: Boolean = false
    /**
     * Agreement checkbox state, toggled by radioClick; getLogin refuses to submit while it is
     * false.
     */
    var isChecked: Boolean = false

    /**
     * Created on the first successful code request and reused afterwards; it is cancelled in
     * onDestroy.
     */
    @JvmField
    var countDown: CountDownTimer? = null
    var versionInfo: VersionInfo? = null
    @JvmField
    val TAG = "LoginActivity"

    /**
     *手机登录的状态
     */
    val MODE_PHONE = 10001

    /**
     * 邀请用户注册登录的状态
     */
    val MODE_DISTINGUISH = 10002

    /**
     * 电话号码，验证码邀请码
     */
    var phone: String = ""
    /**
     * Filled from the input fields in getLogin; invite must be set before onLogin, because the
     * login observer sends it in invite mode.
     */
    var code: String = ""
    var invite: String = ""
    /**
     * Drives the login button's clickability and background through the observer registered in
     * createObserver.
     */
    var isBtnCanClick=BooleanLiveData()
    /**
     * Starts in phone mode. switchMode reads this value.
     */
    var model = MODE_PHONE
    /**
     * The order matters: switchMode applies the starting mode's styling, and initProtocol runs
     * after the Html text is set, so its spannable text replaces that text.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.lisenter = MyClick()
        switchMode()
        mDatabind.tvProtocolLogin.text = Html.fromHtml(resources.getString(R.string.login_protocol))
        initProtocol()
        initListener()
    }

    /**
     * Mode tabs change model and restyle the screen. The two text watchers recompute button and
     * code-request state on every edit.
     */
    private fun initListener() {

        mDatabind.apply {
            tvPhoneLogin.setOnClickListener {
                model = MODE_PHONE
                switchMode()
            }
            tvDistinguishLogin.setOnClickListener {
                model = MODE_DISTINGUISH
                switchMode()
            }

            mDatabind.editCodeLogin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The login button is enabled only when a code may be requested (phone longer than
                // 6 characters) and the code is exactly 6 characters. For example, a 5-character
                // code keeps it disabled.
                override fun afterTextChanged(s: Editable?) {

                    if (isCanGetCode && mDatabind.editCodeLogin.text.toString().length==6){
                        isBtnCanClick.value = true
                    }else{
                        isBtnCanClick.value = false
                    }

                }
            })


            mDatabind.editPhoneLogin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // This repeats the code watcher's rule from the phone side, since either field can
                // change last. It then sets isCanGetCode, which getCode checks before sending
                // anything.
                override fun afterTextChanged(s: Editable?) {

                    //可获取验证码且验证码为6位时登录按钮可点击
                    if (mDatabind.editPhoneLogin.text.toString().length > 6 && mDatabind.editCodeLogin.text.toString().length==6) {

                        isBtnCanClick.value = true
                    }else{
                        isBtnCanClick.value = false
                    }
                    //手机号长度大于6位时可获取验证码
                    if (mDatabind.editPhoneLogin.text.toString().length > 6) {
                        isCanGetCode = true
                        //获取验证码 可以点击
                        mDatabind.tvGetCodeLogin.setTextColor(Color.RED)
                    } else {
                        //获取验证码 不可以点击
                        isCanGetCode = false
                        mDatabind.tvGetCodeLogin.setTextColor(resources.getColor(R.color.grey_99))

                    }
                }

            })
        }



    }





    /**
     * Three observers: button state, code-request result and login result. There is also the
     * invite result, which only arrives after a successful login in invite mode.
     */
    override fun createObserver() {
        super.createObserver()
        // Setting isClickable to false is what blocks taps; the background swap only changes the
        // look.
        isBtnCanClick.observe(this, Observer {
            if (it==true){
                mDatabind.btnLogin.isClickable=true
                mDatabind.btnLogin.setBackgroundResource(R.drawable.shape_red_ratio_btn)
            }else{
                mDatabind.btnLogin.isClickable=false
                mDatabind.btnLogin.setBackgroundResource(R.drawable.shape_grey_ratio_btn)
            }
        })
        mViewModel.getCodeResult.observe(this, Observer { state ->


            parseState(state, { t ->
                mDatabind.tvGetCodeLogin.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvGetCodeLogin.isClickable = false
                if (countDown == null) {
                    // Runs for 120000 ms and ticks every 1000 ms. The label shows whole seconds
                    // left, so a tick at 119400 ms shows 119. Later successes call start again on
                    // the same timer.
                    countDown = object : CountDownTimer(120000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            mDatabind.tvGetCodeLogin.text =
                                "重新获取(" + millisUntilFinished / 1000 + ")";
                        }

                        override fun onFinish() {
                            mDatabind.tvGetCodeLogin.setTextColor(Color.parseColor("#ED584A"))
                            mDatabind.tvGetCodeLogin.isClickable = true
                            mDatabind.tvGetCodeLogin.text = "获取验证码"
                        }
                    }
                }
                countDown?.start()
            },

                {
                    FileUtil.showCenterShort(this, it.message ?: "网络错误，请稍后再试")
                    Log.e(TAG, "createObserver ERROR" + it.errorMsg)
                }, null
            )
        })

        // On success, login state and the token are pushed into the shared app view model. The
        // token is also saved as JSON in shared preferences under sp_lxlj_token, and the cached
        // userInfo is cleared.
        mViewModel.loginResult.observe(this, Observer { state ->


            parseState(state, { tokenInfo ->

                App.appViewModelInstance.isLogin.value = true
                AppInfo.isLogin = true
                App.appViewModelInstance.tokenInfo.value = tokenInfo
                App.appViewModelInstance.userInfo.value = null
                SharepresUtils.putString(this, "sp_lxlj_token", GsonUtils.toJson(tokenInfo))

                /**
                 * 根据登录方式决定后续操作
                 */
                when (model) {
                    MODE_PHONE -> {
                        finish()
                    }
                    MODE_DISTINGUISH -> {
                        //触发邀请请求
                        mViewModel.onPostInvite(InviteJson(invite))
                    }
                }


            },

                {
                    FileUtil.showCenterShort(this, it.message ?: "网络错误，请稍后再试")
                    Log.e(TAG, "createObserver ERROR" + it.errorMsg)
                }, null
            )
        })

        // Only reached in invite mode. The screen closes on success; on failure it stays open with
        // a message.
        mViewModel.inviteResult.observe(this,Observer{
            parseState(it, {
                finish()
            },
                {
                    FileUtil.showCenterShort(this, it.message ?: "网络错误，请稍后再试")
                    Log.e(TAG, "createObserver ERROR" + it.errorMsg)
                }, null)
        })

    }

    /**
     * 切换方式
     */
    fun switchMode() {
        mDatabind.apply {
            if (model == MODE_PHONE) {
                tvPhoneLogin.setTextColor(resources.getColor(R.color.red))//手机登录的状态设置为红色
                tvDistinguishLogin.setTextColor(resources.getColor(R.color.blacklight))//邀请码登录的状态设置为黑色
                viewPhoneLineLogin.visibility = View.VISIBLE//手机登录下面的横线显示
                viewDistinguishLineLogin.visibility = View.INVISIBLE//将下面的横线标记为隐藏
                editDistinguishLogin.visibility = View.GONE//将邀请码输入框隐藏
                mDatabind.line2.visibility = View.GONE
            } else {
                tvPhoneLogin.setTextColor(resources.getColor(R.color.blacklight))//手机登录的状态设置为黑色
                tvDistinguishLogin.setTextColor(resources.getColor(R.color.red))//邀请码登录的状态设置为红色
                viewPhoneLineLogin.visibility = View.INVISIBLE//下面的横线标记为隐藏的线
                viewDistinguishLineLogin.visibility = View.VISIBLE//邀请按钮下面的线显示
                editDistinguishLogin.visibility = View.VISIBLE//输入邀请码输入框显示
                mDatabind.line2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 登录的点击事件
     */
    inner class MyClick {
        /**
         * 获取验证码
         */
        fun getCode() {
            // Guard: phone length must be over 6 characters. It is then checked with
            // RegexUtils.isMobileExact before the view model is asked to send a code.
            if (!isCanGetCode) {
                return
            }
            phone = mDatabind.editPhoneLogin.text.toString()
            if (RegexUtils.isMobileExact(phone)) {
                //                    成功：获取验证码
                mViewModel.onGetCode(phone)
                //                    验证码发送成功开始计时器
            } else {
                ToastUtils.showShort("手机号码格式不正确" + phone)
//                    失败：提示用户 格式不对
            }
        }

        /**
         * Toggles the agreement flag and swaps the checkbox icon to match.
         */
        fun radioClick() {
            if (isChecked) {
                isChecked = false
                mDatabind.viewCheckLogin.setBackgroundResource(R.mipmap.icon_check_no)
            } else {
                isChecked = true
                mDatabind.viewCheckLogin.setBackgroundResource(R.mipmap.icon_check_yes)
            }
        }

        fun onClose() {
            finish()
        }


        /**
         * 登录
         */
        fun getLogin() {
//          以下判断：
//          1.判断 手机号-验证码
//        2:判断：邀请码登录模式下，需要查看邀请码不能为空
            phone = ""
            code = ""

            if (!isChecked) {
                ToastUtils.showLong("请先同意《用户协议》和《隐私政策》")
                return

            }
            phone = mDatabind.editPhoneLogin.text.toString()
            code = mDatabind.editCodeLogin.text.toString()
            invite = mDatabind.editDistinguishLogin.text.toString()

            // Only presence of the code is checked here; its 6-character length is enforced only
            // by the button state.
            if (RegexUtils.isMobileExact(phone) && !TextUtils.isEmpty(code)) {

                //登录手机
                if (model == MODE_DISTINGUISH && TextUtils.isEmpty(invite)) {
                    ToastUtils.showLong("邀请码不能为空")
                    return
                }
                val uuid = DeviceUtils.getUniqueDeviceId()
                Log.e(TAG, "uuid====" + uuid)
                val channel = FileUtil.getChannel(this@LoginActivity)
                //用户信息上传
                versionInfo =
                    VersionInfo(2, channel, "android", DeviceUtils.getUniqueDeviceId(), "1.1.0")
                val loginJson = LoginJson(phone, code)
                val versionBean = GsonUtils.toJson(versionInfo)
                Log.d(TAG, "getLogin: 登录" + versionBean)
                Log.d(TAG, "getLogin: json" + versionBean)
                mViewModel.onLogin(versionBean, loginJson)
            } else {
//                失败---提示用户
                ToastUtils.showLong("手机号码/验证码错误")
            }


        }

    }

    /**
     * Builds the agreement sentence with two clickable ranges. The phrase is 21 characters,
     * counted from 0, with a trailing space. Range 7 to 13 covers the first bracketed title
     * (characters 7–12), and range 14 to 20 covers the second (14–19). Changing the text means
     * recounting these offsets.
     */
    private fun initProtocol() {
        val spannableString = SpannableStringBuilder()
        spannableString.append("我已阅读并同意《用户协议》和《隐私政策》 ")

        spannableString.setSpan(object : ClickableSpan(){ // 首先是点击内容

            override fun onClick(widget: View) {
                WebviewActivity.openWebView(this@LoginActivity, "https://www.travelapp.example/docs/user-agreement/", "")

            }

            // Drops the default link underline. It also converts 12 dp to pixels for the span's
            // text size.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去除下划线
                ds.textSize = ConvertUtils.dp2px(12F).toFloat()
                ds.color = Color.BLACK
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        spannableString.setSpan(object : ClickableSpan(){ // 点击内容

            override fun onClick(widget: View) {
                WebviewActivity.openWebView(this@LoginActivity, "https://www.travelapp.example/docs/privacy-agreement/", "")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去除下划线
                ds.textSize = ConvertUtils.dp2px(12F).toFloat()
                ds.color = Color.BLACK
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Also colours both titles black over the same ranges as the clickable spans.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        mDatabind.tvProtocolLogin.movementMethod = LinkMovementMethod.getInstance();
        mDatabind.tvProtocolLogin.text = spannableString
    }

    override fun layoutId(): Int {

        return R.layout.activity_login

    }

    /**
     * Reports page start and end to analytics, paired across onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("UM_PAGE_LOGIN")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_LOGIN")
    }

    override fun onDestroy() {
        // Cancels the countdown so later ticks do not touch the views of a destroyed activity.
        countDown?.cancel()
        super.onDestroy()
    }



}
