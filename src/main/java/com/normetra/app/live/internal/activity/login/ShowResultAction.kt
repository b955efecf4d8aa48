/*
 * Each invoke copies url to the clipboard, shows a short toast from a string resource, and then
 * reports an interaction event, always in that order. The action takes no arguments, so it can be
 * passed anywhere a () -> Unit is expected.
 */
package com.normetra.app.live.internal.activity.login

import androidx.appcompat.app.AppCompatActivity

import app.events4.EventReporter

import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ClipboardUtil
import app.util3.ToastUtils

class ShowResultAction(
    private val activity: AppCompatActivity,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        ClipboardUtil.copyToClipboard(activity, url)
        ToastUtils.showShort(AppResources.getAppString(com.normetra.app.live.R.string.scf))
        EventReporter.reportInteraction(AppUtils.unscramble("clcki"), AppResources.getAppString(com.normetra.app.live.R.string.tx2))
    }
}
