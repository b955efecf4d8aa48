package com.normetra.app.live.internal.dialog

import app.util3.ToastUtils
import com.normetra.app.live.R
import java.util.Collections

/**
 * Where DialogRequestHelper reports each request's outcome: a failure shows the generic failure
 * toast; handledIds keeps the message ids whose tracked request succeeded.
 */
object RequestResultNotifier {
    @JvmField
    val handledIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    @JvmStatic
    fun notifyResult(success: Boolean) {
        if (!success) {
            ToastUtils.showShortRes(R.string.tmm)
        }
    }
}
