/*
 * Carries the signed-in user's session tokens and profile fields together with app version,
 * channel and platform details, mapped to JSON through Gson annotations.
 */
package com.dradeza.lexinglejian.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so renaming a property keeps the JSON key;
 * since every parameter has a default, Kotlin generates a no-argument constructor for Gson.
 */
data class AppInfoBean(

    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("version_code")
    var version_code: Int = 0,
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("platform")
    var platform: String = "",
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("version_name")
    var version_name: String = "",
    @SerializedName("accessToken")
    var accessToken: String = "",
    @SerializedName("refreshToken")
    var refreshToken: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("birthday")
    var birthday: Long = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("original_url")
    var original_url: String = "",
    @SerializedName("sex")
    var sex: Int = 2,
    @SerializedName("thumbnail_url")
    var thumbnail_url: String = "",
    @SerializedName("uid")
    var uid: String = "",
)
