/*
 * Pairs a phone number, given the Gson key phone_num, with a code string.
 */
package com.dradeza.lexinglejian.json

import com.google.gson.annotations.SerializedName

data class LoginJson(
    @SerializedName(value = "phone_num") val phone: String,
    val code: String
)
