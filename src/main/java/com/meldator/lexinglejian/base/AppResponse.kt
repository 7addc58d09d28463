/*
 * Wraps a server reply of code, message and payload for the base network layer, where code 0
 * counts as success.
 */
package com.meldator.lexinglejian.base

import com.dradeza.baselib.network.BaseResponse

data class AppResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T
) : BaseResponse<T>() {
    override fun isSucces() = code == 0
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String? {
        return msg
    }


}
