/*
 * Mutable String LiveData; its value reads null until one is set.
 */
package com.dradeza.baselib.callback.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData : MutableLiveData<String>()
