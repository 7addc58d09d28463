package com.dradeza.lexinglejian.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity: Activity(), IWXAPIEventHandler {


    private val TAG = "WXEntryActivity"


    /**
     * Assigned in onCreate; onNewIntent relies on it already being set.
     */
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        Log.d(TAG, "onCreate: 创建 ")
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest intent before the SDK parses it and calls back
        // onReq or onResp on this handler.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq) {
        Log.e(TAG, "onReq: " + req.type)
    }

    override fun onResp(resp: BaseResp)  {
        var result = 0
        Log.e(TAG, "onResp: " + resp.type)
        Toast.makeText(
            this,
            "" + getString(result) + ", type=" + resp.type,
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
