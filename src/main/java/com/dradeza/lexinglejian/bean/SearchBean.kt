/*
 * Maps a search result's scenic_-prefixed JSON keys onto shorter property names through Gson's
 * SerializedName.
 */
package com.dradeza.lexinglejian.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so Kotlin emits a no-argument constructor and absent keys keep
 * those defaults.
 */
data class SearchBean(
    @SerializedName("scenic_author")
    val author: String = "",
    @SerializedName("scenic_content")
    val content: String = "",
    @SerializedName("scenic_front")
    val font: String = "",
    @SerializedName("scenic_id")
    val id: Int = 0,
    @SerializedName("scenic_material")
    val material: String = "",
    @SerializedName("scenic_name")
    val name: String = "",
    @SerializedName("scenic_little_photo")
    val url: String = ""
)
