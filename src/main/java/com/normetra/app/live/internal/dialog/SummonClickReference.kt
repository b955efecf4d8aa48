/*
 * Click handler for a SummonDialog. It reports a click event carrying the params uid, dismisses
 * the dialog and opens a chat with that uid. When the current activity is a CallActivity, it posts
 * a TextHolder event on the EventBus instead of launching the chat.
 */
package com.normetra.app.live.internal.dialog

import app.events4.EventReporter
import app.events5.EventBus
import chat.ChatScreenType2
import app.main.live.feature.chat.call.CallActivity
import app.chatentry.ChatLauncher
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2

internal class SummonClickReference(private val receiver: SummonDialog) : () -> Unit {
    override fun invoke() {
        val s = AppUtils.unscramble("clcki")
        val s3 = receiver.params?.uid
        // A missing uid is still reported, with a fallback string in its place.
        EventReporter.reportColorEvent(s, s3 ?: AppUtils.unscramble(""))
        receiver.dismissAllowingStateLoss()
        val context = receiver.context
        if (context != null) {
            val s3 = receiver.params?.uid
            // A null or empty uid only logs an error and opens nothing; a null context skips this
            // whole block.
            if (s3 != null && s3.isNotEmpty()) {
                if (ActivityStack.currentActivity is CallActivity) {
                    EventBus.post(TextHolder(AppUtils.unscramble("togpyetlna__pefine_p")))
                } else {
                    ChatLauncher.startChat(context, s3, ChatScreenType2.SummonDialog, null)
                }
                receiver.dismissAllowingStateLoss()
            } else {
                Logger2.instance.e(
                    AppUtils.unscramble("SnoogimmDlua"),
                    AppUtils.unscramble("sfumnlediy e iadt p")
                )
            }
        }
    }
}
