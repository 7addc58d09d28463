/*
 * Holds two URLs for one image: the original and its thumbnail.
 */
package com.dradeza.lexinglejian.bean

data class HeadImageBean(
    val original_url: String,
    val thumbnail_url: String
)
