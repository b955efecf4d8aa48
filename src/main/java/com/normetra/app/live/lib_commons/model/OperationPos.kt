/*
 * Holds a nullable item list, a title and a mutable index.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils

data class OperationPos(
    val items: List<OperationPosItem>?,
    val title: String = AppUtils.unscramble(""),
    var index: Int = 0
)
