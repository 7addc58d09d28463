/*
 * Offers the user a bottom popup of installed map apps and hands a location to the chosen one
 * through its own URI scheme. showInstallMap resets the shared mapApps list to three fixed
 * candidates. It keeps those that isNavigationApk finds installed, loads their icons and shows
 * them in CustomBottomMapPopup via XPopup. A tap maps the entry's display name to a NavType, and
 * goToNavigation builds the matching URI and starts an Intent for it. When no candidate is
 * installed, a toast is shown instead.
 */
package com.dradeza.lexinglejian.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.dradeza.lexinglejian.adapter.MapPopAdapter
import com.dradeza.lexinglejian.bean.NavAppBean
import com.dradeza.lexinglejian.view.CustomBottomMapPopup

object NavigationUtil {

    /**
     * Object-level state that is cleared and refilled on every showInstallMap call. Its NavAppBean
     * objects get isInstall and icon set in place.
     */
    var mapApps = mutableListOf<NavAppBean>()

    fun showInstallMap(activity: Activity, lat: String, lon: String, name: String) {
        mapApps.clear()
        mapApps.add(NavAppBean("高德导航", "com.autonavi.minimap"))
        mapApps.add(NavAppBean("腾讯导航", "com.tencent.map"))
        mapApps.add(NavAppBean("百度导航", "com.baidu.BaiduMap"))

        // Holds only the installed candidates, in the order they were added. The popup's click
        // position indexes this list, not mapApps.
        val apps = mutableListOf<NavAppBean>()
        for (app in mapApps) {
            val packageInfo = isNavigationApk(activity, app.pakname)
            if (packageInfo != null) {
                app.isInstall = true
                app.icon = packageInfo.applicationInfo.loadIcon(activity.packageManager)
                apps.add(app)
            }
        }


        if (apps.size > 0) {
            // When the navigation bar has room, the negated bar height is used to shift the popup
            // up above the bar. Otherwise the popup is shown without an offset. Both branches use
            // the same click handling.
            val offsetValue = -NavigationBarUtil.getNavigationBarHeightIfRoom(activity)
            if (offsetValue < 0) {
                XPopup.Builder(activity).offsetY(offsetValue)
                    .asCustom(CustomBottomMapPopup(activity, apps, object : MapPopAdapter.OnMapClickLisenter {
                        override fun onClick(pos: Int) {
                            // Dispatch is by display-name string, so these labels must match the
                            // ones added above exactly. Any other name falls back to
                            // NavType.GAODE.
                            when (apps[pos].name) {
                                "高德导航" -> {
                                    goToNavigation(activity,lat, lon, NavType.GAODE,name)
                                }
                                "腾讯导航" -> {
                                    goToNavigation(activity,lat, lon, NavType.TENCENT,name)
                                }
                                "百度导航" -> {
                                    goToNavigation(activity,lat, lon, NavType.BAIDU,name)
                                }
                                else -> {
                                    goToNavigation(activity,lat, lon, NavType.GAODE,name)
                                }
                            }
                        }

                    })).show()
            } else {
                XPopup.Builder(activity)
                    .asCustom(CustomBottomMapPopup(activity, apps, object : MapPopAdapter.OnMapClickLisenter {
                        override fun onClick(pos: Int) {
                            when (apps[pos].name) {
                                "高德导航" -> {
                                    goToNavigation(activity,lat, lon, NavType.GAODE,name)
                                }
                                "腾讯导航" -> {
                                    goToNavigation(activity,lat, lon, NavType.TENCENT,name)
                                }
                                "百度导航" -> {
                                    goToNavigation(activity,lat, lon, NavType.BAIDU,name)
                                }
                                else -> {
                                    goToNavigation(activity,lat, lon, NavType.GAODE,name)
                                }
                            }
                        }

                    })).show()
            }
        } else {
            ToastUtils.showLong("请先安装导航软件")
        }
    }

    /**
     * Only name is URL-encoded; lat and lon are inserted as given. The Intent carries just the
     * data URI, so startActivity throws ActivityNotFoundException if no installed app handles the
     * scheme. The BAIDU URI declares coord_type=gcj02 for its coordinates.
     */
    fun goToNavigation(context: Context, lat: String, lon: String, type: NavType, name:String) {
        when (type) {
            NavType.GAODE -> {
                //高德
                val uri =
                    Uri.parse("androidamap://viewMap?sourceApplication=lexinglejian&poiname=${Uri.encode(name)}&lat=$lat&lon=$lon&dev=0")
                val intent = Intent()
                intent.data = uri
                context.startActivity(intent)
            }
            NavType.TENCENT -> {
                //腾讯
                val uri =
                    Uri.parse("qqmap://map/marker/?marker=coord:$lat,$lon;title:${Uri.encode(name)}&referer=dradeza")
                val intent = Intent()
                intent.data = uri
                context.startActivity(intent)
            }
            NavType.BAIDU -> {
                //百度
                val uri =
                    Uri.parse("baidumap://map/marker?location=$lat,$lon&coord_type=gcj02&title=${Uri.encode(name)}&src=com.dradeza.lexinglejian")
                val intent = Intent()
                intent.data = uri
                context.startActivity(intent)
            }
        }
    }

    /**
     * 判断是否安装了目标应用
     *
     * @param packagename 包名
     */
    fun isNavigationApk(activity: Activity, packagename: String): PackageInfo? {
        // Scans the installed package list linearly and returns the entry whose packageName
        // matches exactly. It returns null when there is no match or when the scan throws.
        val packageManager = activity.packageManager
        val packageInfos = packageManager.getInstalledPackages(0)
        try {
            val size = packageInfos.size
            if (size > 0) {
                for (i in 0 until size) {
                    val pn = packageInfos[i]
                    if (pn.packageName == packagename) {
                        return pn
                    }
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * The three targets; the when in goToNavigation covers each of them.
     */
    enum class NavType {
        GAODE, TENCENT, BAIDU
    }

}
