/*
 * Lists strings as tappable rows with at most one row highlighted as the choice. selected holds
 * the chosen index, -1 for none, and lastViewHold holds the holder last painted as selected.
 * Because of this, a tap repaints only the old and new rows without rebinding. Binding and clicks
 * both keep these two fields in step.
 */
package com.dradeza.lexinglejian.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.lexinglejian.R

/**
 * description 默认字体适配器
 */
class FontAdapter() : RecyclerView.Adapter<FontAdapter.ViewHold>() {

    /**
     * Only sets list; the primary constructor leaves it null, so the adapter shows no rows.
     */
    constructor(list: List<String>) : this() {
        this.list = list
    }

    var list: List<String>? = null

    /**
     * Replaces list without notifying the RecyclerView, so the caller must trigger the refresh.
     */
    fun setData(list: List<String>) {
        this.list = list
    }

    var selected = -1

    fun getSelectId(): Int {
        return selected
    }

    /**
     * Expects selected to index into list; the empty string comes back only when list is null.
     */
    fun getSelect(): String {
        return list?.get(selected) ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_font_material_item, parent, false)
        return ViewHold(view)
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        val string = list?.get(position)
        // Every bind resets the unselected colours, so a recycled holder never keeps another row's
        // highlight; the selected row is highlighted again.
        holder.text.setBackgroundColor(Color.parseColor("#F9F9F9"))
        holder.text.setTextColor(Color.parseColor("#999999"))
        // Remembering the bound selected holder lets a later tap clear its colours directly.
        if (position == selected) {
            lastViewHold = holder
            holder.text.setBackgroundColor(Color.parseColor("#FDF5E9"))
            holder.text.setTextColor(Color.parseColor("#F49B24"))
        }
        holder.text.text = string
        // The listener keeps the position from bind time; tapping the already chosen row changes
        // nothing.
        holder.text.setOnClickListener {
            if (position != selected) {
                selected = position
                lastViewHold?.let {
                    it.text.setBackgroundColor(Color.parseColor("#F9F9F9"))
                    it.text.setTextColor(Color.parseColor("#999999"))
                }
                lastViewHold = holder
                holder.text.setBackgroundColor(Color.parseColor("#FDF5E9"))
                holder.text.setTextColor(Color.parseColor("#F49B24"))
            }
        }
    }

    /**
     * Null until a selected row is bound or a row is tapped.
     */
    var lastViewHold: ViewHold? = null

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }


    class ViewHold(view: View) : RecyclerView.ViewHolder(view) {
        var text: TextView

        init {
            text = view.findViewById(R.id.recycler_text)
        }
    }

}
