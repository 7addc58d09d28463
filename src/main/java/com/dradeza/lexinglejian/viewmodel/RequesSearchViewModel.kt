/*
 * Runs a word search through apiService and publishes each response as a ResultState on
 * searchResult for the screen to observe.
 */
package com.dradeza.lexinglejian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.SearchListBean
import com.dradeza.lexinglejian.network.apiService

class RequesSearchViewModel : BaseViewModel() {

    var searchResult = MutableLiveData<ResultState<SearchListBean>>()

    /**
     * The offset is sent as a string, and every page posts to the same LiveData, so the newest
     * page replaces the value it holds.
     */
    fun onSearch(key: String, offset: Int) {
        request(
            { apiService.onSearchWord(key, offset.toString()) },
            searchResult,
            false,
            ""
        )
    }
}
