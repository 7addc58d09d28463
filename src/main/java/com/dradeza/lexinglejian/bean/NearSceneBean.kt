/*
 * Immutable scene record whose coordinates arrive as strings, alongside id, names and thumbnail.
 */
package com.dradeza.lexinglejian.bean

data class NearSceneBean(val latitude:String, val longitude:String, val scenery_id:Int, val scenery_location_name:String, val scenery_name:String, val thumbnail_photo:String) {

}
