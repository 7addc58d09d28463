/*
 * Base for data-bound fragments. onCreateView inflates the binding. onViewCreated then resolves
 * the view model from the subclass's type argument, links its loadingChange to the loading dialog,
 * and calls initView and createObserver in that order. onResume schedules lazyLoadData on the main
 * looper once per fragment instance.
 */
package com.meldator.lexinglejian.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.lexinglejian.ext.dismissLoadingExt
import com.dradeza.lexinglejian.ext.showLoadingExt
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a data-bound layout and a view model of the class given as the first type
 * argument of the subclass. initData is left to the subclass; lazyLoadData runs once, lazyLoadTime
 * ms after the first onResume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    private var isFirstResume = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Binding expressions that observe LiveData follow this fragment's lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the direct superclass's type arguments. For example, class A :
        // BaseFragment<MyViewModel, MyBinding>() yields MyViewModel. Putting another subclass
        // level in between changes what genericSuperclass returns.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the activity.
        mViewModel = ViewModelProvider(this).get(vmClass as Class<VM>)
        // A null value hides the loading dialog; any other value is passed to showLoadingExt.
        mViewModel.loadingChange.observe(this) {
            if (it == null) dismissLoadingExt() else showLoadingExt(it)
        }
        // initView runs first, so observers set up in createObserver can update views that already
        // exist.
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the instance, so returning to the foreground does not reload. A
        // recreated fragment starts with the flag true and loads again.
        if (isFirstResume) {
            isFirstResume = false
            // The delay comes from lazyLoadTime, 300 ms unless a subclass overrides it.
            Handler(Looper.getMainLooper()).postDelayed({ lazyLoadData() }, lazyLoadTime())
        }
    }

    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    open fun createObserver() {}
    open fun initData() {}
    open fun lazyLoadTime(): Long = 300
    open fun lazyLoadData() {}
}
