package com.dradeza.lexinglejian.json

/**
 * @property stay_time String 地图界面停留时间
 * @property user_location_name String 用户所在地定位城市
 */
data class MapStayTimeJson(
    val stay_time: String,
    val user_location_name: String
)
