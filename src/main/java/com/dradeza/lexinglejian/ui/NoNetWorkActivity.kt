/*
 * A screen whose single button lets the user leave only when a network connection is reported.
 * isAvailable is reset in onCreate and rewritten by each tap's worker thread, so it reflects only
 * the latest check.
 */
package com.dradeza.lexinglejian.ui

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradeza.lexinglejian.R

class NoNetWorkActivity : AppCompatActivity() {

    lateinit var tv : TextView

    var isAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
        // Light status bar mode, set with a true flag for this screen.
        BarUtils.setStatusBarLightMode(this,true)
        isAvailable = false
        tv = findViewById(R.id.btn_no_net)
        tv.setOnClickListener {
            Log.d("TAG", "onCreate: click")
            // Connectivity is checked off the main thread on each tap. If connected, the screen
            // finishes; otherwise the toast asks for a connection.
            Thread{
                Log.d("TAG", "onCreate:${Thread.currentThread().name}")
                isAvailable = NetworkUtils.isConnected()
                if (isAvailable) {
                    finish()
                }
                if (!isAvailable) ToastUtils.showShort("请连接网络..")
            }.start()
        }
    }
}
