/*
 * Fills each banner page by loading its URL string into the page's image view with Glide.
 */
package com.dradeza.lexinglejian.adapter

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(var dates: List<String>) : BannerImageAdapter<String>(dates) {

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {

        // The URL comes from dates by position, not from the data argument.
        val url = dates[position]
        Glide.with(holder!!.itemView)
            .load(url)
            .into(holder.imageView)
    }

}
