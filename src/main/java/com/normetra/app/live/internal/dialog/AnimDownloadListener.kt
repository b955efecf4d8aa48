package com.normetra.app.live.internal.dialog

import app.util3.Logger2
import com.normetra.app.live.lib_commons.widget.AnimEffectView

/** Logs the download of an effect dialog's animation. */
class AnimDownloadListener : AnimEffectView.DownloadListener {
    override fun onStart() {
        Logger2.d(TAG, "effect download started")
    }

    override fun onDownloaded(success: Boolean) {
        Logger2.d(TAG, "effect downloaded: $success")
    }

    private companion object {
        const val TAG = "AnimDownloadListener"
    }
}
