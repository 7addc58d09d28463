/*
 * Pairs an integer path with a display name for one share item.
 */
package com.dradeza.lexinglejian.bean

data class ShareItemBean(val path: Int, val name: String)
