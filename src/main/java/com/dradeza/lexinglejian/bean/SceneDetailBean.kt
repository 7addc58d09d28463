/*
 * Immutable record of one scenery entry's details: text fields, a location name and two photo
 * lists, with every constructor field required and non-null.
 */
package com.dradeza.lexinglejian.bean

data class SceneDetailBean(
    val scenery_author: String,
    val scenery_content: String,
    val scenery_front: String,
    val scenery_loaction: String,
    val scenery_material: String,
    val scenery_name: String,
    val location_name: String,
    val scenery_original_photos_list: List<String>,
    val scenery_story: String,
    val scenery_thumbnail_photos_list: List<String>,
    val scenery_vocal: String,
    val favorited: String
)
