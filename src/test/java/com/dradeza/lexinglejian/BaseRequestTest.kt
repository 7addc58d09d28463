package com.dradeza.lexinglejian

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.viewmodel.RequesInfoViewModel
import com.dradeza.lexinglejian.viewmodel.RequestDetailSceneViewModel
import com.dradeza.lexinglejian.viewmodel.RequestProductViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * request() through the app's own view models against the server stand-in: a success, a reply
 * with an error code, and an HTTP error status each end in the matching ResultState.
 * Run: mvn test -Dtest=BaseRequestTest
 */
@RunWith(RobolectricTestRunner::class)
class BaseRequestTest {
    private fun <T : ViewModel> create(c: Class<T>): T {
        StandIn.server
        return ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()).create(c)
    }

    @Test
    fun successCarriesTheData() {
        val vm = create(RequestProductViewModel::class.java)
        vm.onGetUpdateInfo("{\"lexing-ua-platform\":\"android\"}")
        StandIn.waitFor { vm.versionResult.value is ResultState.Success }
        assertTrue((vm.versionResult.value as ResultState.Success).data.version_name.isNotEmpty())
    }

    @Test
    fun serverErrorCodeEndsInError() {
        val vm = create(RequestDetailSceneViewModel::class.java)
        val states = mutableListOf<ResultState<*>>()
        vm.detailResult.observeForever { states += it }
        vm.onGetDetail("999999")
        StandIn.waitFor { vm.detailResult.value is ResultState.Error }
        // showLoading defaults to true, so Loading comes first.
        assertTrue(states.first() is ResultState.Loading)
        val error = (vm.detailResult.value as ResultState.Error).error
        assertEquals(1, error.errCode)
        assertEquals("景点不存在", error.errorMsg)
    }

    @Test
    fun httpErrorEndsInError() {
        // Not logged in, so the stand-in answers this user call with HTTP 401.
        val vm = create(RequesInfoViewModel::class.java)
        vm.onModifySex("1")
        StandIn.waitFor { vm.sexResult.value is ResultState.Error }
        assertEquals(401, (vm.sexResult.value as ResultState.Error).error.errCode)
    }
}
