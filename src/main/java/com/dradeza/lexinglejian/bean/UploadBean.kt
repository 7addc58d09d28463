/*
 * Immutable record of one upload's creation time, preview image, name, status and reason.
 */
package com.dradeza.lexinglejian.bean

data class UploadBean(val create_time: Double, val pre_photo: String, val name: String, val status: Int,
                      val scenic_passed_reason:String)
