/*
 * Callback taking a link String that ignores it and starts an OfflineResourceWorker download for
 * fid under RankType.GroupChatSetting, passing the activity.
 */
package com.normetra.app.live.internal.activity

import app.offline.resource.OfflineResourceWorker
import app.diagnostics.RankType

class OpenGroupChatSettingCallback(
    private val activity: GroupChatSettingActivity,
    private val fid: String
) : (String) -> Unit {

    override fun invoke(link: String) {
        OfflineResourceWorker.launchDownload(
            activity,
            fid,
            RankType.GroupChatSetting
        )
    }
}
