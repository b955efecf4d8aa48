package com.normetra.app.live.support

import app.util3.AppUtils
import app.util3.Logger2

/** Shared step of the call screens' logs: the scrambled label, unscrambled, then the flag, logged under tag. */
object LogHelpers {
    @JvmStatic
    fun logFlag(label: String, sb: StringBuilder, value: Boolean, logger: Logger2, tag: String) {
        logger.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }
}
