/*
 * A bottom sheet with share targets in a horizontal list, a favourite toggle label and a cancel
 * button. The favourite label's text and colour follow isCollect. A tap on the label reports the
 * current state to OnCollectLisenter and leaves the state unchanged. The caller must then call
 * updateCollectState to change the label. A tap on a share item calls OnShareLisenter according to
 * its position, then closes the sheet.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.SharePopAdapter
import com.dradeza.lexinglejian.bean.ShareItemBean

class CustomBottomSharePopup constructor(context:Context,datas:List<ShareItemBean>,isCollect:Boolean,lisenter:OnCollectLisenter,shareLisenter:OnShareLisenter):BottomPopupView(context) {

    var datas:List<ShareItemBean>?=null
    lateinit var recycler: RecyclerView
    lateinit var lisenter: OnCollectLisenter
    var adapter: SharePopAdapter=SharePopAdapter()
    /**
     * This is the state reported on each tap of the favourite label; only updateCollectState
     * changes it after construction.
     */
    var isCollect=false
    lateinit var tv:TextView
    lateinit var cancel:TextView
    var shareLisenter:OnShareLisenter?=null

    init{
        this.datas=datas
        this.isCollect=isCollect
        this.lisenter=lisenter
        this.shareLisenter=shareLisenter
    }

    override fun onCreate() {
        super.onCreate()
        // All views and handlers are bound inside this block, so a null list leaves tv
        // uninitialised.
        datas?.let {
            recycler=findViewById(R.id.recycler_bottom_share)
            tv=findViewById(R.id.tv_collect_bottom_share)
            cancel=findViewById(R.id.tv_cancel_bottom_share)
            cancel.setOnClickListener {
                this.dismiss()
            }
            if(isCollect){
                tv.setText("取消收藏")
                tv.setTextColor(Color.parseColor("#999999"))
            }else{
                tv.setText("加入收藏")
                tv.setTextColor(Color.parseColor("#ED584A"))
            }
            tv.setOnClickListener {
                // The current isCollect is sent, not its inverse; the listener decides what to do,
                // and the label keeps its text until updateCollectState runs.
                this.lisenter.onClick(isCollect)
            }
            adapter.setData(it)
            adapter.setOnShareClickLisenter(object: SharePopAdapter.OnShareClickLisenter {
                override fun onClick(pos: Int) {
                    // Positions 0, 1 and 2 map to the three share callbacks, and any other
                    // position calls nothing.
                    when(pos){
                        0->{
                            shareLisenter?.shareToWhechar()
                        }
                        1->{
                            shareLisenter?.shareToFriend()
                        }
                        2->{
                            shareLisenter?.shareToLink()
                        }
                    }
                    // The sheet closes after every item tap, including positions with no matching
                    // callback.
                    dismiss()
                }
            })
            var manager= LinearLayoutManager(context)
            manager.orientation=LinearLayoutManager.HORIZONTAL
            recycler.layoutManager=manager
            recycler.adapter=adapter
        }
    }

    /**
     * This must run after onCreate has assigned tv; calling it earlier throws because tv is
     * lateinit. It repeats the text and colour choice from onCreate, then stores the new state.
     */
    fun updateCollectState(isCollect:Boolean){
        if(isCollect){
            tv.setText("取消收藏")
            tv.setTextColor(Color.parseColor("#999999"))
        }else{
            tv.setText("加入收藏")
            tv.setTextColor(Color.parseColor("#ED584A"))
        }
        this.isCollect=isCollect
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_share
    }

    interface OnCollectLisenter{
        fun onClick(isCollect:Boolean)
    }

    interface OnShareLisenter{
        fun shareToWhechar()
        fun shareToFriend()
        fun shareToQQ()
        fun shareToLink()
    }
}
