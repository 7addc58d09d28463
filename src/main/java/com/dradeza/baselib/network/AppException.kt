package com.dradeza.baselib.network

import retrofit2.HttpException
import java.io.IOException

/**
 * Error delivered by request(): a server reply whose code is not a success (errCode is that
 * code), an HTTP error status (errCode is the status), or a failure to send or read the request.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause) {

    constructor(e: Throwable) : this(
        if (e is HttpException) e.code() else -1,
        when (e) {
            is HttpException -> "网络请求失败(${e.code()})"
            is IOException -> "网络连接失败，请稍后再试"
            else -> e.message ?: "网络错误，请稍后再试"
        },
        e
    )
}
