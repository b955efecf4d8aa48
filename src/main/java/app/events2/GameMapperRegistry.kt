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
import model.PrivateRoomPermission
import model.Reading
import model.Sequenced

object GameMapperRegistry {
    /**
     * state takes ts_ms; privateRoomCallStatus stays null when callInfo is absent.
     */
    val gameRecordConverter: Subscriber<RoomCallStatus, PrivateRoomCallState> = Subscriber(
        { it.roomCallStatus },
        { c ->
            PrivateRoomCallState(
                privateRoomCallStatus = c.callInfo?.let {
                    PrivateRoomCallMapper.convert(
                        it
                    )
                }, state = c.ts_ms
            )
        }
    )

    /**
     * Same mapping as gameRecordConverter, so both sources yield PrivateRoomCallState of identical
     * shape.
     */
    val gameUserConverter: Subscriber<TimedCallInfo, PrivateRoomCallState> = Subscriber(
        { it.timedCallInfo },
        { t -> PrivateRoomCallState(privateRoomCallStatus = t.callInfo?.let { PrivateRoomCallMapper.convert(it) }, state = t.ts_ms) }
    )

    val gameConverter = Subscriber<RoomCallRemainTime, RoomCallRemainTime>(
        { it.roomCallRemainTime },
        { c -> c }
    )

    val gameSettingsConverter = Subscriber<RoomCallLowBalance, RoomCallLowBalance>(
        { it.roomCallLowBalance },
        { c -> c }
    )

    /**
     * Unrecognized playType or status values fall back to the first declared constant of each
     * enum, so enum order matters here.
     */
    @JvmField
    val beldaFenConverter = Subscriber<BeldaFenInvite, BeldaFenRoomState>(
        { it.beldaFenInvite },
        { c ->
            BeldaFenRoomState(
                // 类型转换
                playType = BeldaFenPlayType.fromValue(c.playType.value) ?: BeldaFenPlayType.values()[0],
                roomCallId = c.roomCallId,

                // 枚举转换
                status = BeldaFenPlayStatus.fromValue(c.status.value) ?: BeldaFenPlayStatus.values()[0],

                inviter = c.inviter,
                invitee = c.invitee,

                // 结果处理
                result = c.result?.let {
                    // Built only when result is present; winer and winerResult map to winner and
                    // winnerResult.
                    Reading(
                        winnerResult = it.winerResult,
                        loserResult = it.loserResult,
                        winner = it.winer,
                        loser = it.loser
                    )
                }
            )
        }
    )

    /**
     * Passed through unchanged.
     */
    val callSessionConverter = Subscriber<CallSession, CallSession>(
        { it.callSession },
        { c -> c }
    )

    /**
     * An unrecognized permission falls back to the first declared PrivateRoomPermission constant.
     */
    val privateRoomConverter = Subscriber<PrivateRoomUserPermission, Sequenced>(
        { it.privateRoomUserPermission },
        { c ->
            Sequenced(
                uid = c.uid,
                p = PrivateRoomPermission.fromValue(c.permission.value) ?: PrivateRoomPermission.values()[0]
            )
        }
    )

}
