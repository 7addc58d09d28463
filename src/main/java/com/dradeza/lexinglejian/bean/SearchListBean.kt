/*
 * Wraps the scenery_list JSON array of search results in a mutable list.
 */
package com.dradeza.lexinglejian.bean

import com.google.gson.annotations.SerializedName

data class SearchListBean(
    @SerializedName("scenery_list")
    val list: MutableList<SearchBean>,
)
