/*
 * Base activity that inflates layoutId through data binding and ties the binding to this
 * activity's lifecycle, then calls initView and initData in that order, so subclasses can use
 * mDatabind from initView onward.
 */
package com.meldator.lexinglejian.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract  class  BaseActivity<DB : ViewDataBinding> :AppCompatActivity() {
    lateinit var mDatabind:DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind=DataBindingUtil.setContentView(this,layoutId())
        mDatabind.lifecycleOwner=this
        initView(savedInstanceState)
        initData()
    }
    abstract fun  layoutId():Int
    abstract fun  initView(savedInstanceState:Bundle?)
    abstract fun initData()
}
