package com.dradeza.lexinglejian

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.json.LoginJson
import com.dradeza.lexinglejian.network.apiService
import com.meldator.lexinglejian.base.App
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubserver.StandInServer
import java.time.Duration

/** The server stand-in, started once on a free port; the app is pointed at it before its first request. */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer.start(0).also { System.setProperty("lexinglejian.baseurl", it.baseUrl()) }
    }

    /** Logs [phone] in through the app's own API with the code the stand-in "sent", as LoginActivity would. */
    fun login(phone: String = "13800000001") = runBlocking {
        apiService.onGetCode(phone)
        val token = apiService.onLogin("{}", LoginJson(phone, server.lastCode(phone))).data
        App.appViewModelInstance.isLogin.value = true
        App.appViewModelInstance.tokenInfo.value = token
        AppInfo.isLogin = true
    }

    /** Runs the main looper until [done] holds: the app's requests answer on real threads. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The texts of the visible TextViews below [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
