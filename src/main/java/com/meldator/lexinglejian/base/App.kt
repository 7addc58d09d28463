/*
 * Application entry point that sets up analytics and push, routing, the app-wide view models and
 * the audio recorder in onCreate, and gives CameraX its Camera2 configuration. Other code reaches
 * the instance and the shared view models through the companion fields, which are assigned only
 * inside onCreate, so the lateinit ones must not be read before the application is created. A
 * first-launch flag in shared preferences decides whether the full analytics and push setup runs.
 */
package com.meldator.lexinglejian.base

import android.media.AudioFormat
import android.os.StrictMode
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.dradeza.baselib.base.BaseApp
import com.dradeza.baselib.ext.util.setJetpackMvvmLog
import com.dradeza.lexinglejian.PushHelper
import com.dradeza.lexinglejian.event.AppViewModel
import com.dradeza.lexinglejian.event.EventViewModel
import com.dradeza.lexinglejian.json.CrashJson
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.util.SharepresUtils
import com.dradeza.lexinglejian.viewmodel.RequesSplashViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.PushAgent
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig

class App : BaseApp(), CameraXConfig.Provider {


    companion object {
        lateinit var instance: App

        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
        /**
         * Replaced by each reportCrash call and null until the first one.
         */
        var viewModel: RequesSplashViewModel? = null
        var locale: AMapLocation? = null

    }

    override fun onCreate() {
        super.onCreate()
        /**
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(true);
        //友盟预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", FileUtil.getChannel(this));
        // The flag defaults to true, so on the very first launch only pre-initialisation runs; it
        // is written false just below, and full init happens from the second launch on.
        if (!SharepresUtils.getBoolean(this, "sp_lxlj_isfirst", true)) {
            //友盟初始化
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            if (UMUtils.isMainProgress(this)) {
                //开线程进行友盟相关组件初始化
                Thread(Runnable {
                    PushHelper.init(applicationContext)
                }).start()
            } else {
                //非主进程直接在当前进程初始化
                PushHelper.init(applicationContext)
            }
            PushAgent.getInstance(this).onAppStart();
        }
        SharepresUtils.putBoolean(this, "sp_lxlj_isfirst", false)

        //使用空的VmPolicy，不做文件URI检测
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // Routing log and debug mode are switched on only in debuggable builds, and they have to
        // come before ARouter.init.
        if (AppUtils.isAppDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(this)
        instance = this
        // The event view model comes from the base class's provider, while the app view model
        // below is built directly by a factory.
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)

        Log.d("app-------------------", "onCreate: event" + AndroidViewModelFactory(this).create(AppViewModel::class.java))
        appViewModelInstance = AndroidViewModelFactory(this).create(AppViewModel::class.java)
        //初始化录音组件
        RecordManager.getInstance().init(instance, true);
        // Output ends up as WAV at a 16000 Hz sample rate with 16-bit PCM; each change reads the
        // current recordConfig and writes it back, so the settings build on each other.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);
        RecordManager.getInstance().changeRecordConfig(
            RecordManager.getInstance().recordConfig
                .setSampleRate(16000)
        );
        RecordManager.getInstance().changeRecordConfig(
            RecordManager.getInstance().recordConfig
                .setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT)
        );
        //设置录音保存路径
        RecordManager.getInstance().changeRecordDir(filesDir.absolutePath + "/wav/");
        setJetpackMvvmLog(true)

    }

    /**
     * Builds a new RequesSplashViewModel on every call, keeps it in the companion field and passes
     * it the crash payload.
     */
    fun reportCrash(json: CrashJson) {
        viewModel = AndroidViewModelFactory(this)
            .create(RequesSplashViewModel::class.java)
        viewModel?.reportCrash(json)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only on emulated processes, so this router teardown does not
        // run on real devices.
        ARouter.getInstance().destroy()
    }


    /**
     * CameraX uses this provider to pick up the Camera2 backend when it initialises itself.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
