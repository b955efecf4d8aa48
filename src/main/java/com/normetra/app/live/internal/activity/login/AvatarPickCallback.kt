/*
 * Sends avatar picker events to ComInfoJsImp for one callbackId. Unlike the album callback,
 * onStart already calls gallerySelectAvatar. A cancel goes to imageReturn, and the picked list
 * goes to onGetAvatarResult.
 */
package com.normetra.app.live.internal.activity.login

import app.util3.AppUtils

import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia

class AvatarPickCallback(
    private val callbackId: Int,
    private val imp: ComInfoJsImp
) : LoadCallback<Any?> {

    override fun onStart() {
        imp.gallerySelectAvatar(callbackId)
    }

    override fun onCancel() {
        imp.imageReturn(callbackId, AppUtils.unscramble(""))
    }

    override fun onSuccess(list: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        imp.onGetAvatarResult(list as List<LocalMedia>, callbackId)
    }
}
