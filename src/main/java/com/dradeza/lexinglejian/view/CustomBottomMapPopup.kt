/*
 * A bottom sheet that lists NavAppBean entries in a horizontal RecyclerView through MapPopAdapter.
 * Taps are forwarded to the supplied OnMapClickLisenter. The list and listener are stored at
 * construction and handed to the adapter in onCreate.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.MapPopAdapter
import com.dradeza.lexinglejian.bean.NavAppBean

class CustomBottomMapPopup constructor(context:Context,datas:List<NavAppBean>,lisenter: MapPopAdapter.OnMapClickLisenter):BottomPopupView(context) {

    var datas:List<NavAppBean>?=null
    lateinit var recycler: RecyclerView
    /**
     * The adapter exists before onCreate, but it receives its listener and data only in onCreate.
     */
    var adapter:MapPopAdapter=MapPopAdapter()
    lateinit var lisenter: MapPopAdapter.OnMapClickLisenter

    init{

        this.datas=datas
        this.lisenter=lisenter
    }

    override fun onCreate() {
        super.onCreate()
        // If datas is null, recycler is never assigned and the sheet stays empty.
        datas?.let {
            recycler=findViewById(R.id.recycler_bottom_map)
            // The listener is set before the data, so rows bound from setData already carry it.
            adapter.setMapClick(lisenter)
            adapter.setData(it)
            var manager= LinearLayoutManager(context)
            manager.orientation=LinearLayoutManager.HORIZONTAL
            recycler.layoutManager=manager
            recycler.adapter=adapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_map
    }
}
