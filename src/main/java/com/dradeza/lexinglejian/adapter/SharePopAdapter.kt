/*
 * Shows share targets as icon-and-name rows inflated from recycler_share_icon and forwards row
 * taps to an optional listener by position. Data arrives through setData, which replaces the list
 * and calls notifyDataSetChanged so every row redraws. The listener can be set before or after the
 * data. While it is null, taps do nothing.
 */
package com.dradeza.lexinglejian.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.ShareItemBean

/**
 * 分享PopWindow的适配器
 */
class SharePopAdapter : RecyclerView.Adapter<SharePopAdapter.ViewHolder>() {
    var datas: List<ShareItemBean>? = null
    /**
     * Stays null until setOnShareClickLisenter is called.
     */
    var shareClickLisenter:OnShareClickLisenter? = null     // RecyclerView的监听器

    fun setData(datas: List<ShareItemBean>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_share_icon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: SharePopAdapter.ViewHolder, position: Int) {
        val data = datas?.get(position)
        data?.let {
            // The path field is used as a drawable resource id and set as the icon view's
            // background, not loaded as an image.
            holder.image.setBackgroundResource(data.path)
            holder.text.text = data.name
            holder.itemView.setOnClickListener {
                // The optional call means a tap with no listener set is ignored.
                shareClickLisenter?.onClick(position)
            }
        }
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var image: View
        lateinit var text: TextView

        init {
            image = itemView.findViewById(R.id.view_icon_share_recycler)
            text = itemView.findViewById(R.id.tv_name_share_recycler)
        }

    }
    fun setOnShareClickLisenter(lisenter: OnShareClickLisenter) {
        this.shareClickLisenter = lisenter
    }
    /**
     * The count is zero until setData supplies a list.
     */
    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }
    interface OnShareClickLisenter{
        fun onClick(pos:Int)
    }
}
