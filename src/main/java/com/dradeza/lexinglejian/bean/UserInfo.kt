/*
 * Mutable profile record for one user; sex defaults to "2" when omitted.
 */
package com.dradeza.lexinglejian.bean

data class UserInfo(var birthday: String, var nickname: String ,var original_url: String,var phone_num: String,var sex: String = "2",var thumbnail_url:String,var uid:String)
