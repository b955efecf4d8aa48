/*
 * Turns a RoomStats emission into the end-of-call screen and a closing analytics event. It first
 * marks the controller's call as ended, then builds a LiveCallEndInfo from the stats, the saved
 * session and the room view model. Unless the host activity is finishing, it adds a SettleFragment
 * carrying that info. Finally it assembles an event from the viewer count and Analytics fields and
 * flushes it through Logs.Defaults. LiveCallController registers it on roomViewModel.configs
 * through CallbackObserver.
 */
package app.live.room4

import android.os.Bundle
import app.analytics2.EventBuilder
import app.currency2.SpecieSettleScene
import app.data.UserSession
import app.coroutine.BooleanAppender
import app.live.event.RoomStats
import app.live.settle2.SettleFragment
import app.log.Logs
import app.monitor.Analytics
import app.storage.ActivityUtils
import app.storage.FragmentUtils
import app.analytics2.ListAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.FinishFrom
import com.normetra.app.live.lib_commons.model.live.LiveCallEndInfo

class EndCallHandler(
    val owner: LiveCallController
) : (RoomStats) -> Unit {
    override fun invoke(stats: RoomStats) {
        // Set first so that showLeaveDialog, which checks callEnded, takes its back-stack or
        // finish branch from now on in non-closable rooms.
        owner.callEnded = true
        Logger2.log(
            LiveCallController.TAG,
            AppUtils.unscramble("sidL ewovnhE") + owner.endReason
        )
        val endInfo = LiveCallEndInfo()
        endInfo.setUid(UserSession.getSavedUid())
        endInfo.setAvatar(
            UserSession.getUserInfo2()?.avatarUrl ?: AppUtils.unscramble("")
        )
        endInfo.setGiftSpecie(stats.getGiftSpecie().toString())
        endInfo.setViewerCnt(stats.getViewerCount())
        endInfo.setLiveCallDuration(stats.getDurationSec())
        val finishFrom = FinishFrom.LiveFinish
        endInfo.setFrom(finishFrom)
        endInfo.setPartyRoom(owner.isVoiceRoom())
        // The live id falls back the same way when roomInfo holds no value yet.
        endInfo.setLiveId(
            owner.roomViewModel.roomInfo.value?.liveId
                ?: AppUtils.unscramble("")
        )
        // Only the fragment is skipped for a finishing activity; the analytics event below is
        // still sent.
        if (!ActivityUtils.isFinishing(owner.host)) {
            val args = Bundle()
            args.putSerializable(AppUtils.unscramble("KA_YDAET"), endInfo)
            val fragment = SettleFragment.newInstance(
                when (owner.viewModel.statusCode.value) {
                    0 -> SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE
                    1 -> SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE
                    2 -> SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE
                    else -> SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
                },
                endInfo.liveId,
                finishFrom,
                owner.viewModel.isOwner.value == true
            )
            FragmentUtils.addFragment(
                owner.host.supportFragmentManager,
                R.id.i__,
                fragment
            )
        }
        val viewers = stats.getViewerCount()
        val b = EventBuilder(AppUtils.unscramble("prsmou_oh"))
        b.putParam(
            BooleanAppender.append(
                viewers,
                b,
                ListAppender.append(
                    "ucsu_roten",
                    b,
                    ListAppender.append("cramoh_ot", b, AppUtils.unscramble("type"), "stgea"),
                    "ucsu_roten"
                ),
                "arnuoh_dci"
            ),
            Analytics.channelId
        )
        b.putParam(AppUtils.unscramble("rdomIo"), Analytics.userId)
        b.putParam(AppUtils.unscramble("li_dvei"), Analytics.liveId)
        val modeKey = AppUtils.unscramble("mtdepo_ye")
        b.putParam(
            BooleanAppender.append(Analytics.sourceType, b, modeKey, "ltvepi_ye"),
            Analytics.pageType
        )
        b.putParam(AppUtils.unscramble("rtoepo_ym"), Analytics.room)
        Logs.Defaults.flush(b, false, 3)
    }
}
