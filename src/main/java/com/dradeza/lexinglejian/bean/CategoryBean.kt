/*
 * Immutable category record pairing an integer id with a name string.
 */
package com.dradeza.lexinglejian.bean

data class CategoryBean(val category_id: Int, val category_name: String)
