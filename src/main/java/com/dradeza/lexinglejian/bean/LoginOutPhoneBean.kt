/*
 * Carries a single phone string in an immutable data class.
 */
package com.dradeza.lexinglejian.bean

data class LoginOutPhoneBean(
    val phone: String
)
