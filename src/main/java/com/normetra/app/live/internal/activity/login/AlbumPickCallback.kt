/*
 * Forwards album picker results to ComInfoJsImp under one callbackId. A cancel goes to
 * imageReturn, a selection goes to onGetAlbumResult, and onStart does nothing.
 */
package com.normetra.app.live.internal.activity.login

import app.util3.AppUtils

import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia

class AlbumPickCallback(
    private val callbackId: Int,
    private val imp: ComInfoJsImp
) : LoadCallback<Any?> {

    override fun onStart() {
    }

    override fun onCancel() {
        imp.imageReturn(callbackId, AppUtils.unscramble(""))
    }

    override fun onSuccess(list: List<Any?>) {
        // The cast is unchecked, so a wrong element type fails only when the receiver reads it.
        @Suppress("UNCHECKED_CAST")
        imp.onGetAlbumResult(list as List<LocalMedia>, callbackId)
    }
}
