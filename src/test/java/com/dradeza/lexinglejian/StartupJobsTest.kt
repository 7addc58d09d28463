package com.dradeza.lexinglejian

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.json.CrashJson
import com.dradeza.lexinglejian.network.apiService
import com.dradeza.lexinglejian.ui.NoNetWorkActivity
import com.dradeza.lexinglejian.viewmodel.RequesSplashViewModel
import com.dradeza.lexinglejian.wxapi.WXEntryActivity
import com.dradeza.lexinglejian.wxapi.WechatRegister
import com.meldator.lexinglejian.base.App
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.umeng.message.PushAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * First launch and later launches with push (J34), the WeChat callback (J35), the no-network screen (J33),
 * and the public calls nothing in the app makes: crash report (J30) and back-office location change (J31).
 */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun reset() {
        // Settling comes first: a request left running by an earlier test could otherwise land
        // after the logout below and change this state again.
        StandIn.settle()
        AppInfo.isLogin = false
        App.appViewModelInstance.isLogin.value = false
        App.appViewModelInstance.tokenInfo.value = null
    }

    @Test
    fun firstLaunchEndsAndTheNextOneRegistersForPush() {
        // App.onCreate has run once: the first launch.
        val sp = app.getSharedPreferences("sp_lxlj", Context.MODE_PRIVATE)
        // A missing key reads as true; false shows that the launch already run recorded the first
        // launch.
        assertFalse(sp.getBoolean("sp_lxlj_isfirst", true))
        assertNull(PushAgent.getInstance(app).registerCallback)
        app.onCreate() // the next launch
        StandIn.waitFor { PushAgent.getInstance(app).registerCallback != null }
        assertEquals(PushHelper::class.java.name, PushAgent.getInstance(app).registerCallback.javaClass.enclosingClass.name)
    }

    /** Starts WXEntryActivity the way WeChat answers a share: through the SDK's message channel. */
    private fun answerFromWechat(errCode: Int): WXEntryActivity {
        // The response is written into the bundle together with the token key the SDK's channel
        // carries.
        val resp = SendMessageToWX.Resp().also { it.errCode = errCode }
        val extras = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = extras; content = "weixin://sendresp" })
        // MMessageActV2.send asks the system to start an activity in the target package;
        // Robolectric records that start, and the recorded intent is built here.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun wechatShareAnswerIsShown() {
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.packageName), 0)
        // single() fails the test if zero or several receivers handle WeChat's refresh action.
        assertEquals(WechatRegister::class.java.name, receivers.single().activityInfo.name)
        val ok = answerFromWechat(BaseResp.ErrCode.ERR_OK)
        // The toast names the outcome and the response type the SDK reports.
        assertEquals("分享成功, type=2", ShadowToast.getTextOfLatestToast())
        assertTrue(ok.isFinishing)
        answerFromWechat(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("分享已取消, type=2", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noNetworkScreenClosesOnceConnected() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val screen = Robolectric.buildActivity(NoNetWorkActivity::class.java).setup().get()
        val retry = screen.findViewById<View>(R.id.btn_no_net)
        retry.performClick()
        // The toast is shown after the click is handled, so the test polls for it; the screen
        // stays open while disconnected.
        StandIn.waitFor { toast() == "请连接网络.." }
        assertFalse(screen.isFinishing)
        // Clears the toast record, so the final check sees only toasts shown after reconnecting.
        ShadowToast.reset()
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        retry.performClick()
        StandIn.waitFor { screen.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()
        // Once connected, the screen finishes without showing a toast.
        assertNull(toast())
    }

    @Test
    fun crashReportReachesTheCrashStore() {
        app.reportCrash(CrashJson("Pixel", "Android 15", "arm64-v8a", "1.1.0", "uuid-t3", "1700000000000", "NullPointerException at t3"))
        StandIn.waitFor { StandIn.server.reports("breakdown").any { it["reason"] == "NullPointerException at t3" } }
    }

    @Test
    fun locationChangeMovesTheScene() {
        StandIn.login("13600000301")
        val vm = RequesSplashViewModel()
        // The location is read as "latitude,longitude", as the assertion below shows.
        val before = runBlocking { apiService.onGetDetail("4") }.data.scenery_loaction
        try {
            // modifyLocale takes longitude before latitude: ("120.5", "31.25") reads back as
            // "31.25,120.5".
            vm.modifyLocale("4", "120.5", "31.25")
            StandIn.waitFor { vm.modifyResult.value is ResultState.Success }
            assertEquals("31.25,120.5", runBlocking { apiService.onGetDetail("4") }.data.scenery_loaction)
        } finally {
            // Splits the saved "la,lo" and passes it back in the same longitude-first order, so
            // the scene has its old coordinates again.
            val (la, lo) = before.split(",")
            runBlocking { apiService.onModifyLocate("4", lo, la) }
        }
    }
}
