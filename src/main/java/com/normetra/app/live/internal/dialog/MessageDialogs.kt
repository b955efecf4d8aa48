package com.normetra.app.live.internal.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * A plain message dialog (ClickActions kind 3, once the permissions are granted): the text of
 * [messageRes] under [title], when one is given, with an OK button that closes it. [onMessage] is
 * the chat-message callback of a dialog that carries a message; a text-only dialog carries none, so
 * it is kept with the dialog and not called.
 */
object MessageDialogs {

    fun show(activity: Activity, messageRes: Int, title: CharSequence?, onMessage: (IMMessage) -> Unit): Dialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .create()
        dialog.show()
        return dialog
    }
}
