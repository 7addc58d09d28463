/*
 * Shows a list of strings, one per row inflated from recycler_tips, with each string placed in the
 * row's single TextView. The list comes from the constructor or from assigning datas directly. A
 * null list gives zero rows.
 */
package com.dradeza.lexinglejian.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradeza.lexinglejian.R

/**
 * 提示文字列表的适配器
 */
class TipsAdapter() :
    RecyclerView.Adapter<TipsAdapter.ViewHolder>() {

    /**
     * Assigning a new list here does not notify the RecyclerView, so rows already shown keep their
     * old text until they are rebound.
     */
    var datas: List<String>? = null
    constructor(datas: List<String>) : this() {
        this.datas = datas
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_tips, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null element shows as empty text instead of failing.
        val data = datas?.get(position) ?: ""
        holder.textView.text = data
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var textView: TextView

        init {
            textView = itemView.findViewById(R.id.textview)
        }

    }
}
