/*
 * Turns an upload attach result into one commonReturn call for callbackId, after first logging the
 * success flag. The attach argument is never read, so imp learns only whether the upload
 * succeeded.
 */
package com.normetra.app.live.internal.activity.login

import app.camera.dispatch.FieldAppender

import app.dranotix.VideoUploadFragment

import app.util3.AppUtils

import com.normetra.app.live.lib_commons.model.ContentAttach

class UploadResultCallback(
    private val callbackId: Int,
    private val imp: ComInfoJsImp
) : VideoUploadFragment.AttachResultListener {

    override fun onResult(success: Boolean, attach: ContentAttach?) {
        val tag = AppUtils.unscramble("CfmnpJImoIos")
        FieldAppender.appendAndLog("oilnhds=pniUaFo", StringBuilder(), success, tag)

        // Both branches pass true as the third argument; only the returned value differs.
        if (!success) {
            imp.commonReturn(callbackId, AppUtils.unscramble(""), true)
        } else {
            imp.commonReturn(callbackId, AppUtils.unscramble("1"), true)
        }
    }
}
