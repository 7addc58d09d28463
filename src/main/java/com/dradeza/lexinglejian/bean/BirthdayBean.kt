/*
 * Holds a birthday as a string, unlike AppInfoBean's Long field.
 */
package com.dradeza.lexinglejian.bean

data class BirthdayBean (
    val  birthday: String
)
