package com.normetra.app.live.internal.dialog

import android.app.Activity
import android.view.View
import fragments.HostActivity
import app.base.LayoutDirDialog
import app.chat.compose.ChatUtils
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.search.NewUserInfo
import kotlin.jvm.internal.Ref
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.events4.EventReporter
import app.util3.AppUtils

/**
 * Click handler that reports the click, sets the confirmed flag, dismisses
 * the dialog and enters the user's live room.
 */
internal class LiveRoomEnterClickLambda(
    private val userInfo: NewUserInfo,
    private val confirmedFlag: Ref.BooleanRef,
    private val dialog: LayoutDirDialog,
    activity: HostActivity
) : (View) -> Unit {

    private val activity: Activity = activity

    override fun invoke(p1: View) {
        // Reported first, before the dialog closes; a null uid is replaced by a fallback string.
        EventReporter.reportSubscription(
            AppUtils.unscramble("clcki"),
            userInfo.roomType.toString(),
            userInfo.uid ?: AppUtils.unscramble("")
        )
        // Set before dismiss(), so dismissal handling sharing this flag treats the click as
        // confirmed.
        confirmedFlag.element = true
        dialog.dismiss()
        val config = ChatUtils.getJointService(LiveConfig::class.java)
        val info = UserInfo()
        // A null uid is handed on as null, so no room is started for it.
        info.uid = userInfo.uid
        info.liveId = userInfo.liveId
        config.startLiveRoomActivity(
            activity,
            info,
            AppUtils.unscramble("fm_t_ireeymivonno"),
            userInfo.roomType,
            null, 0, null, null, LiveAuditStatus()
        )
    }
}
