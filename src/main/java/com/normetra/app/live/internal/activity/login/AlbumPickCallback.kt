package com.normetra.app.live.internal.activity.login

import app.util3.AppUtils

import callbacks.LoadCallback

class AlbumPickCallback(
    private val callbackId: Int,
    private val imp: ComInfoJsImp
) : LoadCallback {

    override fun onStart() {
    }

    /**
     * Cancelling still answers callbackId, so the caller always gets a reply.
     */
    override fun onCancel() {
        imp.imageReturn(callbackId, AppUtils.unscramble(""))
    }

    override fun onSuccess(list: List<*>) {
        imp.onGetAlbumResult(list, callbackId)
    }
}
