/*
 * Selectable rating score whose listener fires on every isSelect assignment, even unchanged ones.
 */
package com.normetra.app.live.lib_commons.model

data class RatingInfo(
    val score:Double = 0.0,
){
    var onChanged:((String)->Unit)? = null
    var isSelect = false
    set(value) {
        field = value
        onChanged?.invoke("ieeSltsc")
    }
}
