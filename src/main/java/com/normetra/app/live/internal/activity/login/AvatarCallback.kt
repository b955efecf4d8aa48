/*
 * Hands the result of an image pick back to ComInfoJsImp, tagged with the index this callback was
 * built with.
 */
package com.normetra.app.live.internal.activity.login

import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia
import app.util3.AppUtils

class AvatarCallback(private val index: Int, private val imp: ComInfoJsImp) : LoadCallback<Any?> {
    override fun onStart() {
    }

    override fun onCancel() {
        // A cancel still answers the request, sending imageReturn a fixed unscrambled value.
        imp.imageReturn(index, AppUtils.unscramble(""))
    }

    override fun onSuccess(t: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        imp.onGetAvatarResult(t as List<LocalMedia>, index)
    }

}
