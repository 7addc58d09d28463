/*
 * A bottom sheet that shows one NearSceneBean as a thumbnail loaded with Glide, a name and a
 * location line. It offers two separate click callbacks, one for the image button and one for the
 * left layout. The bean can come from the constructor or from setData, but it is read into the
 * views only in onCreate. A later setData changes what the callbacks receive, not what is
 * displayed.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.NearSceneBean

class CustomBottomLocalPopup constructor(context:Context,datas: NearSceneBean):BottomPopupView(context) {

    /**
     * The bean stays nullable so that onCreate can skip binding, and leave both click areas inert,
     * when it is null.
     */
    var datas:NearSceneBean?=null
    lateinit var imag: ImageView
    lateinit var name: TextView
    lateinit var snip: TextView
    lateinit var imagBtn:ImageView
    lateinit var constrait: ConstraintLayout
    /**
     * Both listeners are optional, and a tap with no listener set does nothing.
     */
    var lisenter:OnLocalClickLisenter?=null
    var textLisenter:OnTextClickLisenter?=null

    init {
        this.datas=datas
    }

    fun setOnLocalClickLisenter(lisenter:OnLocalClickLisenter){
        this.lisenter=lisenter
    }

    fun setOnTextClickLisenter(lisenter:OnTextClickLisenter){
        this.textLisenter=lisenter
    }

    fun setData(datas: NearSceneBean){
        this.datas=datas
    }

    override fun onCreate() {
        super.onCreate()
        imag=findViewById(R.id.imag_bottom_local)
        name=findViewById(R.id.tv_name_bottom_local)
        snip=findViewById(R.id.tv_snip_bottom_local)
        imagBtn=findViewById(R.id.imag_btn_bottom_local)
        constrait=findViewById(R.id.cl_left)
        datas?.let {
            Glide.with(context).load(it.thumbnail_photo).into(imag)
            name.setText(it.scenery_name)
            snip.setText(it.scenery_location_name)
            imagBtn.setOnClickListener {
                // datas is read when the click happens, so this passes the most recently set bean.
                lisenter?.onClick(datas!!)
            }
            constrait.setOnClickListener {
                textLisenter?.onClick(datas!!)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_locale
    }

    /**
     * Both interfaces give onClick an empty default body, so implementers need not override it.
     */
    interface OnLocalClickLisenter{
        fun onClick(datas: NearSceneBean){}
    }
    interface OnTextClickLisenter{
        fun onClick(datas: NearSceneBean){}
    }
}
