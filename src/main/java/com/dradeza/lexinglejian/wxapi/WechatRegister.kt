/*
 * Registers the app with WeChat whenever this receiver gets a broadcast: it creates an IWXAPI
 * without an app id, then registers APP_ID on it.
 */
package com.dradeza.lexinglejian.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dradeza.lexinglejian.constance.APP_ID
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 描    述：广播接收器中注册微信
 */
class WechatRegister: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val api = WXAPIFactory.createWXAPI(context, null, false)
        api.registerApp(APP_ID)
    }
}
