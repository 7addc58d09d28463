/*
 * Renders collected scenic spots as cards with a thumbnail, title, inscriber, description and a
 * horizontal strip of tips, and opens DetailSceneActivity when a card is tapped. setData replaces
 * the list and redraws all rows. Each bind builds a fresh tip list and TipsAdapter for that card's
 * inner RecyclerView. The click passes the spot's id to the detail screen as the "scene_id" extra.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.CollectBean
import com.dradeza.lexinglejian.databinding.RecyclerContentStyle1Binding
import com.dradeza.lexinglejian.ui.DetailSceneActivity

class MyCollectAdapter : RecyclerView.Adapter<MyCollectAdapter.ContentViewHolder> {

    lateinit var context: Context
    var datas: List<CollectBean>? = null
    var tipsAdapter = TipsAdapter()

    /**
     * The no-argument constructor leaves context unset, but inflation, image loading and the click
     * handler all use it, so the Context constructor must be used before any row is created.
     */
    constructor()

    constructor(context: Context) : this() {
        this.context = context
    }

    inner class ContentViewHolder(mDataBinding: RecyclerContentStyle1Binding) : RecyclerView.ViewHolder(mDataBinding.root) {
        var mDataBinding: RecyclerContentStyle1Binding? = null

        init {
            this.mDataBinding = mDataBinding
        }
    }

    fun setData(datas: List<CollectBean>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerContentStyle1Binding>(LayoutInflater.from(context), R.layout.recycler_content_style1, parent, false)

        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // Only reached for positions below datas.size, which counts as zero while datas is null,
        // so the non-null assertion holds once setData has supplied a list.
        val bean = datas!![position]
        val mBinding = holder.mDataBinding

        if (mBinding != null) {

            //图标
            Glide.with(context).load(bean.thumbnail_url).into(mBinding.imagRecycler)
            //标题
            mBinding.tvTitleRecycler.text = bean.scenic_name
            //题写人
            mBinding.tvAuthorRecycler.text = "题写人:${bean.scenic_author}"
            //介绍
            mBinding.tvDesRecycler.text = bean.scenic_content
            //小贴士
            val manager = LinearLayoutManager(context)
            // Each bind gives the inner list its own horizontal layout manager, because one layout
            // manager cannot be attached to two RecyclerViews at once.
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mBinding.rcTipRecycler.layoutManager = manager

            val list = ArrayList<String>()

            // Material and front each become one tip only when they are non-empty and not the
            // literal text "null"; for example, material "stone" with front "null" gives the
            // single tip ["stone"].
            if(!TextUtils.equals(bean.scenic_material , "null") && !TextUtils.isEmpty(bean.scenic_material)) {
                list.add(bean.scenic_material)
            }

            if(!TextUtils.equals(bean.scenic_front , "null") && !TextUtils.isEmpty(bean.scenic_front)) {
                list.add(bean.scenic_front)
            }

            mBinding.rcTipRecycler.adapter = TipsAdapter(list)

            holder.itemView.setOnClickListener {
               val intent = Intent(context,DetailSceneActivity::class.java)
                // The id is sent as a string, so the detail screen has to read the "scene_id"
                // extra as a String.
                intent.putExtra("scene_id",bean.scenic_id.toString())
                context.startActivity(intent)
            }
        }

    }




    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

}
