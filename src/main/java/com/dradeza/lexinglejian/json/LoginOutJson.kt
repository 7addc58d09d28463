package com.dradeza.lexinglejian.json

import com.google.gson.annotations.SerializedName

/**
 * Body of the log-off request: the SMS code, under the same key LoginJson uses for it.
 */
data class LoginOutJson(
    @SerializedName("code") val code: String
)
