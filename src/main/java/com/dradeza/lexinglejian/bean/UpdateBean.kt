package com.dradeza.lexinglejian.bean

//更新bean
data class UpdateBean(val fix_content: String,val version: Int,val version_name:String)
