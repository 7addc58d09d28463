/*
 * Shows SearchBean results in a RecyclerView as cards that all share one layout: picture, title,
 * author, description and a horizontal strip of tips built from the bean's font and material.
 * setData swaps in the caller's list and appendData adds to it, and each notifies the view.
 * Tapping a card passes the bean's id to the registered listener.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.SearchBean
import com.dradeza.lexinglejian.databinding.RecyclerContentStyle1Binding

class HomeSearchAdapter() : RecyclerView.Adapter<HomeSearchAdapter.Style1ViewHolder>() {
    lateinit var context: Context

    var tipsAdapter = TipsAdapter()

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Null until setData is called. getItemCount then reports 0, so the !! in onBindViewHolder is
     * reached only once a list exists.
     */
    var datas: MutableList<SearchBean>? = null

    fun setData(datas: MutableList<SearchBean>) {
        this.datas?.clear()
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * Notifies only the added range: 10 rows plus 4 new ones inserts positions 10 to 13. With no
     * list set yet, the count is 0.
     */
    fun appendData(datas: List<SearchBean>) {
        val size = this.datas?.size ?: 0
        this.datas?.addAll(datas)
        notifyItemRangeInserted(size, ((this.datas?.size ?: 0) - size).coerceAtLeast(0))
    }

    /**
     * There is only one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Style1ViewHolder {
        val binding: RecyclerContentStyle1Binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.recycler_content_style1, parent, false
        )
        return Style1ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Style1ViewHolder, position: Int) {
        val bean = datas!![position]
        holder.mDataBinding?.run {
            Glide.with(context).load(bean.url)
                .into(imagRecycler)
            tvTitleRecycler.text = bean.name
            tvAuthorRecycler.text = "题写者：${bean.author}"
            tvDesRecycler.text = bean.content
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rcTipRecycler.layoutManager = linearLayoutManager
            // Each row gets a TipsAdapter of its own tips.
            rcTipRecycler.adapter = TipsAdapter(createTips(bean))

            // Reset on each bind so a recycled card reports the current bean's id.
            holder.itemView.setOnClickListener {
                itemClickLisenter?.onClick(bean.id)
            }
        }
    }

    /**
     * Font comes first, then material. Null fields are left out, so the strip holds zero, one or
     * two tips.
     */
    fun createTips(bean: SearchBean): List<String> {
        val datas = mutableListOf<String>()
        bean.font?.run {
            datas.add(this)
        }
        bean.material?.run {
            datas.add(this)
        }

        return datas
    }

    var itemClickLisenter: OnItemClickLisenter? = null

    fun setOnItemClickLisenter(listenter: OnItemClickLisenter) {
        itemClickLisenter = listenter
    }

    interface OnItemClickLisenter {
        fun onClick(sceneId: Int)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class Style1ViewHolder(dataBinding: RecyclerContentStyle1Binding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var mDataBinding: RecyclerContentStyle1Binding? = dataBinding
    }
}
