/*
 * Holds a click value, a stay time and a type, each stored as a string.
 */
package com.dradeza.lexinglejian.json

data class ResultStayTimeJson(
    val click: String,

    val stay_time: String,

    val type: String
)
