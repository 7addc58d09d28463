/*
 * Shows a wheel of category names taken from AppInfo.categoryList. When the button is pressed, it
 * opens CreateScene with the chosen category as scene_type and closes itself. initView styles the
 * wheel, fills it and wires the listeners. A later category result from the view model refills the
 * list and replaces the adapter. A failed result shows a toast and closes the page.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.example.travelbasic.base.BaseVDActivity
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.databinding.ActivityChosePageBinding
import com.dradeza.lexinglejian.viewmodel.RequesSplashViewModel

/*
    选择页面
        选择想要创建的内容类型
 */
class ChosePage : BaseVDActivity<RequesSplashViewModel, ActivityChosePageBinding>() {

    var list: MutableList<String>? = null
    /**
     * The 1-based position of the selected wheel item. It stays 1, the first item, until the user
     * scrolls.
     */
    var type: Int = 1
    override fun layoutId(): Int {
        return R.layout.activity_chose_page
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        setTitle()
        val chose_tab = mutableListOf<String>("牌匾","对联", "碑文", "其它")
        // Must be assigned before setData and initlisenter run, because both read the lateinit
        // wheel.
        wheel = findViewById<WheelView>(R.id.wheel2)
        wheel.let {
            it.setCyclic(false)// 禁止循环
            it.setItemsVisibleCount(4)
            it.setTextColorCenter(Color.parseColor("#ED584A")) //--中间文字颜色
            it.setTextSize(20.0f)
            it.setLineSpacingMultiplier(3.0f)   // 间距
        }

        setData()
        initlisenter()
    }

    fun setData() {
        list = ArrayList<String>()
        // The !! makes this throw if the category list has not been loaded yet.
        for (bean in AppInfo.categoryList!!) {
            list?.add(bean.category_name)
        }
        // Each call installs a fresh adapter that reads the list field live, so it shows the list
        // rebuilt just above.
        wheel.adapter = object : WheelAdapter<String> {
            /**
             * 获取条目的个数
             */
            override fun getItemsCount(): Int {
                return list?.size ?: 0
            }

            /**
             * 根据下标返回条目对象
             */
            override fun getItem(index: Int): String {
                return list?.get(index) ?: ""
            }

            /**
             * 根据指定条目对象，返回下标
             */
            override fun indexOf(o: String): Int {
                // A name that is not found gives -1 from indexOf. The 0 applies only when the list
                // itself is null.
                return list?.indexOf(o) ?: 0
            }
        }
    }

    override fun createObserver() {
        // 观察获取分类列表数据状态
        mViewModel.categoryResult.observe(this) {
            parseState(
                it, { categorys ->
                    AppInfo.categoryList = categorys
                    setData()
                }, {
                    ToastUtils.showLong("请求列表失败..")
                    finish()
                }
            )
        }
    }

    lateinit var btnCreate: AppCompatButton

    /**
     * 初始化监听
     */
    fun initlisenter() {
        wheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Converts the 0-based wheel index to the 1-based type. For example, index 2 gives
                // type 3.
                type = index + 1

                Log.d("TAG", "onItemSelected: " + type)
            }
        })
        mDatabind.btnCreateChose.setOnClickListener {
            val intent = Intent(this, CreateScene::class.java)
            // The type is sent as a String extra, so the receiver must read it as a string.
            intent.putExtra("scene_type", type.toString());
            startActivity(intent)
            finish()
        }
    }

    lateinit var wheel: WheelView

    private fun setTitle() {
        findViewById<ConstraintLayout>(R.id.titlebar).findViewById<TextView>(R.id.tv_title_titlebar)
            .setText("选择想要创建的内容")
        findViewById<ConstraintLayout>(R.id.titlebar).findViewById<View>(R.id.view_back_titlebar)
            .setOnClickListener { finish() }
    }
}
