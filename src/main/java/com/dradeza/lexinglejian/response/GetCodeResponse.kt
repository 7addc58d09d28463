/*
 * Maps a Gson-parsed reply of code, msg, a nested data object and a top-level ttlstime onto the
 * BaseResponse hooks, where code 0 means success.
 */
package com.dradeza.lexinglejian.response

import com.google.gson.annotations.SerializedName
import com.dradeza.baselib.network.BaseResponse

data class GetCodeResponse(
        val code: Int,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("ttlstime")
        val ttlstime: Int
) : BaseResponse<Int>() {
    override fun isSucces(): Boolean {
        return code == 0
    }

    override fun getResponseData(): Int {
        // This reads the nested data.ttlstime, not the top-level ttlstime field.
        return data.ttlstime
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }
    inner class Data{
        var ttlstime :Int = 0
    }
}
