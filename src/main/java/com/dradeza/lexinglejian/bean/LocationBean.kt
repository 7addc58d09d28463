/*
 * A named place whose latitude and longitude are kept as strings.
 */
package com.dradeza.lexinglejian.bean

data class LocationBean(
    var name: String,
    var latitude:String,
    var longitude:String)
