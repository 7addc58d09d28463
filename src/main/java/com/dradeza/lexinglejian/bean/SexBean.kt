/*
 * Wraps a single sex value, held as a string, in an immutable record.
 */
package com.dradeza.lexinglejian.bean

data class SexBean(val sex: String)
