/*
 * Gson model that reads the JSON code and message fields.
 */
package com.meldator.lexinglejian.base

import com.google.gson.annotations.SerializedName

data class BaseBean(
        @SerializedName("code")
        var code: Int,
        @SerializedName("message")
        var msg:String
)
