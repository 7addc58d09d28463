/*
 * Shows a mixed list of RecommandBean rows in a RecyclerView. Each bean's type picks either a
 * title row or a card with picture, title, author, description and a horizontal strip of tips.
 * setData replaces the list and appendData extends it, and both notify the view. Binding reads the
 * list by position and passes card taps to the registered listener with the bean's id.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.RecommandBean
import com.dradeza.lexinglejian.databinding.RecyclerContentStyle1Binding

class HomeRecommendAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by the secondary constructor. The inflaters and Glide need it, so an adapter built
     * with the no-arg constructor must have it assigned before any row is created.
     */
    lateinit var context: Context

    /**
     * Not bound to any row: each bind gives its row a TipsAdapter of its own tips.
     */
    var tipsAdapter = TipsAdapter()

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Null until setData is called. While it is null, getItemCount reports 0, so the methods that
     * force it with !! are not reached.
     */
    var datas: MutableList<RecommandBean>? = null

    /**
     * Clears the old list before taking the caller's list itself as the backing list, then redraws
     * every row.
     */
    fun setData(datas: MutableList<RecommandBean>) {
        this.datas?.clear()
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * Adds to the current list and announces only the new range: 5 rows plus 3 new ones gives
     * notifyItemRangeInserted(5, 3). If no list was set yet, nothing is added and the count is 0.
     */
    fun appendData(datas: List<RecommandBean>) {
        val size = this.datas?.size ?: 0
        this.datas?.addAll(datas)
        val count = ((this.datas?.size ?: 0) - size).coerceAtLeast(0)
        Log.e("TAG", "onRefresh: ====>适配器$size,,,${count - size}")
        notifyItemRangeInserted(size, count)
    }

    /**
     * The bean's type constant chooses which layout onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return datas!![position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than the two known ones falls back to the title layout, so such a row is
        // bound as a title showing only the name.
        when (viewType) {
            RecommandBean.TYPE_TITLE -> {
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.recycler_item_title, parent, false)
                return TitleViewHolder(itemView)
            }
            RecommandBean.TYPE_CONTENT_STYLE1 -> {
                val binding: RecyclerContentStyle1Binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.recycler_content_style1, parent, false
                )
                return Style1ViewHolder(binding)
            }
            else -> {
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.recycler_item_title, parent, false)
                return TitleViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = datas!![position]
        when (holder) {
            is TitleViewHolder -> {
                holder.textView.text = bean.name
            }
            is Style1ViewHolder -> {
                holder.mDataBinding?.run {
                    Glide.with(context).load(bean.url)
                        .into(imagRecycler)
                    tvTitleRecycler.text = bean.name
                    tvAuthorRecycler.text = "题写者：${bean.author}"
                    tvDesRecycler.text = bean.content
                    // A new horizontal layout manager and tips adapter are set on every bind, so a
                    // recycled card never keeps the previous bean's tips.
                    val linearLayoutManager = LinearLayoutManager(context)
                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    rcTipRecycler.layoutManager = linearLayoutManager
                    rcTipRecycler.adapter = TipsAdapter(createTips(bean))

                    // The handler is replaced on every bind, so a recycled view reports the
                    // current bean's id. itemClickLisenter is read at click time, so it may be set
                    // after rows are bound.
                    holder.itemView.setOnClickListener {
                        itemClickLisenter?.onClick(bean.id)
                    }
                }


            }
        }
    }

    /**
     * Adds font first, then material, and skips nulls. With font "A" and material null the result
     * is ["A"]; with both null it is an empty list.
     */
    fun createTips(bean: RecommandBean): List<String> {
        val datas = mutableListOf<String>()
        bean.font?.run {
            datas.add(this)
        }
        bean.material?.run {
            datas.add(this)
        }

        return datas
    }

    /**
     * Gets the id of a tapped card; title rows have no click handler.
     */
    var itemClickLisenter: OnItemClickLisenter? = null

    fun setOnItemClickLisenter(lisenter: OnItemClickLisenter) {
        itemClickLisenter = lisenter
    }

    interface OnItemClickLisenter {
        fun onClick(sceneId: Int)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    /**
     * Holds the title TextView, which is looked up once when the row view is created.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var textView: TextView

        init {
            textView = itemView.findViewById(R.id.tv_title)
        }
    }

    inner class Style1ViewHolder(dataBinding: RecyclerContentStyle1Binding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var mDataBinding: RecyclerContentStyle1Binding? = dataBinding
    }
}
