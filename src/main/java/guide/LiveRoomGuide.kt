package guide

import android.app.Activity
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.pending.PendingHolder
import com.normetra.app.live.lib_commons.model.GuideData

/** The guide that invites the user to a live room after a call: shown now, or kept until a screen can show it. */
object LiveRoomGuide {
    /** Shows the guide through the live-room service, over activity (the screen on top). */
    @JvmStatic
    fun show(activity: Activity, guide: GuideData) {
        ChatUtils.getJointService(LiveRoomController::class.java).showGuide(guide)
    }

    /** Keeps the guide for PendingNavigationRunnable, replacing any guide kept before. */
    @JvmStatic
    fun savePending(guide: GuideData) {
        PendingHolder.pendingGuide = guide
    }
}
