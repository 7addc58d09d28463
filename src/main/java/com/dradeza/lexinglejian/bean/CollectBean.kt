package com.dradeza.lexinglejian.bean

/**
 * 收藏数据
 * @property scenic_id Int
 * @property scenic_front String 朝代元素 {默认：空}
 * @property scenic_material String 美术元素
 * @property scenic_name String 节目名称
 * @property thumbnail_url String 缩略图
 * @property sub_title String 内容释义 {默认：内容释义}
 * @property scenic_author String {默认：空}
 * @property scenic_content String 节目描述 {默认：空}
 */
data class CollectBean(
    val scenic_id: Int,
    val scenic_material: String,
    val scenic_name: String,
    val thumbnail_url: String,
    var scenic_author: String = "",
    val scenic_front: String = "",
    val scenic_content: String = "",
    val sub_title: String = "内容释义"
)
