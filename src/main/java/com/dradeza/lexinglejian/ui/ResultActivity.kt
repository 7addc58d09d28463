/*
 * Shows the search results handed over in the "search_result" intent extra as a vertical list, and
 * tapping a row opens DetailSceneActivity for that row's scene. The time is recorded when the view
 * is built, and the tap is remembered in isClick. onDestroy turns these into a stay time in whole
 * seconds and reports it, with the click flag, both as a Umeng event and through
 * App.eventViewModelInstance. onResume and onPause bracket Umeng page timing under the same page
 * name.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.ResultAdapter
import com.dradeza.lexinglejian.bean.SearchPictureBean
import com.dradeza.lexinglejian.databinding.ActivityResultBinding
import com.dradeza.lexinglejian.json.ResultStayEvent
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.base.BaseActivity
import com.umeng.analytics.MobclickAgent
import java.util.Date

class ResultActivity : BaseActivity<ActivityResultBinding>() {

    /**
     * Stays null when the intent carries no result list, because it is only created inside the
     * null check in initView.
     */
    var adapter: ResultAdapter? = null
    var startTime = 0L
    var endTime = 0L
    var isClick = "0" //标志是否点击了搜索查询结果页景点列表中的某一item  1:表示点击了,0:表示没有点击
    override fun layoutId(): Int {
        return R.layout.activity_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mArray = intent.getParcelableArrayListExtra<SearchPictureBean>("search_result")
        Log.e("TAG", "initView: ======" + mArray)
        setTitle()
        // Start of the stay period; onDestroy subtracts this from the current time.
        startTime = Date().time
        // With a missing extra, no layout manager or adapter is attached and the screen shows an
        // empty list.
        if (mArray != null) {
            adapter = ResultAdapter(this, mArray, object : ResultAdapter.OnItemClickLisenter {
                override fun onClick(pos: Int) {
                    val intent = Intent(this@ResultActivity, DetailSceneActivity::class.java)
                    // pos indexes the same list the adapter was built from, so the row and the
                    // bean match.
                    val bean: SearchPictureBean = mArray[pos]
                    // Once set to "1" it is never reset, so one tap anywhere marks the whole visit
                    // as clicked.
                    isClick = "1"
                    intent.putExtra("scene_id", bean.scenery_id.toString())
                    startActivity(intent)
                }
            })
            mDatabind.recyclerResult.layoutManager = LinearLayoutManager(this)
            mDatabind.recyclerResult.adapter = adapter
        }
    }

    override fun initData() {
    }

    private fun setTitle() {
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text = "查询结果"
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar)
            .setOnClickListener { finish() }
        mDatabind.titlebar.findViewById<View>(R.id.bottom_line_titlebar).visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        //页面 开始统计
        val pageName: String = "UM_PAGE_RESULT"
        MobclickAgent.onPageStart(pageName)
    }

    override fun onPause() {
        super.onPause()
        //页面 结束统计
        val pageName: String = "UM_PAGE_RESULT"
        MobclickAgent.onPageEnd(pageName)

    }

    override fun onDestroy() {
        endTime=Date().time
        // Integer division drops the remainder, so 12,900 ms of stay is reported as 12.
        val stayTime=(endTime-startTime)/1000

        Log.e("TAG", "onDestroy: 触发" )
        //友盟统计 结果页面停留时长,是否点击列表
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["UM_KEYSTAY_TIME"] = stayTime.toString()
        // Turns the "1"/"0" flag into the event values "click" or "noClick".
        map["UM_EVENT_PICTURE_RESULT_IS_CLICK"]=if(isClick=="1")"click" else "noClick"
        MobclickAgent.onEventObject(this, "UM_EVENT_PICTURE_RESULT", map)
        // Posts the raw flag and the seconds as strings to the app-wide reportResultStayTimeEvent
        // holder.
        App.eventViewModelInstance.reportResultStayTimeEvent.value= ResultStayEvent(isClick,stayTime.toString(),"0")
        super.onDestroy()
    }
}
