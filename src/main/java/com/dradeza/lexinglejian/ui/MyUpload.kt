/*
 * Shows the user's uploads in a list, filtered by one of four tabs: all, or one of three status
 * codes. Two paths feed the screen. The view model's upload result stores datalist, and tab taps
 * through MyClick change titleIndex. Both end in handleTitle, which styles the tabs, maps
 * titleIndex to currentStatus and calls displayData. displayData rebuilds showData from datalist
 * and hands it to the adapter. Until a successful result arrives, datalist is null and the empty
 * view is shown.
 */
package com.dradeza.lexinglejian.ui

import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.MyUploadAdapter
import com.dradeza.lexinglejian.bean.UploadBean
import com.dradeza.lexinglejian.databinding.ActivityUploadBinding
import com.dradeza.lexinglejian.viewmodel.RequesUploadViewModel
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList

class MyUpload : BaseVDActivity<RequesUploadViewModel, ActivityUploadBinding>(){
    /**
     * Status codes compared with UploadBean.status in displayData; tabs 1, 2 and 3 select
     * STATUS_VIEWING, STATUS_PASS and STATUS_FAIL.
     */
    companion object{
        val STATUS_VIEWING = 0
        val STATUS_PASS = 1
        val STATUS_FAIL = 2
    }

    /**
     * Selected tab, 0 to 3; 0 is the all tab, which skips status filtering.
     */
    var titleIndex = 0

    val FLIP_DISTANCE = 250

    /**
     * Set by displayData: true whenever the empty view is shown, whether datalist is null or the
     * filtered list has no items.
     */
    var isEmpty = false

    /**
     * -1 while the all tab is selected; it then never affects filtering, because displayData
     * accepts every item when titleIndex is 0.
     */
    var currentStatus = -1

    val titleLen = 4

    var adapter: MyUploadAdapter? = null

    lateinit var mDetector: GestureDetector
    var firstMotionEvent: MotionEvent? = null

    /**
     * Full result from the view model; null until the first success, and then kept so tab switches
     * refilter it without a new request.
     */
    var datalist: List<UploadBean>? = null

    /**
     * One list instance, cleared and refilled on each displayData call and passed to the adapter
     * itself.
     */
    var showData: MutableList<UploadBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        mDatabind.setLisenter(MyClick())
        // The result comes back through the uploadResult observer, which calls handleTitle;
        // displayData dereferences showData with !!, so showData must exist by then.
        mViewModel.onGetMyUpload()
        showData = ArrayList()
        adapter = MyUploadAdapter(this)
        mDatabind.recyclerUpload.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mDatabind.recyclerUpload.adapter = adapter
        // Draws the initial all-tab state; with datalist still null this shows the empty view.
        handleTitle()
        initRefresh()
    }

    /**
     * Both pull actions are off, so the list changes only through handleTitle.
     */
    private fun initRefresh(){
        mDatabind.refreshUpload.setEnableLoadMore(false)
        mDatabind.refreshUpload.setEnableRefresh(false)
    }

    private fun setTitle(){
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text = "我的上传"
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener { finish() }
        mDatabind.titlebar.findViewById<View>(R.id.bottom_line_titlebar).visibility = View.INVISIBLE
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.uploadResult.observe(this){
            // Only a success handler is passed. It stores the list and reapplies the current tab,
            // so the selected tab survives the data arriving.
            parseState(it,{
                datalist = it
                handleTitle()
            })
        }
    }

    /**
     * Each branch colours its own tab red and the other three gray, shows only its own indicator
     * and sets currentStatus. A titleIndex outside 0 to 3 matches no branch, so the previous
     * styling and currentStatus stay, but displayData still runs.
     */
    fun handleTitle(){
        when(titleIndex){
            0->{
                mDatabind.tvAllUpload.setTextColor(Color.RED)
                mDatabind.tvViewingUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvPassUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvFailUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.indicat1.visibility = View.VISIBLE
                mDatabind.indicat2.visibility = View.INVISIBLE
                mDatabind.indicat3.visibility = View.INVISIBLE
                mDatabind.indicat4.visibility = View.INVISIBLE
                currentStatus = -1
            }
            1->{
                mDatabind.tvViewingUpload.setTextColor(Color.RED)
                mDatabind.tvAllUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvPassUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvFailUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.indicat1.visibility = View.INVISIBLE
                mDatabind.indicat2.visibility = View.VISIBLE
                mDatabind.indicat3.visibility = View.INVISIBLE
                mDatabind.indicat4.visibility = View.INVISIBLE
                currentStatus = STATUS_VIEWING
            }
            2->{
                mDatabind.tvPassUpload.setTextColor(Color.RED)
                mDatabind.tvViewingUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvAllUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvFailUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.indicat1.visibility = View.INVISIBLE
                mDatabind.indicat2.visibility = View.INVISIBLE
                mDatabind.indicat3.visibility = View.VISIBLE
                mDatabind.indicat4.visibility = View.INVISIBLE
                currentStatus = STATUS_PASS
            }
            3->{
                mDatabind.tvFailUpload.setTextColor(Color.RED)
                mDatabind.tvViewingUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvPassUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvAllUpload.setTextColor(Color.parseColor("#999999"))
                mDatabind.indicat1.visibility = View.INVISIBLE
                mDatabind.indicat2.visibility = View.INVISIBLE
                mDatabind.indicat3.visibility = View.INVISIBLE
                mDatabind.indicat4.visibility = View.VISIBLE
                currentStatus = STATUS_FAIL
            }

        }
        displayData()
    }

    /**
     * Example: items with statuses 0, 1, 1 and 2 with titleIndex 2 give currentStatus 1, so
     * showData holds the two status-1 items. With titleIndex 0, showData holds all four.
     */
    fun displayData(){
        datalist ?: let {
            mDatabind.llEmptyUpload.visibility = View.VISIBLE
            mDatabind.refreshUpload.visibility = View.GONE
            isEmpty = true
            return
        }
        isEmpty = false
        mDatabind.refreshUpload.visibility = View.VISIBLE
        mDatabind.llEmptyUpload.visibility = View.GONE
        // Cleared first so items from the previously selected tab do not remain.
        showData?.clear()
        try {
            for (p in datalist!!){
                if(p.status == currentStatus || titleIndex == 0){
                    showData?.run {
                        add(p)
                    }
                }
            }
            // When the filter leaves nothing, the empty view is shown on top while the refresh
            // container stays visible with an empty adapter.
            if(showData?.isEmpty() == true){
                isEmpty = true
                mDatabind.llEmptyUpload.visibility = View.VISIBLE
            }
            else{
                mDatabind.llEmptyUpload.visibility = View.GONE
            }
            adapter?.setData(showData!!)
            // The scale animation, shortened to 300 ms, replays on every refill while the list is
            // visible.
            if(mDatabind.recyclerUpload.visibility == View.VISIBLE) {
                val animation = AnimationUtils.loadAnimation(this,R.anim.anim_recycler_scale)
                animation.duration = 300
                mDatabind.recyclerUpload.startAnimation(animation)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd under the same page name, so the analytics page time covers the
        // span from resume to pause.
        MobclickAgent.onPageStart("UM_PAGE_UPLOAD")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_UPLOAD")
    }

    /**
     * Bound into the layout through setLisenter; each handler acts only when a different tab is
     * tapped, so tapping the current tab neither refilters nor replays the animation.
     */
    inner class MyClick{
        fun clickAll(){
            if(titleIndex != 0) {
                titleIndex = 0
                handleTitle()
            }
        }
        fun clickViewing(){
            if(titleIndex != 1) {
                titleIndex = 1
                handleTitle()
            }
        }
        fun clickPass(){
            if(titleIndex != 2) {
                titleIndex = 2
                handleTitle()
            }
        }
        fun clickFail(){
            if(titleIndex != 3) {
                titleIndex = 3
                handleTitle()
            }
        }
    }
    override fun layoutId(): Int = R.layout.activity_upload
}
