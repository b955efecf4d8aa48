/*
 * Presenter that ties a gift overlay to room state and to room events. In its init block it
 * installs a click handler on the overlay. Each click sends an analytics event, and under several
 * conditions it also sets the view model's current user, dispatches a config to the host and sends
 * a room command. On the main thread it also takes bus events with code 4188 and turns their
 * payload into records. It filters those records and appends each accepted one to the overlay's
 * pending list, redrawing it each time.
 */
package app.live.gift2

import analytics.FlagParams
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as RegisterBus
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import command.RoomCommands
import app.device.AppUtils2
import app.live.features.ErrorWrapper
import app.live.model4.GameConfig2
import app.live.model4.GiftBroadcast
import app.live.model4.KeyValue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.ui2.LiveGiftOverlay
import V2.ErrorDispatcher
import room.presenter.BaseRoomPresenter
import app.log.Reporter
import app.data.UserSession
import app.support.CommonHelpers
import app.analytics2.EventBuilder
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import util.StringCodec

/**
 * All the work happens in the init block and the bus handler, because bindView and onRoomInfo are
 * empty.
 */
@RegisterBus
class MessageUser(rootView: View, lifecycleOwner: LifecycleOwner,
                   val messageStore: LiveGiftOverlay) :
    BaseRoomPresenter(rootView, lifecycleOwner) {

    init {
        // Setting this property replaces any handler already on the overlay. The analytics event
        // below is flushed on every click, before any of the navigation checks run.
        messageStore.onGiftClick = { record ->
            val interviewee = CommonHelpers.isInterviewee()
            val liveInfo = record.liveInfo
            val isDraw = AppUtils2.resolveFlag(liveInfo?.roomType, interviewee)
            val liveId = liveInfo?.userId
            val ownerId = liveInfo?.liveId
            val roomUserId = viewModel.roomName

            // Analytics
            val builder = EventBuilder(StringCodec.decode("rgbrio_antmnvo_gi_oatnifean"))
            val typeKey = FlagParams.putFlagParam(isDraw, builder, StringCodec.decode("sropomureopytp__t"), "rtoepo_ym")
            builder.putParam(typeKey, liveInfo?.roomType?.toString() ?: StringCodec.decode("-1"))
            ErrorDispatcher.putPair(builder, StringCodec.decode("li_dvei"), ownerId ?: StringCodec.decode(""), "cidvri_ule_", roomUserId)
            builder.putParam(StringCodec.decode("mtdepo_ye"), liveInfo?.modeType ?: StringCodec.decode(""))
            builder.putParam(StringCodec.decode("arnuoh_dci"), liveId ?: StringCodec.decode(""))
            Reporter.Logs.flush(builder, false, 3)

            if (!viewModel.isSelfUser() && isDraw && !liveId.isNullOrEmpty() && !ownerId.isNullOrEmpty()
                && roomUserId != ownerId) {
                // Reached only when the viewer is not the self user, resolveFlag returned true,
                // both ids are non-empty and the room name differs from ownerId.
                val isPartyRoom =
                    UserSession.isPartyLeader() || UserSession.isPartyAnchor()

                if (!isPartyRoom) {
                    // Written before the dispatch and the command, so observers of currentUserId
                    // see liveId.
                    viewModel.currentUserId.value = liveId

                    val config = GameConfig2(
                        liveId,
                        ownerId
                    )

                    AppUtils2.dispatchEvent(host,
                        KeyValue(StringCodec.decode("fgfrfait__mtool"), config), false)

                    // Command 4117 is sent with no payload, and only after the config event has
                    // been dispatched.
                    RoomCommands.sendCommand(4117, null)
                }
            }
        }
    }

    override fun bindView(rootView: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(ws: ErrorWrapper) {
        // Only code 4188 is handled, and events with any other code are ignored.
        when (ws.code) {
            4188 -> {
                // Returns with nothing queued if the payload is not a GiftBroadcast or toRecords
                // yields null.
                val record = (ws.payload as? GiftBroadcast)?.toRecords() ?: return
                val filtered = record.filter {
                    // Entries with a non-empty liveId are dropped only while isPreviewMode() is
                    // true; otherwise all entries pass.
                    !(isPreviewMode() && !it.liveInfo?.liveId.isNullOrEmpty())
                }

                filtered.forEach { entry ->
                    if (KeyCodes.anyTargetKey(48, 44)) {
                        Logger2.log(StringCodec.decode("RlnnlmAtraooilteCoFmoor"), StringCodec.decode("ct aat adondand"))
                        return@forEach
                    }

                    Logger2.log(StringCodec.decode("RlnnlmAtraooilteCoFmoor"),
                        StringCodec.decode("atDda da") + entry + StringCodec.decode(" teea fe uozilusQ") +
                            messageStore.pending.size + StringCodec.decode(" Mnt xfiaegL") + messageStore.animConfig.getTimeoutSeconds())
                    // The pending count is compared with getTimeoutSeconds(). For example, if it
                    // returns 10, an entry is still added at 10 pending, making 11. At 11 pending,
                    // the next entry is dropped and a failure event is committed.
                    if (messageStore.pending.size > messageStore.animConfig.getTimeoutSeconds()) {
                        EventBuilder(StringCodec.decode("gbrecmte__inriazi_hnli_fsate")).commitWithFlags(5)
                        return@forEach
                    }

                    // drawTop runs once for each accepted entry, right after that entry is
                    // appended.
                    messageStore.pending.add(entry)
                    messageStore.drawTop()
                }
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

}
