/*
 * Holds a click flag, a stay time and a type, all kept as strings.
 */
package com.dradeza.lexinglejian.json

data class ResultStayEvent(
    val isClick: String,

    val stayTime: String,

    val type: String
)
