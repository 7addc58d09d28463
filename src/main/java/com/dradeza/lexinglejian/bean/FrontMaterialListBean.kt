/*
 * Bundles FrontBean entries together with MaterialBean entries in two lists.
 */
package com.dradeza.lexinglejian.bean

data class FrontMaterialListBean(
    val front: List<FrontBean>,
    val material: List<MaterialBean>
)
