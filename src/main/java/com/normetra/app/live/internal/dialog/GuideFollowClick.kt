/*
 * Follow click on a guide dialog: it reports the click with the guide's room type and owner uid,
 * sets the shared followed flag and dismisses the dialog. It then opens the live room activity for
 * that owner. The flag is set before dismiss, so code that reads it once the dialog closes sees
 * true.
 */
package com.normetra.app.live.internal.dialog

import android.app.Activity
import android.view.View
import com.normetra.app.live.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.events4.EventReporter
import app.chat.compose.ChatUtils
import app.base.LayoutDirDialog
import util.unscramble

class GuideFollowClick(
    private val guide: GuideData,
    private val followedRef: Ref.BooleanRef,
    private val dialog: LayoutDirDialog,
    private val activity: Activity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        EventReporter.reportSubscription("clcki".unscramble(), guide.roomType.toString(), guide.ownerUid)
        followedRef.element = true
        dialog.dismiss()
        // The owner uid goes in as a one-element list; the other arguments are zero, nulls and a
        // new LiveAuditStatus.
        ChatUtils.getJointService(LiveConfig::class.java).startLiveRoomActivity(
            activity,
            null,
            "fieirvnyim_tnci_amto".unscramble(),
            guide.roomType,
            arrayListOf(guide.ownerUid),
            0, null, null, LiveAuditStatus()
        )
    }
}
