/*
 * Pairs a numeric front_id with its display name, front_name.
 */
package com.dradeza.lexinglejian.bean

data class FrontBean(
    val front_id: Int,
    val front_name: String
)
