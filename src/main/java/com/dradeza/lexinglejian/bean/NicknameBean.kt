/*
 * Wraps a single nickname string in an immutable data class.
 */
package com.dradeza.lexinglejian.bean

data class NicknameBean(
    val nickname: String
)
