package com.normetra.app.live.internal.dialog

import app.live.notify3.CustomNotificationObserver
import app.util3.ActivityStack

/** Shows a dialog whose text the server sent (a CustomizeDialog notification) over the top screen. */
object TabType {
    /** With no screen on top nothing is shown; otherwise the observer's user-type dialog shows the text. */
    @JvmStatic
    fun show(content: String) {
        val activity = ActivityStack.findTopActivity() ?: return
        CustomNotificationObserver.showDialog(content, activity)
    }
}
