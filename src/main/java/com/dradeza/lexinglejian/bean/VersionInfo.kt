/*
 * Immutable version and client details that Gson maps from the JSON keys named in each
 * SerializedName annotation.
 */
package com.dradeza.lexinglejian.bean

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    //版本代码
    @SerializedName("apk_version")
    val version_code: Int,
    //渠道号
    @SerializedName("download_channel")
    val channel: String,
    @SerializedName("lexing-ua-platform")
    val platform: String,
    //用户uuid
    @SerializedName("lexing_ua_uuid")
    val uuid: String,
    //版本号
    @SerializedName("apk_version_name")
    val version_name:String
)
