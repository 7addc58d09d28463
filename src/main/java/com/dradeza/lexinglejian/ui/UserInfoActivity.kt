/*
 * Shows the logged-in user's profile from the app-wide user info LiveData: a masked phone number,
 * avatar, nickname, sex and birthday. Each field can be edited through a popup, and each edit is
 * passed to the view model. The observers set up in createObserver write the returned values back
 * into the views and set isUserInfoChange. A new avatar takes two steps: the user picks an image
 * in the gallery, ClipImageActivity crops it, and the result is uploaded from onActivityResult. On
 * destroy, any successful change flips a shared event flag, and logout clears the shared login
 * state and the stored token.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.travelbasic.base.BaseVDActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.GlideEngine
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.UserInfo
import com.dradeza.lexinglejian.constance.REQUEST_CODE_CLIPIMAGE
import com.dradeza.lexinglejian.constance.SEX_MAN
import com.dradeza.lexinglejian.constance.SEX_NONE
import com.dradeza.lexinglejian.constance.SEX_WOMAN
import com.dradeza.lexinglejian.databinding.ActivityInfoBinding
import com.dradeza.lexinglejian.imagecrop.ClipImageActivity
import com.dradeza.lexinglejian.util.NavigationBarUtil
import com.dradeza.lexinglejian.util.SharepresUtils
import com.dradeza.lexinglejian.util.TimeUtil
import com.dradeza.lexinglejian.view.CustomEditTextBottomPopup
import com.dradeza.lexinglejian.viewmodel.RequesInfoViewModel
import com.meldator.lexinglejian.base.App
import java.io.File
import java.util.Calendar
import java.util.Date

class UserInfoActivity : BaseVDActivity<RequesInfoViewModel, ActivityInfoBinding>() {

    /**
     * Set only by the success callbacks in createObserver and read in onDestroy; reset to false on
     * each initView.
     */
    var isUserInfoChange = false//是否更改过用户信息
    lateinit var userInfo: MutableLiveData<UserInfo>
    val TAG = UserInfoActivity::class.java.simpleName
    private var customEdit: CustomEditTextBottomPopup? = null
    /**
     * Holds the positive height after getVirtureKeyHeight, but each popup method overwrites it
     * with the negated height and uses it as the vertical offset.
     */
    var virtualKeyHeight = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.lisenter = MyClick()
        setTitle()

        isUserInfoChange = false
        getVirtureKeyHeight()

        userInfo = App.appViewModelInstance.userInfo

        if (AppInfo.isLogin) {
            val userInfo = userInfo.value
            userInfo?.let {
                val phoneNum = it.phone_num
                // Keeps the first three and the last four characters of an 11-digit number, so
                // "13812345678" becomes "138****5678". The number needs at least 11 characters, or
                // subSequence throws.
                mDatabind.tvPhoneInfo.text = phoneNum.subSequence(0,3).toString() + "****" + phoneNum.subSequence(7,11)
                // The disk cache is turned off here, so no disk-cached copy of the thumbnail is
                // used.
                Glide.with(this).load(it.thumbnail_url).diskCacheStrategy(DiskCacheStrategy.NONE).into(mDatabind.circleimage)
                mDatabind.tvNicknameInfo.text = it.nickname
                mDatabind.tvSexInfo.text = getSex(it.sex)  //获取性别
                // Any fractional part is dropped so that toLong can parse the value, e.g. "1234.5"
                // becomes "1234". The trimmed string is written back into the shared UserInfo
                // object.
                val dotIndex = it.birthday.indexOf('.')
                if (dotIndex != -1) {
                    it.birthday = it.birthday.substring(0, dotIndex)
                    Log.d(TAG, "initView: ====>" + it.birthday)
                }
                mDatabind.tvBirthdayInfo.text = TimeUtil.formatBirthday(it.birthday.toLong())
            }
        }
    }

    /**
     * 获取虚拟键高度
     */
    fun getVirtureKeyHeight() {
        virtualKeyHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(this)
    }

    override fun layoutId() = R.layout.activity_info

    inner class MyClick{
        //选择图片
        fun selectPicture(){
            // Single-image gallery pick that returns right after one selection; the result arrives
            // in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this@UserInfoActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isSingleDirectReturn(true)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }

        //修改昵称
        fun showModifyNameUp(){
            // Negating the height makes any navigation bar give a negative offset, which lifts the
            // popup; the +10 moves it back down by 10. isDestroyOnDismiss(false) keeps the one
            // customEdit instance usable across repeated shows.
            virtualKeyHeight = 0 - NavigationBarUtil.getNavigationBarHeightIfRoom(this@UserInfoActivity)
            if (virtualKeyHeight < 0) {
                XPopup.Builder(this@UserInfoActivity)
                    .offsetY(virtualKeyHeight + 10)
                    .autoOpenSoftInput(true)
                    .isDestroyOnDismiss(false)
                    .asCustom(customEdit)
                    .show()
            } else {
                XPopup.Builder(this@UserInfoActivity)
                    .autoOpenSoftInput(true)
                    .isDestroyOnDismiss(false)
                    .asCustom(customEdit)
                    .show()
            }
        }

        //修改性别
        fun showModifySexUp(){
            // With a navigation bar, only two options are offered; without one, a third "不填写"
            // option appears. In both cases the clicked index (0, 1 or 2) is sent as a string.
            virtualKeyHeight = 0 - NavigationBarUtil.getNavigationBarHeightIfRoom(this@UserInfoActivity)
            if (virtualKeyHeight < 0) {
                XPopup.Builder(this@UserInfoActivity)
                    .offsetY(virtualKeyHeight)
                    .asBottomList(
                        "", arrayOf("男", "女"),
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String) {
                                mViewModel.onModifySex(position.toString())
                            }
                        }).show()
            } else {
                XPopup.Builder(this@UserInfoActivity)
                    .asBottomList(
                        "", arrayOf("男", "女", "不填写"),
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String) {
                                mViewModel.onModifySex(position.toString())
                            }
                        }
                    )
                    .show()
            }
        }

        //修改生日
        fun modifyBirthday(){
            virtualKeyHeight = 0 - NavigationBarUtil.getNavigationBarHeightIfRoom(this@UserInfoActivity)
            val startCalendar: Calendar = Calendar.getInstance()
            startCalendar.set(2000, 5, 1)
            val endCalendar: Calendar = Calendar.getInstance()
            endCalendar.set(2020, 5, 1)
            // The date picked in the popup is sent as epoch milliseconds in string form; the birth
            // observer later formats that value with toLong.
            var popupView = TimePickerPopup(this@UserInfoActivity)
                .setTimePickerListener(object : TimePickerListener {
                    override fun onTimeConfirm(date: Date, view: View?) {
                        mViewModel.onModifyBirthday(date.time.toString())
                    }

                    override fun onTimeChanged(date: Date?) {

                    }
                })


            // Same offset rule as the nickname popup: it is lifted by the bar height less 10 only
            // when a bar is present.
            if (virtualKeyHeight < 0) {
                XPopup.Builder(this@UserInfoActivity)
                    .offsetY(virtualKeyHeight + 10)
                    .asCustom(popupView)
                    .show()
            } else {
                XPopup.Builder(this@UserInfoActivity)
                    .asCustom(popupView)
                    .show()
            }
        }

        //退出登录
        fun loginout(){
            // Both the LiveData login flag and AppInfo.isLogin are cleared. The user and token
            // LiveData are nulled and the saved token is removed before the screen closes.
            App.appViewModelInstance.isLogin.value = false
            AppInfo.isLogin = false
            App.appViewModelInstance.userInfo.value = null
            App.appViewModelInstance.tokenInfo.value = null
            SharepresUtils.clearToken(this@UserInfoActivity)
            this@UserInfoActivity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the gallery result and the crop result are handled only when resultCode is
        // RESULT_OK.
        if (resultCode==RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used, which matches the single-selection mode;
                // its real path goes to the crop screen under the key "imagUri".
                var path = selectList.get(0).getRealPath()
                var intent = Intent(this, ClipImageActivity::class.java)
                intent.putExtra("imagUri", path)
                // REQUEST_CODE_CLIPIMAGE is the code that the crop result branch below checks for.
                startActivityForResult(intent,REQUEST_CODE_CLIPIMAGE);
            } else if (requestCode == REQUEST_CODE_CLIPIMAGE) {
                // The cropped file path comes from the returned Intent's data Uri. The crop screen
                // must return one with a path, because the !! below throws on null.
                var path = data?.data?.path
                Log.d(TAG, "onActivityResult: 剪切头像路径${path}")
                mViewModel.onModifyHeadImage(File(path!!))
            }

        }

    }



    /**
     * The nickname popup is built here so it exists before showModifyNameUp shows it.
     */
    override fun createObserver() {
        super.createObserver()

        //昵称弹窗
        customEdit = CustomEditTextBottomPopup(this)
        // A null or empty nickname only shows a toast; otherwise the text goes to the view model.
        customEdit!!.setOnSaveLisenter(object : CustomEditTextBottomPopup.OnSaveLisenter{
            override fun onClick(messContent: String?) {
                if (TextUtils.isEmpty(messContent)) {
                    ToastUtils.showLong("昵称不能为空")
                    return
                } else {
                    mViewModel.onModifyName(messContent!!)
                }
            }
        })
        mViewModel.nameResult.observe(this) {
            // On success the nickname label is set from the returned object, not from the text the
            // user typed.
            parseState(it, {
                mDatabind.tvNicknameInfo.text = it.nickname
                isUserInfoChange  = true
                ToastUtils.showLong("更改成功")
            }, {
                ToastUtils.showLong(it.errorMsg)
                Log.d(TAG, "createObserver: ${it.errorMsg}")

            }, null)
        }

        //性别
        mViewModel.sexResult.observe(this) {
            // The sex label is rebuilt through getSex from the returned value, so an unknown code
            // shows an empty label.
            parseState(it, {
                mDatabind.tvSexInfo.text = getSex(it.sex)
                isUserInfoChange  = true
                ToastUtils.showLong("设置成功")

            }, {
                ToastUtils.showLong(it.errorMsg)
                Log.d(TAG, "createObserver: ${it.errorMsg}")
            }, null)
        }
        //生日
        mViewModel.birthResult.observe(this) {
            parseState(it, {
                // The returned birthday string must parse as a Long; it is formatted in the same
                // way as in initView.
                mDatabind.tvBirthdayInfo.text = TimeUtil.formatBirthday(it.birthday.toLong())
                isUserInfoChange  = true
                ToastUtils.showLong("更改成功")
            }, {
                ToastUtils.showLong(it.errorMsg)
                Log.d(TAG, "createObserver: ${it.errorMsg}")
            }, null)
        }
        //头像
        mViewModel.headimageResult.observe(this) {
            // The avatar shows the returned original_url, or the bundled placeholder icon when
            // that URL is empty.
            parseState(it, {
                isUserInfoChange  = true
                ToastUtils.showLong("头像更换成功")
                if (!TextUtils.isEmpty(it.original_url)) {
                    Glide.with(this).load(it.original_url).into(mDatabind.circleimage)
                } else {
                    Glide.with(this).load(R.mipmap.icon_avatar_pre).into(mDatabind.circleimage)
                }

            }, {
                Log.d(TAG, "createObserver: headimage${it.errorMsg}")
                ToastUtils.showLong(it.errorMsg)
            })
        }
    }




    /**
     * Maps the numeric code to a label through SEX_MAN, SEX_WOMAN and SEX_NONE, and returns "" for
     * any other number. A non-numeric string makes toInt throw.
     */
    fun getSex(sex: String): String {
        return when (sex.toInt()) {
            SEX_MAN -> {
                "男"
            }
            SEX_WOMAN -> {
                "女"
            }
            SEX_NONE -> {
                "未设置"
            }
            else -> {
                ""
            }
        }
    }

    fun setTitle() {
        // Sets the shared title bar's text and makes its back view close this screen.
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text = "个人信息"
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        if (isUserInfoChange) {
            // Inverts the current value instead of setting a fixed one, so every exit after a
            // change posts a value that differs from the last. The LiveData must already hold a
            // value because of the !!.
            App.eventViewModelInstance.userInfoChanged.value = !App.eventViewModelInstance.userInfoChanged.value!!
        }
        super.onDestroy()
    }


}
