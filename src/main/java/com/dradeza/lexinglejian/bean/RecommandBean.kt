/*
 * Holds one recommended scenic item, with Gson mapping the scenic_* and thumbnail_url JSON keys
 * onto shorter property names.
 */
package com.dradeza.lexinglejian.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an item built without values has empty strings, id 0 and type
 * TYPE_CONTENT_STYLE1.
 */
data class RecommandBean (
    val type:Int =TYPE_CONTENT_STYLE1,
    @SerializedName("scenic_author") val author:String ="",
    @SerializedName("scenic_content")val content:String="",
    @SerializedName("scenic_front")val font:String="",
    @SerializedName("scenic_id")val id:Int=0,
    @SerializedName("scenic_material")val material:String="",
    @SerializedName("scenic_name")val name:String="",
    @SerializedName("thumbnail_url")val url:String=""
) {
    companion object{
        const val TYPE_TITLE=0
        const val TYPE_CONTENT_STYLE1=1
    }
}
