package com.normetra.app.live.helpers

import app.util3.AppUtils

/** A text made of a scrambled label, a value and a scrambled tail, the labels unscrambled (LiveStatusActivity). */
object TextHelper {
    @JvmStatic
    fun compose(label: String, value: String?, tail: String): String =
        StringBuilder().append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail)).toString()
}
