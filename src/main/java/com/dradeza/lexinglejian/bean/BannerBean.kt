/*
 * Immutable banner record: an integer id plus its pre_photo string.
 */
package com.dradeza.lexinglejian.bean

data class BannerBean(val id: Int, val pre_photo: String)
