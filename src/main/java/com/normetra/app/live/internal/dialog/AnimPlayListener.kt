package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import com.normetra.app.live.lib_commons.widget.AnimEffectView

/**
 * Follows an effect dialog's animation: the loading spinner shows while the effect loads, and the
 * dialog closes once the effect has played or failed.
 */
class AnimPlayListener(
    private val loading: ProgressBar,
    private val effectView: AnimEffectView,
    private val dialog: Dialog,
) : AnimEffectView.AnimListener {
    override fun onReady() {
        loading.visibility = View.GONE
        effectView.visibility = View.VISIBLE
    }

    override fun onStopped() {
        dialog.dismiss()
    }

    override fun onError() {
        loading.visibility = View.GONE
        dialog.dismiss()
    }

    override fun onLoading() {
        loading.visibility = View.VISIBLE
    }
}
