package com.example.travelbasic.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.lexinglejian.ext.dismissLoadingExt
import com.dradeza.lexinglejian.ext.showLoadingExt
import java.lang.reflect.ParameterizedType

/**
 * Activity with a data-bound layout and a view model of the class given as the first type
 * argument of the subclass.
 */
abstract class BaseVDActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model must exist before initView, because subclasses use both there.
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        mViewModel = ViewModelProvider(this).get(vmClass as Class<VM>)
        mViewModel.loadingChange.observe(this) {
            if (it == null) dismissLoadingExt() else showLoadingExt(it)
        }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    open fun createObserver() {}
    open fun initData() {}
}
