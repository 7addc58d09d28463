/*
 * Runs the feedback screen: the user picks a feedback type, types text, attaches up to five
 * gallery images, and submits. Picked images come back through onActivityResult into photoList and
 * the horizontal GridAlbumAdapter. The inner MyClick class handles the clicks bound through the
 * layout. submit builds a FeedbackBean, shows a loading dialog and asks the view model to compress
 * the pictures. The view model's feedbackResult, observed in createObserver, closes the dialog and
 * then either finishes the screen or shows the error.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.GlideEngine
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.GridAlbumAdapter
import com.dradeza.lexinglejian.bean.FeedbackBean
import com.dradeza.lexinglejian.databinding.ActivityFeedbackBinding
import com.dradeza.lexinglejian.ext.dismissLoadingExt
import com.dradeza.lexinglejian.ext.getString
import com.dradeza.lexinglejian.ext.showLoadingExt
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.viewmodel.RequesFeedbackViewModel
import com.umeng.analytics.MobclickAgent
import java.util.Date

/**
 *描述:反馈页面
 */
class FeedbackActivity:BaseVDActivity<RequesFeedbackViewModel,ActivityFeedbackBinding>(){

    var adapter: GridAlbumAdapter? = null
    var feedInfo: FeedbackBean? = null
    /**
     * Stays null until the first gallery pick; after each pick it is set to the adapter's own
     * list, so it holds the same data the grid shows.
     */
    var photoList: MutableList<LocalMedia>? = null
    /**
     * Feedback type sent as a string: 1 bug, 2 usage, 3 suggestion. It starts at 1 to match the
     * default choice, and a checked id not in the when leaves it unchanged.
     */
    var choseIndex = 1


    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call into this MyClick instance (submit, copy and
        // add-picture actions).
        mDatabind.setLisenter(MyClick())
        initAccount()
        initLisenter()
        initRecycler()
        initTitle()
    }

    private fun initAccount() {
        var qq = resources.getString(R.string.qq_acount)
        var wechat = resources.getString(R.string.wechat_acount)
        mDatabind.tvQqFeedback.text = "QQ:$qq"
        mDatabind.tvWechatFeedback.text = "微信号:$wechat"

    }


    private fun initTitle() {
        val back = mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar)
        back.setOnClickListener {
            finish() }
        val title = mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar)
        title.text = "反馈问题"
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDatabind.recyclerFeedback.layoutManager = layoutManager
        adapter = GridAlbumAdapter(this, GridAlbumAdapter.Mode.ABSOLUTE)
        // Cap of 5 matches the 5 - size limit in addPicture, so the grid and the gallery picker
        // agree on the total.
        adapter?.setMaxNum(5)
        adapter?.setAddFunClickLisenter(object:GridAlbumAdapter.AddFunClickLisenter{
            override fun onClick() {
                // MyClick is an inner class, so a fresh instance still reads this activity's
                // photoList.
                MyClick().addPicture()
            }
        })
        mDatabind.recyclerFeedback.adapter = adapter
    }

    private fun initLisenter() {
        mDatabind.rgFeedback.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_bug_feedback -> {choseIndex = 1}
                    R.id.rb_use_feedback -> {choseIndex = 2}
                    R.id.rb_suggest_feedback -> {choseIndex = 3}
                }
            }

        })

        mDatabind.editSuggestFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The count is only displayed against 500; nothing in this method limits the
                // input.
                var num = mDatabind.editSuggestFeedback.getString().length
                mDatabind.tvNumFeedback.text = "$num/500"
            }

        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.feedbackResult.observe(this, Observer {
            // The first lambda handles success and the second failure; both close the dialog
            // opened in submit.
            parseState(it, {
                dismissLoadingExt()
                ToastUtils.showLong("反馈成功")
                // Closing the screen on success keeps the same feedback from being submitted
                // again.
                finish()
            }, {
                dismissLoadingExt()
                ToastUtils.showLong("反馈失败${it.errorMsg}")
            })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave photoList and the grid unchanged.
        if (resultCode == RESULT_OK) {

            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    photoList =
                        PictureSelector.obtainMultipleResult(data)
                    adapter?.setData(photoList!!)
                    // Re-reading from the adapter keeps photoList equal to the list the grid
                    // actually holds.
                    photoList = adapter?.getData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same key, so the analytics page time covers
        // only the foreground period.
        MobclickAgent.onPageStart("UM_PAGE_FEEDBACK")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_FEEDBACK")
    }

    inner class MyClick() {

        /**
         * Opens a multi-select image gallery whose result arrives in onActivityResult under
         * CHOOSE_REQUEST.
         */
        fun addPicture() {
            //添加图片
            var size = photoList?.size ?: 0
            PictureSelector.create(this@FeedbackActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(5 - size)
                .isMaxSelectEnabledMask(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }

        fun submit() {
            val date = Date()
            val time = date.time
            Log.e("TAG", "选择标号: ${choseIndex}")
            // A submission without images sends an empty list rather than null.
            if (photoList==null){
                photoList = mutableListOf()
            }
            // Arguments in order: type, images, text, current time in milliseconds, manufacturer,
            // platform, SDK version name, platform again, channel, fixed version string, device
            // id.
            feedInfo = FeedbackBean(
                choseIndex.toString(), photoList!!,
                mDatabind.editSuggestFeedback.getString(), time.toString(),
                DeviceUtils.getManufacturer(), "android", DeviceUtils.getSDKVersionName(), "android", FileUtil.getChannel(
                    this@FeedbackActivity
                ), "1.1.0", DeviceUtils.getUniqueDeviceId()
            )
            Log.e("TAG", "submit:反馈 $feedInfo")
            feedInfo?.run {
                // This dialog stays open until feedbackResult arrives and createObserver dismisses
                // it.
                showLoadingExt("反馈中..")
                // Images are compressed into the temp picture folder first, and the outcome is
                // delivered through feedbackResult.
                mViewModel.compressPic(this,FileUtil.getTempPicPackagePath(this@FeedbackActivity))
            }
        }

        fun copyQq() {
            // Copies the same account string that initAccount shows after the QQ prefix.
            ClipboardUtils.copyText(this@FeedbackActivity.resources.getString(R.string.qq_acount))
            ToastUtils.showShort("复制成功")
        }
        fun copyWechat() {
            ClipboardUtils.copyText(this@FeedbackActivity.resources.getString(R.string.wechat_acount))
            ToastUtils.showShort("复制成功")
        }
    }

    override fun layoutId(): Int = R.layout.activity_feedback
}
