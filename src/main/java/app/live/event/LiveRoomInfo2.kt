/*
 * Models a live room as Gson reads it from JSON, with each constructor property bound to the
 * snake_case key in its @SerializedName. Every parameter has a default, so Kotlin emits a no-arg
 * constructor; Gson builds from those defaults and overwrites only the keys the JSON contains. The
 * room kind arrives as a raw integer roomType, default -1, which the derived flags at the end
 * test. The private canPK is exposed only through isCanPk.
 */
package app.live.event

import app.live.features.PkRoomState
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.TicketInfo
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.data.LiveConsumeCoinsRankUserInfo
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.live.data.PartyProfileInfo
import com.normetra.app.live.live.data.MelraRaDetailInfo
import com.normetra.app.live.live.liveroom.data.CaptureConf
import com.normetra.app.live.live.liveroom.data.ExtraGiftSpecieInfo
import com.normetra.app.live.live.liveroom.data.RoomHourRankInfo
import com.normetra.app.live.live.liveroom.data.SwitchConfig
import app.util3.AppUtils
import java.io.Serializable

/**
 * Java serialization of this object also reaches every non-null nested value, such as pkInfo,
 * gameInfo and list elements, and throws NotSerializableException if any of them is not
 * Serializable.
 */
data class LiveRoomInfo2(
    @SerializedName("live_id")
    var liveId: String? = AppUtils.unscramble(""),
    @SerializedName("room_id")
    var roomId: String? = AppUtils.unscramble(""),
    @SerializedName("token")
    var token: String? = AppUtils.unscramble(""),
    @SerializedName("chat_room_id")
    var chatRoomId: String? = AppUtils.unscramble(""),
    @SerializedName("can_pk")
    private var canPK: Int = 0,
    @SerializedName("live_model")
    var liveModel: Int = 1,
    @SerializedName("c_info")
    var pkInfo: PkRoomState? = null,
    @SerializedName("room_type")
    var roomType: Int = -1,
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null,
    @SerializedName("switch_conf")
    var switchConfig: SwitchConfig? = null,
    @SerializedName("capture_conf")
    var captureConf: CaptureConf? = null,
    @SerializedName("mic_list")
    var micList: List<QuataTixUserInfo>? = null,
    @SerializedName("mic_update_at")
    var micUpdateAt: Long = 0,
    @SerializedName("show_mic_list")
    var showMicList: Int = 0,
    @SerializedName("profile")
    var profileInfo: PartyProfileInfo? = null,
    @SerializedName("mic_applicant_cnt")
    var micApplicantCount: Int = 0,
    @SerializedName("room_background")
    var roomBackground: String? = null,
    @SerializedName("room_background_anim")
    var roomBackgroundAnim: String? = null,
    @SerializedName("live_owner_info")
    var liveOwnerInfo: LiveOwnerInfo? = null,
    @SerializedName("consume_rank_users")
    val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null,
    @SerializedName("mode_type")
    val modeType: Int = 0,
    @SerializedName("live_ticket")
    val ticketModel: TicketInfo? = null,
    @SerializedName("gift_action_enabled")
    val giftActionEnabled: Boolean = false,
    @SerializedName("melrara_info")
    val melraRaInfo: MelraRaDetailInfo? = null,
    @SerializedName("extra_gift_specie")
    val extraGiftSpecie: ExtraGiftSpecieInfo? = null,
    @SerializedName("room_ranking")
    val roomHourRank: RoomHourRankInfo? = null
) : Serializable {

    // True only for roomType exactly 2; with the default -1, this flag and the two after it are
    // all false.
    val isRoomType2: Boolean
        get() = roomType == 2

    val isRoomType0: Boolean
        get() = roomType == 0

    // Each of these type flags checks one exact value, so at most one of the three is true for a
    // given roomType.
    val isRoomType1: Boolean
        get() = roomType == 1

    // Stricter than isRoomType2: with roomType 2, any modeType other than
    // RoomModeType.MODE_VIDEO.value gives false, and modeType is 0 when the JSON lacks mode_type.
    val isVideoRoom: Boolean
        get() = roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value

    // can_pk arrives as an integer, and only exactly 1 counts as true, so 0, 2 or a missing key
    // (default 0) all give false.
    val isCanPk: Boolean
        get() = canPK == 1

}
