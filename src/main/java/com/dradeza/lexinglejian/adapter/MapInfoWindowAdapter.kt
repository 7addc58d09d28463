/*
 * Builds the AMap info window for a marker from a custom layout. The marker's title and snippet
 * fill the two text views, and a drawable looked up by marker is loaded into the icon through
 * Glide. getInfoWindow returns null for markers with a null or empty title, and getInfoContents
 * always returns null.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.bumptech.glide.Glide
import com.dradeza.lexinglejian.R

class MapInfoWindowAdapter() : AMap.InfoWindowAdapter {
    lateinit var context: Context

    constructor(context: Context, datas: Map<Marker, Drawable>) : this() {
        this.context = context
        mMap = datas

    }

    /**
     * Icons keyed by marker. For a marker with no entry, the icon view is left as inflated.
     */
    lateinit var mMap: Map<Marker, Drawable>

    override fun getInfoWindow(marker: Marker?): View? {
        // No custom window for markers without a title
        if (marker?.title.isNullOrEmpty()) {
            return null
        }
        val view = LayoutInflater.from(context).inflate(R.layout.layout_map_infowindows, null, false)
        image = view.findViewById(R.id.imag_icon_map_info)
        val drawable = mMap[marker]
        drawable?.run {
            Glide.with(context).load(drawable)
                .into(image!!)
        }

        render(marker, view)
        return view
    }

    /**
     * These are overwritten on each render, so they refer to the views of the most recently built
     * window.
     */
    var nameTextView: TextView? = null
    var desTextView: TextView? = null
    var image: ImageView? = null

    fun render(marker: Marker?, view: View) {
        nameTextView = view.findViewById<TextView>(R.id.tv_name_map_info)
        desTextView = view.findViewById<TextView>(R.id.tv_des_map_info)
        image = view.findViewById(R.id.imag_icon_map_info)

        nameTextView?.run {
            text = marker?.title
        }

        desTextView?.run {
            text = marker?.snippet
        }

    }


    override fun getInfoContents(marker: Marker?): View? {
        return null
    }
}
