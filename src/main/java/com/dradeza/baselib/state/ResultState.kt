package com.dradeza.baselib.state

import com.dradeza.baselib.network.AppException

/**
 * State of one request as posted by request(): Loading (only when showLoading), then Success or
 * Error.
 */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
