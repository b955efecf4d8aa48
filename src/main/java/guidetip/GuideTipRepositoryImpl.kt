package guidetip

import app.gift.GiftRecord
import app.gift2.ContactRequest
import app.lazy.jv.GuideTipRepository
import app.live.model.Result2
import app.live.model.firstReply
import app.live.proto2.RoomType
import app.meldelor.popup.ApiService
import app.meldelor.popup.GuideConfig
import app.meldelor.popup.GuideTip
import app.meldelor.popup.GuideTip2
import app.meldelor.popup.LivePopup
import app.model5.RequestOptions
import com.normetra.app.live.data.model.gift.Gift
import com.normetra.lib.scommon.RPCReason

/**
 * Runs each guide query once through the tip service, as a user action, and keeps its first reply.
 * The room's gift guide (a popup that offers a gift after a wait) becomes a [GiftRecord]: the
 * popup flag as its type, the wait in seconds as its count and the guide text as its sender line.
 * The room's mode is sent as the popup's room type by wire number.
 */
class GuideTipRepositoryImpl(
    @JvmField val tipService: ApiService,
    @JvmField val giftService: ContactRequest
) : GuideTipRepository {

    override suspend fun fetchGuideConfig(scene: GuideTip2): Result2<GuideConfig> =
        tipService.watchMessages(GuideTip(scene), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun fetchGuideTips(roomId: String, anchorId: String, mode: Int): Result2<GiftRecord> =
        tipService.watchSessions(
            LivePopup(room_type = RoomType.Lookup.fromValue(mode) ?: RoomType.ROOM_TYPE_COMMON, live_id = roomId, owner_uid = anchorId),
            USER_ACTION, null, null, RequestOptions.MIDDLE, ""
        ).firstReply { popup ->
            GiftRecord(
                giftType = popup.showPopup,
                gift = popup.gift?.let { Gift(it.gift_id, it.gift_name, it.gift_icon, it.gift_type, it.display_coins, it.amount) },
                count = popup.waitSeconds,
                sender = popup.guideContent
            )
        }

    private companion object {
        val USER_ACTION = RPCReason.RPC_REASON_USER_ACTION.value
    }
}
