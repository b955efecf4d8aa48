package com.normetra.app.live.internal.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * A group chat's settings screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class GroupChatSettingActivity : AppCompatActivity() {
    companion object {
        /** Read by the decompiled callers (ClickActionListener) only to load this class. */
        const val pageMode = 0
    }
}
