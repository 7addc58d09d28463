/*
 * Holds one scenery entry's fields as strings, with ids and coordinates also strings rather than
 * numbers.
 */
package com.dradeza.lexinglejian.bean

data class SceneParamBean(
    val scenery_name: String,
    val scenery_author: String,
    val material_id: String,
    val front_id: String,
    val content: String,
    val category_id: String,
    val story: String,
    val latitude: String,
    val longitude: String,
    val location_details: String,
    val location_name: String
)
