/*
 * Shows one web page in a WebView, taking the URL from the "url" intent extra that openWebView
 * puts in. onCreate has initView find the views and build the two client objects, then getData
 * loads the URL, and then the clients are attached and the settings applied. The settings enable
 * JavaScript, skip the cache and allow zoom. The Chrome client copies each page title into the
 * header and shows script alerts as dialogs. The back key steps through WebView history before
 * closing the screen, and onDestroy destroys the WebView and drops the reference.
 */
package com.dradeza.lexinglejian.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dradeza.lexinglejian.R

class WebviewActivity : AppCompatActivity() {
    /**
     * Nullable so that onDestroy can clear it; every use goes through ?. or let.
     */
    private var webView: WebView? = null
    lateinit var title: TextView
    lateinit var back: View
    private val TAG: String = "WebviewActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // 初始化控件
        initView()
        getData()

        // initView has already assigned the lateinit client fields, so reading them here is valid;
        // webSettings gets its first value inside this block.
        webView?.let {
            it.webChromeClient = webChromeClient
            it.webViewClient = webViewClient
            webSettings = it.settings
        }
        webSettings?.run {
            javaScriptEnabled = true //允许JavaScript操作DOM
            cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
            setSupportZoom(true)        //设置是否能缩放
            builtInZoomControls = true  //启用缩放
        }
    }

    fun getData() {
        // Without a "url" extra the method returns before loading, leaving the page blank.
        val url = intent.getStringExtra("url") ?: return
        val type = intent.getStringExtra("type")
        val is_share = intent.getBooleanExtra("is_share", false)
        webView?.loadUrl(url)
    }

    private fun initView() {
        webView = findViewById(R.id.webview)
        title = findViewById(R.id.tv_title_web)
        back = findViewById(R.id.view_back_web)
        back.setOnClickListener() {
            finish()
        }
        webViewClient = object : WebViewClient() {

            // Only logs; returning the super result lets the WebView load the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading: ${request?.url}")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webChromeClient = object : WebChromeClient() {
            // Shows a non-cancelable dialog with a single button, but confirms the result at once,
            // so the page's script resumes before the user taps it. true: the WebView shows none.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                val context = webView!!.context
                val builder = AlertDialog.Builder(context)
                builder.setMessage(message).setPositiveButton("确定", null)
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.show()
                result?.confirm()
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The qualifier picks the activity's TextView field, because the String parameter
                // named title shadows it here.
                this@WebviewActivity.title.text = title
                super.onReceivedTitle(view, title)
            }
        }

    }

    lateinit var webSettings: WebSettings
    lateinit var webViewClient: WebViewClient
    lateinit var webChromeClient: WebChromeClient

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        webView?.let {
            Log.i(TAG, "是否有上一个页面:" + it.canGoBack())
            // For example, after one link is followed, canGoBack is true and back returns to the
            // first page; on the first page the key falls through to super, which closes the
            // activity.
            if (it.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                it.goBack() // goBack()表示返回webView的上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放webView资源
        webView?.let {
            // Frees the WebView's resources; nulling it afterwards keeps later ?. calls from
            // reaching a destroyed instance.
            it.destroy()
        }
        webView = null
    }

    companion object {
        /**
         * Puts all three extras under the keys that getData reads; type must be given, while
         * is_share defaults to false.
         */
        fun openWebView(activity: Activity, url: String, type: String, is_share: Boolean = false) {
            val intent = Intent(activity, WebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            intent.putExtra("is_share", is_share)
            activity.startActivity(intent)
        }
    }

}
