package com.normetra.app.live.internal.dialog

import app.data.FetchUsersLauncher
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The group settings screen's suspending steps, run from its lifecycle scope (GroupChatSettingJob). */
object ChatSettingDialogs {
    /**
     * Fetches the group's detail again and stores it (FetchUsersLauncher, on the IO dispatcher), then shows the
     * screen's settings; the screen's view model follows the store.
     */
    @JvmStatic
    suspend fun awaitGroupSetting(activity: GroupChatSettingActivity, conversationId: Long) {
        @Suppress("UNCHECKED_CAST")
        val fetch = FetchUsersLauncher(conversationId.toString(), null) as suspend (CoroutineScope) -> Unit
        coroutineScope { fetch(this) }
        GroupChatSettingActivity.refreshSettings(activity)
    }
}
