/*
 * Singleton holding app-wide mutable state: login flag, a signal object, cached lists and the
 * latest camera result.
 */
package com.dradeza.lexinglejian.bean

import com.otaliastudios.cameraview.PictureResult

object AppInfo {
    //用户是否登陆
    var isLogin: Boolean = false

     var signal = SignalBean()

    var categoryList: List<CategoryBean>? = null

    var bannerList: List<BannerBean>? = null

    //前景
    var frontList: List<FrontBean>? = null

    /**
     * Null means no picture result is held.
     */
    var pictureResult: PictureResult? = null

    var materialList :List<MaterialBean> ? =null
}
