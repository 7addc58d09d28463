package com.dradeza.lexinglejian

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.json.LoginJson
import com.dradeza.lexinglejian.network.apiService
import com.meldator.lexinglejian.base.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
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

    /**
     * Lets the requests a previous test left running answer and land, so that they cannot change
     * the app-wide state the next test sets up.
     */
    fun settle() {
        server
        val end = System.currentTimeMillis() + 10000
        while (server.busy() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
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

/** Runs the main looper for [ms] of app time (delayed messages, timers). */
internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The visible view under [root] showing exactly [text], or null. */
internal fun shown(root: View, text: String): View? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
    else -> null
}

/** Taps [v] as a finger would: only a clickable view (or its nearest clickable parent) takes the tap. */
internal fun tap(v: View) {
    var t = v
    while (!t.isClickable && t.parent is View) t = t.parent as View
    assertTrue("not clickable: $v", t.isClickable && t.isEnabled)
    t.performClick()
    idle()
}

internal fun tap(root: View, text: String) = tap(shown(root, text) ?: error("\"$text\" not shown in ${StandIn.texts(root)}"))

internal fun type(edit: EditText, s: String) { edit.setText(s); idle() }

/** The text of the latest toast, shown by Toast or by utilcode's ToastUtils (text in its view). */
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
    ?: ShadowToast.getLatestToast()?.view?.let { StandIn.texts(it).joinToString() }

/** Starts the activity [from] asked for, as the system would. */
internal fun <T : Activity> follow(from: Activity, type: Class<T>): T = next(from, type).setup().get()

private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent)
}

/** As [follow], with [from] paused and stopped behind the new screen. */
internal fun <T : Activity> open(from: ActivityController<*>, type: Class<T>): ActivityController<T> {
    val c = next(from.get(), type)
    from.pause()
    return c.setup().also { from.stop() }
}

/** Leaves [child] (it finished itself or Back was pressed) and returns to [parent]. */
internal fun close(child: ActivityController<*>, parent: ActivityController<*>) {
    child.pause()
    parent.start().resume()
    child.stop().destroy()
    idle()
}

/** Drags [v] vertically by [dy] px with a finger, as a pull to refresh (dy > 0) or to load more (dy < 0). */
internal fun drag(v: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    val x = v.width / 2f
    val y = v.height / 2f
    fun send(action: Int, at: Float) = MotionEvent.obtain(t, t, action, x, at, 0).also { v.dispatchTouchEvent(it); it.recycle() }
    send(MotionEvent.ACTION_DOWN, y)
    for (i in 1..10) send(MotionEvent.ACTION_MOVE, y + dy * i / 10)
    send(MotionEvent.ACTION_UP, y + dy)
    idle()
}

/** Waits until the app's latest started activity is a [type] (the list is app-wide), then builds it. */
internal fun <T : Activity> startedNext(from: Activity, type: Class<T>): T {
    StandIn.waitFor { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
    return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
}

/** The tips each laid-out row of [list] shows once its tip list is laid out again, as any later layout of a row does. */
internal fun tipsLaidOutAgain(list: RecyclerView): List<List<String>> {
    val tips = (0 until list.childCount).map { list.getChildAt(it).findViewById<RecyclerView>(R.id.rc_tip_recycler) }
    tips.forEach { it.adapter!!.notifyDataSetChanged() }
    idle(100)
    return tips.map { StandIn.texts(it) }
}
