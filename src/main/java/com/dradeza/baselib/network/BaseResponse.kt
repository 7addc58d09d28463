package com.dradeza.baselib.network

/**
 * Server reply as request() reads it. It holds no fields, so Gson fills only the subclass's own.
 */
abstract class BaseResponse<out T> {
    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T?

    abstract fun getResponseMsg(): String?
}
