/*
 * Reports an upload outcome to imp.commonReturn for callbackId after logging the success flag. On
 * success it returns the attach URL, with fallbacks when no URL is available.
 */
package com.normetra.app.live.internal.activity.login

import app.camera.dispatch.FieldAppender

import app.dranotix.VideoUploadFragment

import org.apache.commons.lang3.StringUtils

import app.util3.AppUtils

import com.normetra.app.live.lib_commons.model.ContentAttach

class UploadUrlCallback(
    private val callbackId: Int,
    private val imp: ComInfoJsImp
) : VideoUploadFragment.AttachResultListener {

    override fun onResult(success: Boolean, attach: ContentAttach?) {
        val tag = AppUtils.unscramble("CfmnpJImoIos")
        FieldAppender.appendAndLog("oilnhds=pniUaFo", StringBuilder(), success, tag)

        if (!success) {
            imp.commonReturn(callbackId, AppUtils.unscramble(""), true)
        } else {
            // A null attach or a null url falls back to the unscramble result of the empty
            // literal.
            val value = attach?.url ?: AppUtils.unscramble("")
            // An empty resolved value is replaced by the unscramble result of a separate literal,
            // so success without a URL is still returned as a distinct value.
            imp.commonReturn(
                callbackId,
                if (StringUtils.isEmpty(value)) AppUtils.unscramble("0") else value,
                true
            )
        }
    }
}
