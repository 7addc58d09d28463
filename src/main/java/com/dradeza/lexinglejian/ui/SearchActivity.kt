/*
 * Runs a paged keyword search through RequesSearchViewModel and shows the hits in a
 * pull-to-refresh list. Each onResume reads the keyword from the intent and asks for page 0.
 * Pulling up asks for the next page, and pulling down asks for the previous page. The observer
 * uses model to decide whether the returned page replaces the list or is appended to it. The
 * observer also shows the empty view and locks further loading once a page has fewer than 20
 * items. isLoadFinish is cleared by the scroll handlers and set again by the observer, so only one
 * scroll-triggered request is outstanding at a time.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.HomeSearchAdapter
import com.dradeza.lexinglejian.databinding.ActivitySearchBinding
import com.dradeza.lexinglejian.viewmodel.RequesSearchViewModel
import com.meldator.lexinglejian.ui.MainActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent

class SearchActivity : BaseVDActivity<RequesSearchViewModel, ActivitySearchBinding>() {
    var adapter: HomeSearchAdapter? = null
    /**
     * Page index passed to onSearch; it is not an item count.
     */
    var offset = 0
    var isLoadFinish = true //标志位 上一次请求是否已返回
    var searchKey = ""
    var MODE_REFRESH = 10001; //下拉刷新模式
    var MODE_LOAD = 10002 //上拉加载模式
    /**
     * Read by the observer: MODE_REFRESH replaces the adapter data and MODE_LOAD appends to it.
     */
    var model = MODE_REFRESH //初始 为下拉刷新模式 初始page=0
    /**
     * Bound to the main looper so the delayed keyboard hide runs on the UI thread.
     */
    var handle = Handler(Looper.getMainLooper())

    override fun layoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        offset = 0
        mDatabind.setListener(MyClick())
        adapter = HomeSearchAdapter(this)
        mDatabind.recycler.layoutManager = LinearLayoutManager(this)
        mDatabind.recycler.adapter = adapter
        adapter?.setOnItemClickLisenter(object : HomeSearchAdapter.OnItemClickLisenter {
            override fun onClick(sceneId: Int) {
                val intent = Intent(this@SearchActivity, DetailSceneActivity::class.java)
                intent.putExtra("scene_id", sceneId.toString())
                startActivity(intent)
            }
        })
        initRefresh()
        initListener()
    }

    /**
     * Handed to the binding through setListener; it only finishes this screen or starts
     * MainActivity.
     */
    inner class MyClick() {
        //返回上一级
        fun onBackPre() {
            finish()
        }

        //返回主页
        fun onBackToMain() {
            startActivity(Intent(this@SearchActivity, MainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail screen restarts the search at page 0
        // if no request is pending.
        getDatas()
        BarUtils.setStatusBarLightMode(this@SearchActivity, true)
        // The half-second delay gives the window time to settle before the soft keyboard is
        // hidden.
        handle.postDelayed({
            KeyboardUtils.hideSoftInput(this)
        }, 500)
    }

    fun getDatas() {
        // A missing extra becomes an empty string, and the check below then skips the request.
        searchKey = intent.extras?.getString("search_word_key") ?: ""
        mDatabind.tvInfoLocaleSearch.text = searchKey
        Log.e("TAG", "getData: searchkey" + searchKey)
        if (!TextUtils.isEmpty(searchKey) && isLoadFinish) {
            offset = 0
            model = MODE_REFRESH
            //搜索时也要记下
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["UM_EVENT_SEARCH_KEY"] = searchKey
            MobclickAgent.onEventObject(this, "UM_EVENT_SEARCH", map)
            mViewModel.onSearch(searchKey, offset)
            mDatabind.smartrefreshHome.setNoMoreData(false) //默认没有更多数据 会锁住下拉刷新 因此在这里打开
        }
    }

    private fun initRefresh() {
        mDatabind.smartrefreshHome.setRefreshFooter(ClassicsFooter(this))
        mDatabind.smartrefreshHome.setRefreshHeader(ClassicsHeader(this))
        mDatabind.smartrefreshHome.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Starting from offset 0, a pull-up sets offset to 1 and requests that page in
                // MODE_LOAD.
                if (!TextUtils.isEmpty(searchKey) && isLoadFinish) {
                    Log.e("TAG", "onLoadMore: " + offset)
                    model = MODE_LOAD;
                    offset++
                    mViewModel.onSearch(searchKey, offset)  //滑到底以后
                    isLoadFinish = false
                } else {
                    //有内容未加载完毕 不能又加载下一页面 完了数据加载完了 刷新控件的状态不重置 后续无法再上滑
                    mDatabind.smartrefreshHome.finishLoadMore()
                }

            }
        })
        mDatabind.smartrefreshHome.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (!TextUtils.isEmpty(searchKey) && isLoadFinish) {
                    model = MODE_REFRESH;
                    Log.e("TAG", "onRefresh: " + offset)
                    // Page 0 has no earlier page, so the refresh indicator is simply closed.
                    if (offset <= 0) {
                        mDatabind.smartrefreshHome.finishRefresh();
                    } else {
                        // From offset 2 this requests page 1, and the result replaces the list
                        // because the mode is MODE_REFRESH.
                        offset--
                        mViewModel.onSearch(searchKey, offset) //加载上一页
                        isLoadFinish = false
                    }
                }
            }
        })
    }

    override fun createObserver() {
        // 搜索结果监听
        mViewModel.searchResult.observe(this) { resultState ->//解析
            parseState(resultState, {//成功
                isLoadFinish = true
                // A non-empty page hides the empty view and shows the tips text.
                if (it.list.size > 0) {
                    mDatabind.tvTipsSearch.visibility = View.VISIBLE
                    showEmpty(false)
                    if (model == MODE_REFRESH)  //下拉刷新
                        adapter?.setData(it.list) else if (model == MODE_LOAD)
                        adapter?.appendData(it.list)       //上拉加载
                } else if (offset == 0) { //第一页就是0
                    showEmpty(true)
                    mDatabind.tvTipsSearch.visibility = View.GONE
                }
                // Page size is taken as 20, so 15 hits locks loading, while exactly 20 keeps it
                // open for another pull-up.
                if (it.list.size < 20)  //标志位 如果加载数据小于一页,说明服务器数据到底了 不能再上滑了
                    mDatabind.smartrefreshHome.setNoMoreData(true)
                // Both indicators are closed because either a refresh or a load may have triggered
                // this result.
                mDatabind.smartrefreshHome.finishLoadMore();
                mDatabind.smartrefreshHome.finishRefresh();
            }, {
                //失败
                showEmpty(true)
                mDatabind.tvTipsSearch.visibility = View.GONE
                // A failed request hides the list, blocks further loading and clears the busy
                // flag.
                mDatabind.smartrefreshHome.setNoMoreData(true)
                mDatabind.smartrefreshHome.finishRefresh();
                mDatabind.smartrefreshHome.finishLoadMore();
                isLoadFinish = true
            }, null)
        }
    }

    private fun initListener() {
        //点击搜索框返回上一页
        mDatabind.tvInfoLocaleSearch.setOnClickListener {
            finish()
        }
    }


    /**
     * Exactly one of the refresh layout and the empty placeholder is visible at any time.
     */
    fun showEmpty(empty: Boolean) {
        if (empty) {
            mDatabind.smartrefreshHome.visibility = View.GONE
            mDatabind.llEmpty.visibility = View.VISIBLE
        } else {
            mDatabind.smartrefreshHome.visibility = View.VISIBLE
            mDatabind.llEmpty.visibility = View.GONE
        }
    }

}
