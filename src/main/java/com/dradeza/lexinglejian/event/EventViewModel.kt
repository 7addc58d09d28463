/*
 * Carries cross-screen events as LiveData: a user-info-changed flag, an integer for map stay-time
 * reports, and a ResultStayEvent for result-page stay-time reports.
 */
package com.dradeza.lexinglejian.event

import androidx.lifecycle.MutableLiveData
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.callback.livedata.BooleanLiveData
import com.dradeza.baselib.callback.livedata.IntLiveData
import com.dradeza.lexinglejian.json.ResultStayEvent

class EventViewModel : BaseViewModel() {
    var userInfoChanged = BooleanLiveData()

    var reportMapStayTimeEvent = IntLiveData()
    var reportResultStayTimeEvent = MutableLiveData<ResultStayEvent>()
}
