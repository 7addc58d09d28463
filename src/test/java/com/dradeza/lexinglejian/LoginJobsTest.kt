/*
 * Checks login on LoginActivity and the screens that need it. mainOnMine starts MainActivity on
 * the Mine tab, logged out or, when a phone is given, logged in through StandIn.login. loginOn
 * types a phone, asks for a code and waits for the countdown, then types the code the server last
 * issued for that phone unless one is given, ticks the agreement and taps login. Tests check
 * toasts, AppInfo.isLogin, the shared token and which activity was started. The token test puts in
 * an expired access token so that a request has to go through the refresh.
 */
package com.dradeza.lexinglejian

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.TokenInfo
import com.dradeza.lexinglejian.ui.LoginActivity
import com.dradeza.lexinglejian.ui.UserInfoActivity
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher screen with the Mine tab chosen, logged out unless [phone] is given. */
internal fun mainOnMine(phone: String? = null): ActivityController<MainActivity> {
    StandIn.settle()
    AppInfo.isLogin = false
    // Logs in before the activity is built, so Mine starts out logged in.
    if (phone != null) StandIn.login(phone)
    val mc = Robolectric.buildActivity(MainActivity::class.java).setup()
    tap(mc.get().window.decorView, "我的")
    // Clears the start's permission request, so a test's next started activity is its own.
    shadowOf(mc.get()).clearNextStartedActivities()
    return mc
}

/** Logs [phone] in on LoginActivity as a user does: code request, tick, typed code, login. */
internal fun loginOn(login: LoginActivity, phone: String, code: String? = null, tick: Boolean = true) {
    val b = login.mDatabind
    type(b.editPhoneLogin, phone)
    tap(b.tvGetCodeLogin)
    // The countdown label shows that the code request was answered, so lastCode has the new code.
    StandIn.waitFor { b.tvGetCodeLogin.text.startsWith("重新获取(") }
    type(b.editCodeLogin, code ?: StandIn.server.lastCode(phone))
    // With tick false the agreement stays unticked, so login is refused before anything is sent.
    if (tick) tap(b.viewCheckLogin)
    tap(b.btnLogin)
}

/** Login with phone + SMS code and with an invite code, the logged-out gates, and the token refresh. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @Before
    fun reset() {
        StandIn.settle()
        AppInfo.isLogin = false
    }

    @Test
    fun phoneCodeLoginFromMineTab() {
        val mc = mainOnMine()
        val main = mc.get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_no_login).visibility)
        tap(main.window.decorView, "登录")
        val lc = open(mc, LoginActivity::class.java)
        val login = lc.get()
        loginOn(login, "13700000101")
        StandIn.waitFor { login.isFinishing }
        close(lc, mc)
        assertTrue(AppInfo.isLogin)
        assertTrue(App.appViewModelInstance.tokenInfo.value!!.accessToken.isNotEmpty())
        // The Mine tab fetches the profile with the new token and shows it.
        StandIn.waitFor { main.findViewById<TextView>(R.id.tv_name_mine).text == "用户0101" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_no_login).visibility)
    }

    @Test
    fun codeRequestAndLoginRules() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.mDatabind
        type(b.editPhoneLogin, "137000")
        tap(b.tvGetCodeLogin) // six digits: no code is asked for
        // null means the server issued no code for that number.
        assertNull(StandIn.server.lastCode("137000"))
        type(b.editPhoneLogin, "1370000")
        tap(b.tvGetCodeLogin)
        // Seven digits reach the format check, which refuses the number, and no code is issued.
        assertTrue(toast()!!.startsWith("手机号码格式不正确"))
        assertNull(StandIn.server.lastCode("1370000"))
        // Without the agreement tick nothing is sent; with a wrong code the server refuses.
        loginOn(login, "13700000102", "000000", tick = false)
        assertEquals("请先同意《用户协议》和《隐私政策》", toast())
        tap(b.viewCheckLogin)
        // Picks a code sure to differ from the issued one: 000000, or 111111 if 000000 is what was
        // issued.
        type(b.editCodeLogin, if (StandIn.server.lastCode("13700000102") == "000000") "111111" else "000000")
        tap(b.btnLogin)
        StandIn.waitFor { toast() == "验证码错误" }
        assertFalse(AppInfo.isLogin)
        assertFalse(login.isFinishing)
        // The code label counts down for 120 s, then can be tapped again.
        assertFalse(b.tvGetCodeLogin.isClickable)
        // 121 s passes the 120 s countdown with a second to spare.
        idle(121000)
        assertEquals("获取验证码", b.tvGetCodeLogin.text.toString())
        assertTrue(b.tvGetCodeLogin.isClickable)
        // The login button only takes taps with a six-digit code.
        type(b.editCodeLogin, "12345")
        assertFalse(b.btnLogin.isClickable)
    }

    @Test
    fun inviteCodeLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Switches the screen to invite-code login.
        tap(login.window.decorView, "邀请码登录")
        loginOn(login, "13700000103")
        // The invite field is still empty, so login is refused before any request.
        assertEquals("邀请码不能为空", toast())
        type(login.mDatabind.editDistinguishLogin, "LXLJ2024")
        // Only the login button is tapped again; the phone and code typed by loginOn still stand.
        tap(login.mDatabind.btnLogin)
        StandIn.waitFor { login.isFinishing }
        assertTrue(AppInfo.isLogin)
    }

    @Test
    fun wrongInviteKeepsTheScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.window.decorView, "邀请码登录")
        type(login.mDatabind.editDistinguishLogin, "NOSUCH00")
        loginOn(login, "13700000104")
        StandIn.waitFor { toast() == "邀请码无效" }
        assertTrue(AppInfo.isLogin) // logged in, but the invite was refused
        assertFalse(login.isFinishing)
    }

    @Test
    fun loggedOutGatesOpenLogin() {
        val main = mainOnMine().get()
        val root = main.window.decorView
        for (item in listOf("收藏", "上传", "安全")) {
            // Each gated item shows the toast, starts nothing at once and starts LoginActivity
            // after two seconds.
            tap(root, item)
            assertEquals("请先登录", toast())
            assertNull(shadowOf(main).nextStartedActivity)
            idle(2000)
            // Finishing the login screen leaves main ready for the next item.
            follow(main, LoginActivity::class.java).finish()
        }
        // The Home add button opens a popup whose create-scene item is gated the same way.
        tap(main.findViewById<View>(R.id.imag_add_home))
        tap(root.findViewById<View>(R.id.ll_create_scene))
        assertEquals("请先登录", toast())
        idle(2000)
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun gateTappedTwiceOpensLoginOnceAndNothingAfterTheScreenIsGone() {
        val mc = mainOnMine()
        val main = mc.get()
        val root = main.window.decorView
        tap(root, "收藏")
        // The second tap comes before the first delay ends, and one login screen still opens.
        tap(root, "上传")
        idle(2000)
        follow(main, LoginActivity::class.java).finish()
        idle(2000)
        assertNull(shadowOf(main).nextStartedActivity)
        // Left within the two seconds from Mine and from Home's add popup: no login afterwards.
        tap(root, "安全")
        tap(main.findViewById<View>(R.id.imag_add_home))
        tap(root.findViewById<View>(R.id.ll_create_scene))
        // Main is destroyed before the two seconds end, so the pending starts must not happen.
        mc.pause().stop().destroy()
        idle(2000)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun expiredTokenIsRefreshed() {
        val main = mainOnMine("13700000105").get()
        // Waits until Mine shows the profile, so the token is in place before it is changed.
        StandIn.waitFor { main.findViewById<TextView>(R.id.tv_name_mine).text == "用户0105" }
        tap(main.findViewById<View>(R.id.tv_name_mine))
        val info = follow(main, UserInfoActivity::class.java)
        val token = App.appViewModelInstance.tokenInfo.value!!
        // Only the access token is replaced; the refresh token and username stay, so the refresh
        // can use them.
        App.appViewModelInstance.tokenInfo.value = TokenInfo("expired", token.refreshToken, token.username)
        tap(info.window.decorView, "性别")
        tap(info.window.decorView, "女")
        // The server answers 401; the interceptor gets a new access token with the refresh token.
        StandIn.waitFor { App.appViewModelInstance.tokenInfo.value!!.accessToken != "expired" }
        // The request that ran into the 401 still ends as an Error, and the label keeps 未设置.
        StandIn.waitFor { info.mViewModel.sexResult.value is ResultState.Error }
        assertEquals("未设置", info.mDatabind.tvSexInfo.text.toString())
        // The username comes from the token that the refresh stored.
        assertEquals("intercept", App.appViewModelInstance.tokenInfo.value!!.username)
        assertTrue(AppInfo.isLogin)
        tap(info.window.decorView, "性别")
        tap(info.window.decorView, "女")
        // Retried with the new token, the change goes through and the label shows 女.
        StandIn.waitFor { info.mDatabind.tvSexInfo.text == "女" }
    }
}
