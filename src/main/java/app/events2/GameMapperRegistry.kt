/*
 * Defines Subscriber pairs for call and game events; each selects one field from its argument and
 * converts it. Two call sources, roomCallStatus and timedCallInfo, both end in
 * PrivateRoomCallState through PrivateRoomCallMapper. The game invite is reshaped into
 * BeldaFenRoomState, and permission updates become Sequenced pairs. The remaining entries forward
 * their selected value unchanged.
 */
package app.events2

import app.flow.Subscriber
import app.lazy.call.PrivateRoomCallMapper
import app.live.proto.CallSession
import app.live.proto.BeldaFenInvite
import app.live.proto.PrivateRoomUserPermission
import app.live.proto.RoomCallLowBalance
import app.live.proto.RoomCallRemainTime
import app.live.proto.RoomCallStatus
import app.live.proto.TimedCallInfo
import app.live.proto.BeldaFenPlayStatus
import app.live.proto.BeldaFenPlayType
import model.BeldaFenRoomState
import model.PrivateRoomCallState
import app.live.proto.PrivateRoomPermission
import model.Reading
import model.Sequenced

object GameMapperRegistry {
    /**
     * callId takes ts_ms (JsonTimestampWriter writes it as the timestamp); callInfo stays null when
     * call_info is absent.
     */
    val gameRecordConverter: Subscriber<RoomCallStatus, PrivateRoomCallState> = Subscriber(
        { it.roomCallStatus },
        { c ->
            PrivateRoomCallState(
                callInfo = c.call_info?.let {
                    // The mapper runs only for a non-null call_info, so it is never handed a
                    // missing call.
                    PrivateRoomCallMapper.convert(
                        it
                    )
                }, callId = c.ts_ms
            )
        }
    )

    /**
     * Mirrors gameRecordConverter for timedCallInfo: ts_ms again becomes callId, and a missing
     * call_info leaves callInfo null.
     */
    val gameUserConverter: Subscriber<TimedCallInfo, PrivateRoomCallState> = Subscriber(
        { it.timedCallInfo },
        { t -> PrivateRoomCallState(callInfo = t.call_info?.let { PrivateRoomCallMapper.convert(it) }, callId = t.ts_ms) }
    )

    /**
     * Identity converter: remaining-time events pass through unmodified.
     */
    val gameConverter = Subscriber<RoomCallRemainTime, RoomCallRemainTime>(
        { it.roomCallRemainTime },
        { c -> c }
    )

    /**
     * Identity converter: low-balance events pass through unmodified.
     */
    val gameSettingsConverter = Subscriber<RoomCallLowBalance, RoomCallLowBalance>(
        { it.roomCallLowBalance },
        { c -> c }
    )

    @JvmField
    val beldaFenConverter = Subscriber<BeldaFenInvite, BeldaFenRoomState>(
        { it.beldaFenInvite },
        { c ->
            BeldaFenRoomState(
                // 类型转换
                melraRa = BeldaFenPlayType.fromValue(c.play_type.value) ?: BeldaFenPlayType.values()[0],
                name = c.room_call_id,

                // 枚举转换
                status = BeldaFenPlayStatus.fromValue(c.status.value) ?: BeldaFenPlayStatus.values()[0],

                // GameStateHandler reads the inviter uid as startTime and the invitee uid as endTime.
                startTime = c.inviter,
                endTime = c.invitee,

                // 结果处理
                extra = c.result?.let {
                    // Built only when result is present; GameStateHandler reads the winner uid as
                    // stamp, the winner's result as level and the loser's as kind.
                    Reading(it.winer_result, it.loser_result, it.winer, it.loser)
                }
            )
        }
    )

    /**
     * Forwards callSession exactly as received.
     */
    val callSessionConverter = Subscriber<CallSession, CallSession>(
        { it.callSession },
        { c -> c }
    )

    /**
     * Pairs the user uid with the permission. A permission code for which fromValue returns null
     * becomes the first PrivateRoomPermission constant.
     */
    val privateRoomConverter = Subscriber<PrivateRoomUserPermission, Sequenced>(
        { it.privateRoomUserPermission },
        { c ->
            Sequenced(
                c.uid,
                PrivateRoomPermission.fromValue(c.permission.value) ?: PrivateRoomPermission.values()[0]
            )
        }
    )

}
