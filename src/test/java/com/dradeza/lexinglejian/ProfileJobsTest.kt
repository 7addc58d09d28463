/*
 * Tests the Mine tab header, the profile edits, log-out and account log-off, and defines two
 * internal helpers that answer PictureSelector's picker. pickedPicture writes a solid-colour PNG
 * into the cache and wraps it as a LocalMedia; answerPicker takes the next started-for-result
 * activity, checks that it belongs to PictureSelector and returns the media as its result. profile
 * logs a phone in with mainOnMine, waits for MineFragment's info, then opens UserInfoActivity from
 * the name. After each edit, close returns to the main screen and the header or shared user info
 * is checked for the change.
 */
package com.dradeza.lexinglejian

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dradeza.baselib.state.ResultState
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.imagecrop.ClipImageActivity
import com.dradeza.lexinglejian.ui.LoginoutActivity
import com.dradeza.lexinglejian.ui.SecurityActivity
import com.dradeza.lexinglejian.ui.UserInfoActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.meldator.lexinglejian.base.App
import com.meldator.lexinglejian.fragment.MineFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** A picture in the app's cache, as a gallery would hold it: a picker result naming it. */
internal fun pickedPicture(name: String, color: Int): LocalMedia {
    val bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
    Canvas(bm).drawColor(color)
    val f = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
    // PNG at quality 100 is lossless, so the file holds exactly the one colour.
    f.outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // path and realPath both name the same file, and mimeType marks it as a PNG image.
    return LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/png" }
}

/** Answers the picker [from] opened with [picked], as PictureSelector returns its choice. */
internal fun answerPicker(from: Activity, vararg picked: LocalMedia) {
    // Fails with a message, not a null dereference, when nothing was started for a result.
    val asked = shadowOf(from).nextStartedActivityForResult ?: error("no picker opened")
    assertTrue(asked.intent.component!!.className.startsWith("com.luck.picture.lib."))
    shadowOf(from).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(picked.toList())))
    // Idled so the result's handling has run before the helper returns.
    idle()
}

/** Mine tab header, profile edits (nickname, sex, birthday, avatar), log out and log off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {
    private lateinit var mc: ActivityController<MainActivity>
    /**
     * Read through mc on each use, so main and mine follow whichever controller the test set last.
     */
    private val main get() = mc.get()
    /**
     * first() fails the test if no MineFragment has been added yet.
     */
    private val mine get() = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()

    @Before
    fun reset() {
        StandIn.settle()
        AppInfo.isLogin = false
    }

    /** Logs [phone] in, waits for the Mine header and opens the profile screen from it. */
    private fun profile(phone: String): ActivityController<UserInfoActivity> {
        mc = mainOnMine(phone)
        // The header is tapped only after the user info has loaded.
        StandIn.waitFor { mine.info != null }
        tap(main.findViewById<View>(R.id.tv_name_mine))
        return open(mc, UserInfoActivity::class.java)
    }

    private fun name() = main.findViewById<TextView>(R.id.tv_name_mine).text.toString()

    @Test
    fun editNickname() {
        val ic = profile("13700000201")
        val info = ic.get()
        val root = info.window.decorView
        assertEquals("用户0201", name())
        // Both values derive from the phone number: the default nickname ends with its last four
        // digits, and the shown phone hides its middle four.
        assertEquals("137****0201", info.mDatabind.tvPhoneInfo.text.toString())
        tap(root, "昵称")
        tap(root, "保存")
        // Saving with nothing typed is refused with a toast.
        assertEquals("昵称不能为空", toast())
        tap(root, "昵称")
        type(root.findViewById<EditText>(R.id.edit_name_bottom), "行者")
        tap(root, "保存")
        // Waited for, because the new name shows only after the server answers.
        StandIn.waitFor { info.mDatabind.tvNicknameInfo.text == "行者" }
        close(ic, mc)
        StandIn.waitFor { name() == "行者" }
    }

    @Test
    fun editSex() {
        val ic = profile("13700000202")
        val info = ic.get()
        assertEquals("未设置", info.mDatabind.tvSexInfo.text.toString())
        tap(info.window.decorView, "性别")
        tap(info.window.decorView, "女")
        StandIn.waitFor { info.mDatabind.tvSexInfo.text == "女" }
        close(ic, mc)
        // Picking 女 stores sex as "1" in MineFragment's info.
        StandIn.waitFor { mine.info!!.sex == "1" } // the header's sex icon is drawn from this
    }

    @Test
    fun editBirthday() {
        val ic = profile("13700000206")
        val info = ic.get()
        // A new account shows 1970-01-01, while its stored birthday is "0", as the later wait on
        // != "0" shows.
        assertEquals("1970-01-01", info.mDatabind.tvBirthdayInfo.text.toString())
        tap(info.window.decorView, "生日")
        tap(info.window.decorView, "确定") // the picker opens on today
        // Formatted in the same pattern the profile displays.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        StandIn.waitFor { info.mDatabind.tvBirthdayInfo.text == today }
        close(ic, mc)
        // Opened again, the profile shows the new birthday from the shared user info.
        StandIn.waitFor { App.appViewModelInstance.userInfo.value!!.birthday != "0" }
        tap(main.findViewById<View>(R.id.tv_name_mine))
        assertEquals(today, open(mc, UserInfoActivity::class.java).get().mDatabind.tvBirthdayInfo.text.toString())
    }

    @Test
    fun changeAvatar() {
        val ic = profile("13700000203")
        val info = ic.get()
        // A new account has an empty avatar URL.
        assertEquals("", mine.info!!.original_url)
        tap(info.window.decorView, "头像")
        answerPicker(info, pickedPicture("avatar", Color.rgb(200, 60, 40)))
        // The picked picture goes to ClipImageActivity for a result; the test builds that screen
        // from the same intent, confirms the crop and hands its result back to the profile.
        val crop = shadowOf(info).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, crop.intent).setup().get()
        idle()
        tap(clip.window.decorView, "确定")
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).resultIntent)
        StandIn.waitFor { info.mViewModel.headimageResult.value is ResultState.Success }
        assertEquals("头像更换成功", toast())
        val url = (info.mViewModel.headimageResult.value as ResultState.Success).data.original_url
        close(ic, mc)
        // The header takes the URL the upload answer returned.
        StandIn.waitFor { mine.info!!.original_url == url }
    }

    @Test
    fun logOutLocally() {
        val ic = profile("13700000204")
        tap(ic.get().window.decorView, "退出登录")
        // Logging out finishes the profile screen, clears the login flag and token, and switches
        // the header to the not-logged-in view.
        assertTrue(ic.get().isFinishing)
        close(ic, mc)
        assertFalse(AppInfo.isLogin)
        assertNull(App.appViewModelInstance.tokenInfo.value)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_no_login).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_logined).visibility)
    }

    @Test
    fun logOffAccount() {
        mc = mainOnMine("13700000205")
        StandIn.settle() // Mine's user-info answers land now, not after the log-off
        tap(main.window.decorView, "安全")
        val security = open(mc, SecurityActivity::class.java).get()
        tap(security.window.decorView, "账号注销")
        assertTrue(security.isFinishing)
        // The log-off screen is built from the intent the finishing security screen started.
        val lc = Robolectric.buildActivity(LoginoutActivity::class.java, shadowOf(security).nextStartedActivity).setup()
        val b = lc.get().mDatabind
        StandIn.waitFor { b.tvPhoneLoginout.text == "请验证您的手机：137****0205" }
        tap(b.tvCodeLoginout)
        StandIn.waitFor { b.tvCodeLoginout.text.startsWith("重新获取(") }
        val code = StandIn.server.lastCode("13700000205")
        // The wrong code is whichever of two fixed values differs from the issued one, so it is
        // wrong whatever code the server sent.
        type(b.editCodeLoginout, if (code == "000000") "111111" else "000000")
        tap(b.btnLoginout)
        StandIn.waitFor { toast() == "注销失败验证码错误" }
        // A failed log-off leaves the user logged in.
        assertTrue(AppInfo.isLogin)
        type(b.editCodeLoginout, code)
        tap(b.btnLoginout)
        StandIn.waitFor { lc.get().isFinishing }
        assertEquals("注销成功", toast())
        close(lc, mc)
        // Once log-off succeeds, the login flag and token are cleared as for a local log-out.
        assertFalse(AppInfo.isLogin)
        assertNull(App.appViewModelInstance.tokenInfo.value)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_no_login).visibility)
    }
}
