package com.normetra.app.live.internal.activity.login

import callbacks.LoadCallback
import app.util3.AppUtils

/**
 * Reports back to the page by index on success or cancellation; onStart does nothing.
 */
class AvatarCallback(private val index: Int, private val imp: ComInfoJsImp) : LoadCallback<List<String>> {
    override fun onStart() {
    }

    override fun onCancel() {
        // Cancellation still sends a result for this index, so the request gets an answer.
        imp.imageReturn(index, AppUtils.unscramble(""))
    }

    override fun onSuccess(t: List<String>) {
        imp.onGetAvatarResult(t, index)
    }

}
