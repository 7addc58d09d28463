/*
 * Hosts a two-page screen: a NoScrollViewPager holding a home fragment and a mine fragment, linked
 * to a JPTabBar at the bottom whose middle view opens Camera2Activity. onCreate must call initView
 * before initTabbar, because initTabbar relies on the viewpager, tabbar and middleView that
 * initView looks up. An IWXAPI instance is then created and registered with APP_ID. Permission
 * results reaching the activity are passed on to each fragment in the support fragment manager.
 */
package com.meldator.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.travelofficial.fragment.HomeFragment
import com.jpeng.jptabbar.JPTabBar
import com.jpeng.jptabbar.anno.NorIcons
import com.jpeng.jptabbar.anno.SeleIcons
import com.jpeng.jptabbar.anno.Titles
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.camera.Camera2Activity
import com.dradeza.lexinglejian.constance.APP_ID
import com.dradeza.lexinglejian.view.NoScrollViewPager
import com.meldator.lexinglejian.adapter.PagerAdapter
import com.meldator.lexinglejian.fragment.MineFragment
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MainActivity : AppCompatActivity() {
    private var viewpager: NoScrollViewPager? = null
    private var tabbar: JPTabBar? = null
    private var middleView: View? = null
    private var adapter: PagerAdapter? = null
    /**
     * Stays null until onCreate creates it.
     */
    var api: IWXAPI? = null

    /**
     * These annotated arrays describe the tabs by index: entry 0 is the home tab and entry 1 the
     * mine tab, matching the order in which initTabbar adds the fragments.
     */
    @Titles
    var titles: Array<String> = arrayOf("首頁", "我的")

    @SeleIcons
    var seleIcons: IntArray = intArrayOf(R.mipmap.icon_home_black, R.mipmap.icon_mine_black)

    @NorIcons
    var norIcons: IntArray = intArrayOf(R.mipmap.icon_home, R.mipmap.icon_mine)


    private lateinit var fragmentManager: FragmentManager
    var fragments: ArrayList<Fragment> = ArrayList()
    var views: ArrayList<View> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
        initTabbar()
        api = WXAPIFactory.createWXAPI(this, APP_ID, false)
        api?.registerApp(APP_ID)
    }

    private fun initTabbar() {
        val homeFragment = HomeFragment()
        val mineFragment = MineFragment()

        fragments.add(homeFragment)  //首頁
        fragments.add(mineFragment)  //我的


        fragmentManager =supportFragmentManager
        // If the tab bar has no middle view, the safe call skips this and no camera entry exists.
        middleView?.setOnClickListener {
            startActivity(Intent(this,Camera2Activity::class.java))
        }
        tabbar?.run {
            this.apply {
                setTabMargin(4)
            }
        }
        // The adapter is attached to the pager before setContainer, so the tab bar is linked to a
        // pager that already has its two pages.
        adapter = PagerAdapter(fragmentManager, fragments)
        viewpager?.adapter = adapter
        tabbar?.setContainer(viewpager)

    }

    private fun initView() {
        viewpager = findViewById(R.id.viewpager)
        tabbar = findViewById(R.id.bottom_nav)
        // The !! throws if activity_main has no bottom_nav view.
        middleView = tabbar!!.middleView

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only fragments currently known to the support fragment manager receive the result; null
        // entries are skipped.
        val fragmentList = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            if (fragment == null) {
                continue
            }
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
