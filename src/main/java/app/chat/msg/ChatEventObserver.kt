/*
 * Receives observer callbacks in one of two modes chosen at construction: mode 0 handles a batch
 * of instant messages, and every other mode handles a batch of teams. For messages, it first drops
 * call-record pairs that share a channel id but carry different actions, sending an analytics
 * event for each dropped message. It then reports push payloads for the remaining messages. Call
 * messages go to MsgHelper and the CallMessageHandler observers, and custom messages go to
 * CallMessageHandler.handleMessage. For teams, it converts each one to room settings, writes them
 * into RoomSettingsStore's cache and publishes the whole list on its flow.
 */
package app.chat.msg

import analytics.CallEventHelper
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import app.chatmsg.MsgHelper
import app.gift.attachment.CallRecord
import app.main.home.ui.entry.GameWebActivity
import app.live.audit2.LiveConfig
import app.live.room6.RoomStateHelper
import app.settings2.PrefStore
import app.util3.ActivityStack
import app.util3.Logger2
import app.util3.StringCodec
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.Team
import kotlinx.coroutines.launch
import app.log.Reporter.Defaults
import app.live.room.RoomSettingsStore
import java.io.Serializable

/**
 * 消息回调监听设计
 */
class ChatEventObserver(val mode: Int) : Observer<Any>, Serializable {
    /**
     * The payload is cast without checks, so the mode given to the constructor must match the
     * event the observer is registered for: a list of IMMessage for mode 0, and a list of Team for
     * any other value.
     */
    override fun onEvent(p0: Any?) {

        when (mode) {
            0 -> {
                val messages = p0 as List<IMMessage?>
                if (messages.isEmpty()) return
                Logger2.info(
                    StringCodec.decode("cselbasMevlOrg"),
                    StringCodec.decode("rveci ee") + messages.size + StringCodec.decode(" mg.s")
                )
                // This is a working copy, so the pair scan below still sees every message while
                // removals happen only here.
                val distinctMessages = mutableListOf<IMMessage?>().apply {
                    addAll(messages)
                }

                // 遍历列表，找到需要删除的消息
                val messagesToRemove = mutableSetOf<IMMessage>()

                // Each call record is compared with every later call record, and when both have
                // the same non-null channel id and different actions, both go into the set.
                // Example: A(channel 7, action 1) and B(channel 7, action 2) are both removed, and
                // a third record C(channel 7, action 1) also pairs with B and is removed too.
                // Records with a null channel id never pair. Because the target is a set, a
                // message that matches several others is stored only once.
                for (i in messages.indices) {
                    val currentMessage = messages[i]
                    if (currentMessage?.attachment is CallRecord) {
                        // 查找另一条消息
                        for (j in i + 1 until messages.size) {
                            val otherMessage = messages[j]
                            if (otherMessage?.attachment is CallRecord) {
                                // 判断两条消息的 channelId 是否相同，但动作值不同
                                if ((currentMessage.attachment as CallRecord).toRoomInfo()
                                        ?.channelId == (otherMessage.attachment as CallRecord).toRoomInfo()?.channelId
                                    && (currentMessage.attachment as CallRecord).toRoomInfo()?.channelId != null
                                    && (currentMessage.attachment as CallRecord).action != (otherMessage.attachment as CallRecord).action
                                ) {
                                    messagesToRemove.add(currentMessage)
                                    messagesToRemove.add(otherMessage)
                                    Logger2.info(
                                        StringCodec.decode("cselbasMevlOrg"),
                                        StringCodec.decode("deelt[e ") + currentMessage + StringCodec.decode(", ") + otherMessage + "]"
                                    )
                                }
                            }
                        }
                    }
                }
                // Each removed call record becomes a separate analytics event, so one pair yields
                // two events, each built from its own message and attachment.
                for (msg in messagesToRemove) {
                    distinctMessages.remove(msg)
                    msg?.attachment?.let { att ->
                        if (att is CallRecord) {
                            EventBuilder(StringCodec.decode("a_ivocervteg_erenae")).apply {
                                putParam(StringCodec.decode("miudgUs"), msg.uuid)
                                putParam(StringCodec.decode("msIediSgsnso"), msg.sessionId)
                                putParam(StringCodec.decode("ceadIhnln"), att.toRoomInfo()?.channelId)
                                putParam(StringCodec.decode("mtgnosciA"), "${att.action}")
                                putParam(
                                    StringCodec.decode("fritel"),
                                    "true"
                                )
                                // A missing call tag id falls back to a decoded default instead of
                                // being sent as null.
                                putParam(
                                    StringCodec.decode("ctdali_a_gl"),
                                    (att.toCallExtraInfo().callTagId ?: StringCodec.decode(""))
                                )
                                putParam(
                                    StringCodec.decode("frnpetiveetytle__"),
                                    "caaadenlc_l_cln"
                                )
                                putParam(
                                    StringCodec.decode("csylt_e_bplua"),
                                    CallEventHelper.getCallType(att.toCallExtraInfo())
                                )
                                putParam(
                                    StringCodec.decode("cmrl_ap_eclnii"),
                                    att.toCallExtraInfo().speciePerMin?.toString()
                                )
                                putParam(
                                    StringCodec.decode("ci__a_smir_hsoupolnl"),
                                    "${RoomStateHelper.isPrimaryMode()}"
                                )
                                putParam(
                                    StringCodec.decode("rtoepo_ym"),
                                    CallMessageHandler.currentRoomType()
                                )
                                putParam(
                                    StringCodec.decode("li_dvei"),
                                    ChatUtils.getJointService(LiveConfig::class.java).statParams.liveId
                                )
                                putParam(
                                    StringCodec.decode("mtdepo_ye"),
                                    CallMessageHandler.currentModeType()
                                )
                                putParam(
                                    StringCodec.decode("ileafrml_ugc_ssnee"),
                                    (ActivityStack.currentActivity is GameWebActivity).toString()
                                )
                            }.also { Defaults.report(it, false, 3) }
                        }
                    }
                }

                // 上报推送消息，并分发通话与自定义消息
                for (msg in distinctMessages) {
                    // Null entries are not removed above, and both checks below skip them.
                    if (msg != null) {
                        // Only messages whose push payload contains the checked key are reported,
                        // and this happens regardless of the type-based dispatch that follows.
                        msg.pushPayload?.let { payload ->
                            if (payload.containsKey(StringCodec.decode("anciot"))) {
                                EventBuilder(StringCodec.decode("prv_echseiue")).apply {
                                    putParam(StringCodec.decode("miudgUs"), msg.uuid)
                                    putParam(StringCodec.decode("msIediSgsnso"), msg.sessionId)
                                    putParam(StringCodec.decode("paodyla"), "${msg.pushPayload}")
                                    if (msg.attachment is CallRecord) {
                                        putParam(
                                            StringCodec.decode("ctdali_a_gl"),
                                            (msg.attachment as CallRecord).toCallExtraInfo().callTagId
                                                ?: StringCodec.decode("")
                                        )
                                    }

                                }.also { Defaults.report(it, false, 3) }
                            }
                        }
                    }

                    if (msg != null && msg.msgType == MsgTypeEnum.avchat) {
                        Logger2.info(
                            StringCodec.decode("cselbasMevlOrg"),
                            StringCodec.decode("at  cgsvamh") + msg.uuid
                        )
                        MsgHelper.markMessage(msg.uuid, msg)
                        MsgHelper.recordTimestamp(msg.uuid)
                        // Observers are told only when the message is newer than the last sync
                        // time, so older call messages are still marked and timestamped but raise
                        // no event.
                        if (PrefStore.getLastSyncTime() < msg.time) {
                            for (obs in CallMessageHandler.observers) {
                                obs.onEvent(1)
                            }
                        }
                    } else if (msg != null && msg.msgType == MsgTypeEnum.custom) {
                        // Custom messages go to CallMessageHandler, while messages of any other
                        // type are only reported above and otherwise ignored.
                        CallMessageHandler.handleMessage(msg)
                    }
                }
            }

            else -> {
                // The cache entry for each team id is overwritten in place, so a later batch
                // replaces the settings stored for the same team.
                val teams = p0 as List<Team>
                val items = teams.map { team ->
                    RoomSettingsStore.toRoomSettings(team, false).also { item ->
                        // Update cache.
                        RoomSettingsStore.rooms.value[team.id] = item
                    }
                }
                // tryEmit does not suspend. If it reports failure, the same list is emitted from a
                // coroutine in the store's scope so that this callback still returns at once,
                // although that emission can arrive after those of later batches.
                val emitted = RoomSettingsStore.roomsFlow.tryEmit(items)
                if (!emitted) {
                    RoomSettingsStore.scope.launch {
                        RoomSettingsStore.roomsFlow.emit(items)
                    }
                }
                Logger2.info(
                    StringCodec.decode("xreMeGmnsMaor-aphruegb"),
                    StringCodec.decode("tue :dmaptea") + teams.size
                )
            }
        }
    }
}
