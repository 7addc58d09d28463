package com.dradeza.baselib.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.util.logError
import com.dradeza.baselib.network.AppException
import com.dradeza.baselib.network.BaseResponse
import com.dradeza.baselib.state.ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block off the main thread and posts its outcome into resultState on the main thread: Success
 * with the response data when isSucces(), otherwise Error with the response code and message; an
 * HTTP error or a failed connection also ends in Error. May be called from any thread. The request
 * starts on a later turn of the main looper, so state the caller sets right after the call is in
 * place before the outcome arrives, however fast the answer comes.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = true,
    loadingMessage: String = "请求网络中"
): Job = launchRequest(block, showLoading, loadingMessage,
    { resultState.value = ResultState.Loading(loadingMessage) },
    { resultState.value = ResultState.Success(it) },
    { resultState.value = ResultState.Error(it) })

/**
 * Same as the LiveData form, but hands the outcome to success or error on the main thread.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
    showLoading: Boolean,
    loadingMessage: String
): Job = launchRequest(block, showLoading, loadingMessage, {}, success, error)

/** The work of both forms; onLoading runs first when showLoading is set. */
@Suppress("UNCHECKED_CAST")
private fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseResponse<T>,
    showLoading: Boolean,
    loadingMessage: String,
    onLoading: () -> Unit,
    success: (T) -> Unit,
    error: (AppException) -> Unit
): Job = viewModelScope.launch(Dispatchers.Main) {
    if (showLoading) {
        onLoading()
        loadingChange.value = loadingMessage
    }
    val result = runCatching { withContext(Dispatchers.IO) { block() } }
    if (showLoading) loadingChange.value = null
    result.onSuccess {
        if (it.isSucces()) success(it.getResponseData() as T)
        else error(AppException(it.getResponseCode(), it.getResponseMsg() ?: ""))
    }.onFailure {
        logError("request failed", it)
        error(AppException(it))
    }
}

/**
 * Hands a state posted by request() to the matching callback. The loading dialog itself is shown
 * and hidden by BaseVDActivity and BaseFragment.
 */
fun <T> parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}
