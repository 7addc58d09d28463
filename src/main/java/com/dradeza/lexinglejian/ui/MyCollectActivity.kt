/*
 * Shows the user's collected items as a paged list of twenty items per page. Pulling down steps
 * back one page and pulling up steps forward one page. initView builds an app-info JSON string
 * once and requests the first page. The refresh listeners move offset and request offset*20 items
 * in. The observer in createObserver passes each non-empty result to the adapter and settles
 * offset. isLoadFinish keeps a second paged request from starting until the observer has handled a
 * result, and shownOffset lets an empty or failed page roll offset back.
 */
package com.dradeza.lexinglejian.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.MyCollectAdapter
import com.dradeza.lexinglejian.bean.VersionInfo
import com.dradeza.lexinglejian.databinding.ActivityCollectBinding
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.view.CustomHeader
import com.dradeza.lexinglejian.viewmodel.RequesCollectViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent

class MyCollectActivity: BaseVDActivity<RequesCollectViewModel, ActivityCollectBinding>() {

    var adapter: MyCollectAdapter? = null
    /**
     * Page index, not item count: requests send offset * 20, so page 3 asks from item "60".
     */
    var offset: Int = 0
    // The page the list shows; an empty or failed page request steps offset back to it.
    var shownOffset: Int = 0
    var appJson: String = ""
    /**
     * True while no paged request is pending. The listeners set it false after each request, and
     * both observer branches set it true again.
     */
    var isLoadFinish: Boolean = true
    override fun layoutId()=R.layout.activity_collect

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        val channel = FileUtil.getChannel(this)
        val deviceId = DeviceUtils.getUniqueDeviceId()
        val versionInfo = VersionInfo(2, channel, "android", deviceId, "1.1.0")
        appJson = GsonUtils.toJson(versionInfo)
        // offset is 0 here, so this matches the 0 * 20 start the listeners would send.
        mViewModel.getCollect(appJson,offset.toString())
        adapter = MyCollectAdapter(this)
        mDatabind.recyclerCollect.layoutManager = LinearLayoutManager(this)
        mDatabind.recyclerCollect.adapter =adapter
        initRefresh()
    }

    private fun initRefresh() {
        // 设置刷新样式
        mDatabind.refreshCollect.setRefreshHeader(CustomHeader(this))
        mDatabind.refreshCollect.setRefreshFooter(ClassicsFooter(this))
        mDatabind.refreshCollect.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (isLoadFinish) {
                    Log.e("TAG", "onRefresh: $offset" )
                    // Page 0 has nothing before it, so only the spinner is stopped.
                    if (offset <= 0){
                        mDatabind.refreshCollect.finishRefresh()
                    } else {
                        // For example, offset 2 becomes 1 and the request starts at item 20.
                        offset--
                       mViewModel.getCollect(appJson, (offset * 20).toString())
                        isLoadFinish = false
                    }
                }
            }
        })
        mDatabind.refreshCollect.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoadFinish) {
                    offset++
                    mViewModel.getCollect(appJson, (offset * 20).toString())
                    isLoadFinish = false
                }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.collectResult.observe(this, Observer {
            parseState(it, {
                isLoadFinish = true
                if (it.size > 0) {
                    mDatabind.llEmptyUpload.visibility = View.GONE
                    adapter?.setData(it)
                    // Only a page that came back with items counts as shown.
                    shownOffset = offset
                }  else if(offset == 0){
                    mDatabind.llEmptyUpload.visibility = View.VISIBLE
                } else offset = shownOffset
                // A page shorter than 20 items is taken as the last one, which stops further
                // load-more.
                if (it.size < 20)
                    mDatabind.refreshCollect.setNoMoreData(true)
                // One observer serves both gestures, so both indicators are closed.
                mDatabind.refreshCollect.finishLoadMore()
                mDatabind.refreshCollect.finishRefresh()
            },
            {
                // On failure, offset rolls back to the shown page and paging stops, and the empty
                // view stays hidden.
                ToastUtils.showLong("收藏为空")
                offset = shownOffset
                mDatabind.llEmptyUpload.visibility = View.GONE
                mDatabind.refreshCollect.setNoMoreData(true)
                mDatabind.refreshCollect.finishRefresh()
                mDatabind.refreshCollect.finishLoadMore()
                isLoadFinish = true
            }, null)
        })

    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageStart("UM_PAGE_COLLECT")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_COLLECT")
    }


    private fun setTitle(){
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text = "我的收藏"
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener { finish() }
    }

}
