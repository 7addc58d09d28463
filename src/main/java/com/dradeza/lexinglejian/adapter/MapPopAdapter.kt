/*
 * Shows a list of NavAppBean entries as icon-and-name rows and reports taps back by position. The
 * caller passes the list to setData, which replaces it and redraws every row. It also registers an
 * OnMapClickLisenter, whose onClick gets the tapped row's position so the caller can find the
 * entry in its own copy of the list.
 */
package com.dradeza.lexinglejian.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.NavAppBean

class MapPopAdapter : RecyclerView.Adapter<MapPopAdapter.ViewHolder>() {

    /**
     * Stays null until setData runs, and getItemCount then reports zero, so no row is bound.
     */
    var datas : List<NavAppBean>? = null

    var lisenter: OnMapClickLisenter? = null

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        lateinit var image: View

        lateinit var text: TextView

        init {
            image = itemView.findViewById(R.id.view_icon_map_recycler)
            text = itemView.findViewById(R.id.tv_name_map_recycler)
        }
    }

    interface OnMapClickLisenter{

        fun onClick(pos: Int)
    }

    fun setMapClick(lisenter: OnMapClickLisenter){

        this.lisenter = lisenter
    }

    fun setData(datas: List<NavAppBean>){
        this.datas = datas
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_map_icon, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var bean = datas?.get(position)
        bean?.let {

            holder.image.background= it.icon

            holder.text.text = it.name

            // The listener is read at tap time, so a listener set after binding still gets the
            // call; the position passed is the one this row was bound at.
            holder.itemView.setOnClickListener {
                lisenter?.onClick(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }
}
