/*
 * Receives WeChat SDK callbacks and shows share results. onCreate builds an IWXAPI for APP_ID,
 * hands it the launching intent so the SDK can dispatch to onReq or onResp, then finishes; onResp
 * turns the error code into a toast.
 */
package com.dradeza.lexinglejian.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.dradeza.lexinglejian.constance.APP_ID
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity: Activity(), IWXAPIEventHandler {


    private val TAG = "WXEntryActivity"


    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        Log.d(TAG, "onCreate: 创建 ")
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the newest callback before the
        // SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq) {
        Log.e(TAG, "onReq: " + req.type)
    }

    override fun onResp(resp: BaseResp)  {
        // ERR_OK gives a success message, ERR_USER_CANCEL gives a cancelled message, and every
        // other code gives a failure message.
        var result = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> "分享成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "分享已取消"
            else -> "分享失败"
        }
        Log.e(TAG, "onResp: " + resp.type)
        Toast.makeText(
            this,
            "" + result + ", type=" + resp.type,
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
