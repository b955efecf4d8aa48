/*
 * Lifecycle callbacks for a guide dialog. Pausing sets a flag. Resuming either resends the pending
 * guide event or dismisses the dialog, depending on service, call and picture-in-picture state.
 * Stopping schedules a delayed view refresh. Nothing clears paused, so once one pause has
 * happened, every later resume without autoShow can take the resend path. pendingGuide is a shared
 * reference that is read at resume time, so the callback sent is whichever one another holder last
 * stored there. onCreate, onStart and onDestroy do nothing.
 */
package com.normetra.app.live.internal.dialog

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import app.base.LayoutDirDialog
import app.base.LifecycleCallbacks
import app.diagnostics.CallStateHolder
import app.live.room3.PictureInPictureUtils
import app.live.rtc.RtcManager
import app.live.support.LiveRoomService
import app.monitor.ResultCallback
import app.tasks.GuideUpdateRunnable
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref

internal class GuideLifecycleObserver(
    private val guide: GuideData,
    private val dialog: LayoutDirDialog,
    private val autoShow: Boolean,
    private val pendingGuide: Ref.ObjectRef<ResultCallback?>,
    private val avatarView: ImageView,
    private val cardView: CardView,
    private val iconView: ImageView,
    private val bottomCardView: CardView
) : LifecycleCallbacks {

    /**
     * Becomes true on the first pause and stays true.
     */
    private var paused = false

    override fun onCreate() {}
    override fun onStart() {}

    override fun onResume() {
        // Party rooms skip all resume handling, including the dismiss branch.
        if (guide.isPartyRoom) return
        if (!LiveRoomService.isServiceReady() &&
            !CallStateHolder.getInstance().isActive() &&
            !PictureInPictureUtils.isPipBlocked()
        ) {
            // Service not ready, no call active and PiP not blocked
            if (paused && !autoShow) {
                // Resets RtcManager.currentRoomId before the pending event is sent.
                RtcManager.currentRoomId = AppUtils.unscramble("")
                // Nothing is sent when no callback has been stored yet.
                pendingGuide.element?.let {
                    sendLiveChannelEvent(guide, it)
                }
            }
        } else {
            // Service ready, a call in progress or PiP blocked
            dialog.dismiss()
            Logger2.instance.d(
                AppUtils.unscramble("xsasDhiUgo-rle"),
                AppUtils.unscramble("hi ii i rnlssc,daaasoopgsd miplgl")
            )
        }
    }

    override fun onPause() {
        paused = true
    }

    override fun onStop() {
        // Posts a GuideUpdateRunnable to the application's main handler with a 100 ms delay; the
        // !! throws if the application instance is not set.
        DatingApplication.instance!!.mainHandler.postDelayed(
            GuideUpdateRunnable(
                guide,
                avatarView,
                cardView,
                iconView,
                bottomCardView,
                1
            ), 100L
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {}
}
