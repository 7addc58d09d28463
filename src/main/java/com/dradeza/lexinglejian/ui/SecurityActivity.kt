/*
 * Security settings screen: the title bar's back button closes it, and its logout row opens
 * LoginoutActivity. It reports the page to Umeng analytics while it is visible.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.databinding.ActivitySecurityBinding
import com.meldator.lexinglejian.base.BaseActivity
import com.umeng.analytics.MobclickAgent

class SecurityActivity : BaseActivity<ActivitySecurityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_security
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title bar is an included layout, so its back button and title are looked up by id.
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener { finish() }
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text = "安全"
    }

    override fun initData() {
        mDatabind.rlLoginout.setOnClickListener {
            val intent = Intent(this, LoginoutActivity::class.java)
            startActivity(intent)
            // Finishing here drops this screen from the back stack, so leaving the logout screen
            // does not return here.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This page name must match the one passed to onPageEnd in onPause so Umeng records the
        // visit as one page session.
        MobclickAgent.onPageStart("UM_PAGE_SECURITY")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("UM_PAGE_SECURITY")
    }
}
