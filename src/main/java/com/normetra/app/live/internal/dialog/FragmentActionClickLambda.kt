/*
 * Binds an activity, a popup message and its dialog into a click function that opens the message's
 * link, then closes the dialog.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.LayoutDirDialog
import app.protocol.PopupMessage
import router.OpenDeepLink

/**
 * Opens the message's deep link and dismisses the dialog.
 */
internal class FragmentActionClickLambda(
    private val activity: FragmentActivity,
    private val source: PopupMessage,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The activity, not the clicked view's context, is handed to the deep link opener.
        OpenDeepLink.open(activity, source.deeplink)
        dialog.dismiss()
    }
}
