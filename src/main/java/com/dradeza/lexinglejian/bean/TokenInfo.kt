/*
 * Gson reads and writes these mutable fields under the snake_case keys access_token, refresh_token
 * and username.
 */
package com.dradeza.lexinglejian.bean

import com.google.gson.annotations.SerializedName

data class TokenInfo(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("refresh_token")
    var refreshToken: String,
    @SerializedName("username")
    var username: String = ""
)
