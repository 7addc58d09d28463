/*
 * Maps a reply that holds only code and msg. Code 0 counts as success, and msg is returned both as
 * the message and as the response data.
 */
package com.dradeza.lexinglejian.response

import com.google.gson.annotations.SerializedName
import com.dradeza.baselib.network.BaseResponse

data class SimpleResponse(
    val code: Int,
    @SerializedName("msg")
    val msg: String,
) : BaseResponse<String>() {
    override fun isSucces(): Boolean {
        return code == 0
    }

    override fun getResponseData(): String {
        return msg
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg;
    }
}
