/*
 * Binds a list of search result beans to rows inflated from recycler_result, showing each item's
 * name, content text and preview photo, and reports row taps to a listener by adapter position.
 * The secondary constructor sets the list, context and listener together. Binding then uses the
 * context for Glide and the listener for clicks. A null list gives zero rows.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.SearchPictureBean

/**
 * 搜索结果RecyclerView的适配器
 */
class ResultAdapter() :
    RecyclerView.Adapter<ResultAdapter.ViewHold>() {
    var list: List<SearchPictureBean>? = null             // 存储所有数据
    lateinit var context:Context
    lateinit var lisenter:OnItemClickLisenter


    /**
     * Fills all three fields, so binding can load images through the context and notify the
     * listener.
     */
    constructor(context: Context, list: List<SearchPictureBean>, lisenter: OnItemClickLisenter) : this() {
        this.list = list
        this.context = context
        this.lisenter = lisenter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_result, parent, false)
        return ViewHold(view)
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        // Binding is skipped when the list or the element at this position is null.
        list?.get(position)?.let {
            holder.name.text = it.scenery_name
            holder.name.setBackgroundResource(R.drawable.icon_result_bg)
            // The padding is set after the background because setting a background resource can
            // replace the view's padding with the drawable's padding.
            holder.name.setPadding(16,0,0,0)
            holder.content.text = it.scenery_content
            // Glide loads the preview photo asynchronously into the row's ImageView.
            Glide.with(context).load(it.pre_photo).into(holder.pic)
            // The click reports the position from this bind; for example, a tap on the third row
            // calls onClick(2).
            holder.itemView.setOnClickListener {
                lisenter.onClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class ViewHold(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var name: TextView
        lateinit var content: TextView
        lateinit var pic:ImageView

        init {
            name = view.findViewById(R.id.tv_name_result_recycler)
            content = view.findViewById(R.id.tv_content_result_recycler)
            pic = view.findViewById(R.id.imag_result_recycle)
        }
    }
    interface OnItemClickLisenter{
        fun onClick(pos:Int)
    }
}
