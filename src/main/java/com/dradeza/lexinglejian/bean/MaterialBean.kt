/*
 * Pairs an integer material id with its name as immutable values.
 */
package com.dradeza.lexinglejian.bean

data class MaterialBean(val material_id:Int,val material_name:String) {
}
