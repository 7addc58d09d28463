package com.dradeza.baselib.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Concrete with a no-arg constructor, so ViewModelProvider factories can build it directly.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Message of the loading dialog while a request started with showLoading runs; null hides it.
     * BaseVDActivity and BaseFragment observe it.
     */
    val loadingChange = MutableLiveData<String?>()
}
