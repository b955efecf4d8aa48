/*
 * Holds a live room's state as the server sends it (Gson fills each property from the JSON key
 * named in @SerializedName) and derives view flags from it: mic seats, the PK opponent, the
 * anchor's status, and the room type and mode. Properties declared in the class body sit outside
 * the constructor. A data-class copy(), equals() or toString() therefore ignores them, and the
 * Parcelable path does not carry them. The chat history is a bounded deque: fillChatMsgHistory or
 * updateChatMsgHistory must seed it before addChatMsg records anything. writeToParcel and
 * CREATOR.createFromParcel share one field order, with a 0/1 presence flag ahead of each nullable
 * nested object or list.
 */
package com.normetra.app.live.live.liveroom.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.live.proto.ChatMessage
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.MusicInfo
import com.normetra.app.live.lib_commons.model.TicketInfo
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.lib_commons.model.live.LivePlayUrlEntity
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo
import com.normetra.app.live.live.data.LiveConsumeCoinsRankUserInfo
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.live.data.MicPairRelation
import com.normetra.app.live.live.data.PartyProfileInfo
import com.normetra.app.live.live.data.MelraRaDetailInfo
import java.util.ArrayDeque
import app.live.model4.LiveModel
import app.live.features.PkRoomState
import app.config2.UserOnlineStatus
import app.support.CommonHelpers
import app.util3.Logger2
import util.StringCipher

/**
 * Constructor properties are the ones the data class compares, copies and prints. Their order is
 * also the positional order that createFromParcel passes values in, so adding, removing or moving
 * one means changing the parcel writer, the reader and that call together.
 */
data class LiveRoomInfo(
    /**
     * 房间id
     */
    @SerializedName("live_id")
    var liveId: String? = "",
    /**
     * 房间号
     */
    @SerializedName("room_id")
    var roomId: String? = "",
    @SerializedName("token")
    var token: String? = null,
    /**
     * 聊天室id
     */
    @SerializedName("chat_room_id")
    var chatRoomId: String? = "",
    /**
     * 官方公告
     */
    @SerializedName("official_announcement")
    private var officialAnnouncement: String? = "",
    /**
     * 直播模式
     */
    @SerializedName("live_model")
    private var liveModel: Int = 1,
    /**
     * 直播间类型
     */
    @SerializedName("room_type")
    var roomType: Int = -1,
    /**
     * 游戏信息
     */
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null,
    /**
     * pk信息
     */
    @SerializedName("c_info")
    var pkInfo: PkRoomState? = null,
    /**
     * 麦位列表
     */
    @SerializedName("mic_list")
    var micList: List<QuataTixUserInfo>? = null,
    /**
     * 观众是否可以显示麦位，1:是
     */
    @SerializedName("show_mic_list")
    var showMicList: Int = 0,
    /**
     * 麦位上次推送时间
     */
    @SerializedName("mic_update_at")
    var micUpdateAt: Long = 0L,
    /**
     * 主播信息
     */
    @SerializedName("anchor_info")
    var anchorInfo: AnchorInfo? = null,
    @SerializedName("live_play_url")
    private var livePlayUrl: LivePlayUrlEntity? = null,
    /**
     * 是否关注
     */
    @SerializedName("following")
    private val following: Int = 0,
    /**
     * 房间开关配置
     */
    @SerializedName("switch_conf")
    var switchConfig: SwitchConfig? = null,
    @SerializedName("capture_conf")
    private var captureConf: CaptureConf? = null,
    /**
     * 当前主播可接语音电话的能力
     */
    @SerializedName("call_ability")
    var callAbility: Int = 0,
    /**
     * 派对档案
     */
    @SerializedName("profile")
    var profileInfo: PartyProfileInfo? = null,
    /**
     * 房主身份类型
     */
    @SerializedName("owner_utype")
    var ownerRole: Int = 0,
    /**
     * 关注房间状态
     */
    @SerializedName("room_follow_status")
    var followRoomStatus: Int = 0,
    /**
     * 在线人数 今日点亮信息
     */
    @SerializedName("member_info")
    var fansInfo: FansInfo? = null,
    /**
     * 用户在房间类型
     */
    @SerializedName("current_role")
    var currentRole: String? = "",
    /**
     * 是否弹出礼物任务引导
     */
    @SerializedName("pop_task_guide")
    var popTaskGuide: Boolean = false,
    /**
     *  马赛克图片url
     */
    @SerializedName("vague_pic")
    var vaguePic: String? = "",
    /**
     *  麦位申请人数
     */
    @SerializedName("mic_applicant_cnt")
    var micApplicantCount: Int = 0,
    /**
     *  房间背景
     */
    @SerializedName("room_background")
    var roomBackground: String? = null,
    /**
     *  背景动画
     */
    @SerializedName("room_background_anim")
    var roomBackgroundAnim: String? = null,
    /**
     * 消费榜单用户列表
     */
    @SerializedName("consume_rank_users")
    val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("is_new_game_user")
    var isNewGameUser: Boolean = false,
    /**
     * 直播模式
     */
    @SerializedName("mode_type")
    var modeType: Int = 0,
    @SerializedName("video_call_price")
    val videoCallPrice: Int = 0,
    @SerializedName("ticket_info")
    val ticketInfo: TicketInfo? = null,
    @SerializedName("gift_action_enabled")
    val giftActionEnabled: Boolean = false,
    @SerializedName("melrara_info")
    val melraRaInfo: MelraRaDetailInfo? = null,
    @SerializedName("extra_gift_specie")
    val extraGiftSpecie: ExtraGiftSpecieInfo? = null,
    @SerializedName("room_ranking")
    val roomHourRank: RoomHourRankInfo? = null,
    /**
     * 是否推荐给派对岛
     */
    @SerializedName("game_rank_top")
    val gameRankTop: Boolean = false,
    @SerializedName("mic_pair_relation_list")
    var micPairRelationList: List<MicPairRelation>? = null,
) : Parcelable {

    // Current track, passed between infos by copyMusicFrom; as a body property it is left out of
    // equals, copy and the parcel.
    var curMusicInfo : MusicInfo ?  = null

    // Whether taking a mic in this room costs coins (MelraRaRoomController shows its pay notice
    // then). Like curMusicInfo it is not parceled.
    @SerializedName("need_pay_take_mic")
    var needPayTakeMic: Boolean = false

    // The room's cover image, which the PK panel (gift2.LiveRoomController) shows; the key is
    // "cover" as LiveRoomInfo2 and LiveRoomConfig name it; not parceled.
    @SerializedName("cover")
    var coverUrl: String? = null

    /** The room's official announcement (the toolbox's notice item shows it). */
    val announcement: String?
        get() = officialAnnouncement

    // Whether this room info switches the PK mode even without a change of room
    // (gift2.LiveRoomController.onRoomInfo). Not parceled.
    @SerializedName("force_switch")
    var forceSwitch: Boolean = false

    // The room's music list; like curMusicInfo, only copyMusicFrom carries it over to another
    // info.
    var musicData : List<MusicInfo>?  = null

    // Carries the music list and current track over from another info, for example a cached one
    // onto a fresh server reply. A null source leaves both unchanged. The references are assigned,
    // so both infos then point at the same list object.
    fun copyMusicFrom(other: LiveRoomInfo ?) {
        if (other == null) {
            return
        }
        musicData = other.musicData
        curMusicInfo = other.curMusicInfo
    }

    // Only the value 1 shows seats to viewers; the default 0 and any other number hide them.
    val isMicListShown: Boolean
        get() = showMicList == 1

    // following is read-only after construction, and only 1 counts as followed.
    fun isFollowing() : Boolean {
        return following == 1
    }

    /**
     * 是否有开播截流权力
     */
    val isCaptureEnabled: Boolean
        get() = captureConf?.authorizeStatus == 1

    // True only for ownerRole 1; the default 0 gives false.
    val isOwnerRoleOne: Boolean
        get() = ownerRole == 1

    /** The mic-apply count that RoomInvitePanel last received (event 86018) and shows on its badge. */
    var unreadCount: Int = 0

    /** The room's online viewer count, which LiveRtcPresenter's join report carries. */
    @SerializedName("online_count")
    var onlineCount: Int? = null

    /** How many games were played in the room, which GameWebFragment's game-load report carries (-1 when absent). */
    @SerializedName("game_times")
    var gameTimes: Int? = null

    /** The live id that LivePipView.RoomStarter.start3 stores before the float window opens. */
    var ext: String? = null

    /** The room's alias, carried by LiveRoomFragment from the cached info onto a fresh detail. */
    var roomAlias: String? = null

    /** The room's invite code (LiveRoomViewModel.getInviteCode, which the web bridge reads); empty when the room has none. */
    @SerializedName("invite_code")
    var inviteCode: String? = null

    // Picks one of two decoded labels from currentRole. Exactly "manager" selects the first, and
    // anything else, including null or an empty role, selects the second. isManager applies the
    // same test.
    val roleLabel: String
        get() = if (currentRole == "manager") StringCipher.decode("adinm") else StringCipher.decode("anideeuc")

    fun isManager(): Boolean {
        return currentRole == "manager"
    }

    /** Live-show anchors carry a label icon in place of the level badge (AnchorPanel). */
    fun hasAnchorLabel(): Boolean = anchorInfo?.isLiveShowAnchor() == true

    /** Whether the room is entered with a ticket: its ticket switch is on (1, as TicketInfo.isPaid reads it). */
    fun hasTicket(): Boolean = ticketInfo?.ticketSwitch == 1

    /**
     * Takes the anchor's new status from the room's status command (LiveRtcPresenter, code 4168):
     * the numeric userStatus that userOnlineStatus reads; a non-numeric status changes nothing.
     */
    fun updateLiveStatus(status: String) {
        // toIntOrNull gives null for text such as an empty string, so the let body is skipped;
        // with no anchorInfo the assignment is skipped as well. For example, "5" stores 5, which
        // userOnlineStatus reads as Party.
        status.toIntOrNull()?.let { anchorInfo?.userStatus = it }
    }

    /** Whether the room sets a background of its own: an image, a game theme or an animation (RoomFragment). */
    fun hasRoomBackground(): Boolean = !roomBackground.isNullOrEmpty() ||
        !gameInfo?.themeBgUrl.isNullOrEmpty() || !roomBackgroundAnim.isNullOrEmpty()

    /** Whether the room names its anchor, whose status the room screens show. */
    fun hasAnchorStatus(): Boolean = anchorInfo != null

    /**
     * Whether the anchor's busy status is kept from view (LiveAnchorView, LiveRoomStatusHolder):
     * in the viewer's own room, where the viewer is the anchor.
     */
    fun shouldHideStatus(): Boolean = anchorInfo?.anchorUid == app.data.UserSession.getSavedUid()

    /**
     * 聊天记录最多保留条数
     */
    private val maxChatMsgCount: Int = 200

    // Null until seeded, and addChatMsg ignores messages while it is null. The private setter
    // means only the fill and update methods replace the deque.
    var chatMsgHistory: ArrayDeque<ChatMessage> ?  = null
        private set

    // Adopts the caller's deque as it is, without copying it, so later addChatMsg calls also
    // change the caller's deque. A null argument keeps the current history.
    fun updateChatMsgHistory(newChatMsgHistory: ArrayDeque<ChatMessage> ?) {
        if (newChatMsgHistory == null) return
        chatMsgHistory = newChatMsgHistory
        return
    }

    fun fillChatMsgHistory(messages: List<ChatMessage> ?) {
        try
        {
            // Keeps only the newest 200: from 250 messages, takeLast drops the first 50. A null
            // list throws at !! and lands in the catch, which leaves the previous history in
            // place.
            chatMsgHistory = ArrayDeque(messages!!.takeLast(maxChatMsgCount))
        }
        catch (e: Exception)
        {
            // The failure is logged and swallowed, so callers never see an exception from this
            // method.
            LiveEventHandler.appendAndLogError("aa rheds gCordMrt", StringBuilder(), e, Logger2, StringCipher.decode("xolgs-h"))
        }
    }

    fun addChatMsg(msg: ChatMessage) {
        // Nothing is recorded until a history has been seeded.
        val current = chatMsgHistory ?: return
        try {
            // Evicts the oldest message before appending, so the deque never grows past 200. At
            // 200 entries, pollFirst brings it to 199 and offerLast brings it back to 200.
            if (current.size >= maxChatMsgCount) current.pollFirst()
            current.offerLast(msg)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("aa rheds gCordMrt", StringBuilder(), e, Logger2, StringCipher.decode("xolgs-h"))
        }
    }

    fun clearNewGameUser(){
        isNewGameUser = false
    }

    // Needs both conditions: room type 2 and a modeType equal to the video mode's value. Video
    // mode in any other room type gives false.
    val isVideoMode: Boolean
        get() = roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value

    /** The room's mode as its type: modeType's value, MODE_NONE for a number that names none. */
    val roomMode: RoomModeType
        get() = RoomModeType.fromValue(modeType) ?: RoomModeType.MODE_NONE

    // Null at any missing link: no PK state, no target, or no target anchor.
    val pkAnchorUid: String?
        get() = pkInfo?.pkTargetInfo?.anchorInfo?.anchorUid

    // A null or empty userId returns null before any search. A null list argument means this
    // info's own micList is searched; a non-null argument, even an empty list, is searched
    // instead. Returns the first entry whose uid equals userId.
    fun findMicUser(userId: String?, micList: List<QuataTixUserInfo> ?) : QuataTixUserInfo ? {
        if (TextUtils.isEmpty(userId)) return null
        val micListToSearch = micList ?: this.micList
        if (micListToSearch == null) return null
        for (userInfo in micListToSearch) if (userId == userInfo.uid) return userInfo
        return null
    }

    /**
     * The seat of the signed-in user on this room's mic list: the mic id of their entry
     * (LiveRoomViewModel.getSeatIndex), 0 while they hold no seat.
     */
    fun getSeatIndex(): Int {
        // With no seat entry for the signed-in user, or a null micId, this returns 0 at once.
        val micId = findMicUser(app.data.UserSession.getSavedUid(), null)?.micId ?: return 0
        // Negative mic ids are clamped to 0, so 0 stands both for no seat and for a seat whose id
        // is 0 or less.
        return if (micId < 0) 0 else micId
    }

    // Turns pkAnchorUid into an Int, with 0 for a missing or empty uid; toChannelInfo applies the
    // same rule.
    val pkAnchorUidValue :Int
        get() {
            val uid = pkAnchorUid ?: ""
            return if (TextUtils.isEmpty(uid)) 0 else java.lang.Integer.parseInt(uid)
        }

    // Requires the part switch to be on and CommonHelpers.isInterviewee() to be false; a missing
    // switchConfig counts as off.
    val isParthOpened: Boolean
        get() = switchConfig?.isPartOpen() == true && !CommonHelpers.isInterviewee()

    /**
     * 秀场主播在数值低于开关配置的限制时返回 false
     */
    fun isLiveShowAllowed(value: Int): Boolean {
        // Without anchor info there is nothing to restrict, so every value passes.
        val anchor = anchorInfo ?: return true
        val liveShowAnchor = anchor.isLiveShowAnchor()
        // The limit comes from the global user config, not from this room, and a missing config
        // gives 0. Example: for a live-show anchor with limit 100, value 99 returns false and 100
        // returns true. An anchor that is not a live-show anchor always passes.
        val limit = app.util3.AppConfig.getUserConfig()?.switchConfig?.liveShowLimit ?: 0
        return !(liveShowAnchor && value < limit)
    }

    val userOnlineStatus: UserOnlineStatus
        get() {
            val status = anchorInfo?.userStatus

            // Codes 1 to 5 map one to one. Anything else, including a null status (no anchor), 0
            // or 6, reads as Offline.
            return when (status) {
                1 -> UserOnlineStatus.Online
                2 -> UserOnlineStatus.Offline
                3 -> UserOnlineStatus.Busy
                4 -> UserOnlineStatus.Live
                5 -> UserOnlineStatus.Party
                else -> UserOnlineStatus.Offline
            }
        }

    val pkId: String? get() = pkInfo?.pkId

    // Follows the same null chain as pkAnchorUid to reach the opponent's avatar; pkAnchorNickname
    // does the same for the nickname.
    val pkAnchorAvatarUrl: String ?  get() {
        return pkInfo?.pkTargetInfo?.anchorInfo?.avatarUrl
    }

    val pkAnchorNickname: String ?  get() {
        return pkInfo?.pkTargetInfo?.anchorInfo?.nickname
    }

    // Exact roomType checks; the default -1 matches none of the three.
    val isTypeZero: Boolean get() = roomType == 0

    val isTypeOne: Boolean get() = roomType == 1

    val isTypeTwo: Boolean get() = roomType == 2
    /**
     * 根据 live_model 返回直播模式，未知取值按 SOLO_LIVE 处理
     */
    fun getLiveModelType(): LiveModel {
        // Compares the raw liveModel with each enum's type. Any unrecognised number falls back to
        // SOLO_LIVE, so isPkLive is true only for the exact PK value.
        return if (liveModel == LiveModel.SOLO_LIVE.type) {
            LiveModel.SOLO_LIVE
        }else if (liveModel == LiveModel.PK_LIVE.type) {
            LiveModel.PK_LIVE
        } else {
            LiveModel.SOLO_LIVE
        }
    }

    val isPkLive:Boolean get() = getLiveModelType() == LiveModel.PK_LIVE

    /** Whether the info names a live (a live id is set); LiveRoomPreviewHolder resets its preview for one. */
    val isLive: Boolean get() = !liveId.isNullOrEmpty()

    /** True while the room runs a game: the server sent its game_info (LiveGamePanel opens it). */
    fun isOpenGame(): Boolean = gameInfo != null

    /** Whether the server's room info has arrived: an empty placeholder has no room id (WishGiftFollowHolder). */
    fun isReady(): Boolean = !roomId.isNullOrEmpty()

    // Returns 0: no special contents are flagged for this parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order, and createFromParcel must read the same sequence, so any
    // change here needs the matching change there. Body properties such as the music data, chat
    // history, needPayTakeMic and coverUrl are not written, so an unparceled copy has their
    // initial values.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeString(roomId)
        parcel.writeString(token)
        parcel.writeString(chatRoomId)
        parcel.writeString(officialAnnouncement)
        parcel.writeInt(liveModel)
        parcel.writeInt(roomType)
        // gameInfo is written as a Parcelable and pkInfo as a Serializable; the reader uses
        // readParcelable and readSerializable at the same positions.
        parcel.writeParcelable(gameInfo, flags)
        parcel.writeSerializable(pkInfo)

        // Lists are framed as a presence flag (0 for null, 1 for present), then the size, then
        // each element's fields. A two-seat list writes 1, 2, seat, seat. The reader needs the
        // count to know where the next field starts.
        if (micList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(micList!!.size)
            for (userInfo in micList!!) {
                userInfo.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(showMicList)
        parcel.writeLong(micUpdateAt)
        parcel.writeSerializable(anchorInfo)
        parcel.writeSerializable(livePlayUrl)
        // following is written as its raw Int, which keeps values other than 0 and 1.
        parcel.writeInt(following)


        // Nested objects use a 0/1 presence flag followed by the object's own fields, matching the
        // if/else in the reader.
        if (switchConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            switchConfig!!.writeToParcel(parcel, flags)
        }

        if (captureConf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            captureConf!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(callAbility)

        if (profileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profileInfo!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(ownerRole)
        parcel.writeInt(followRoomStatus)
        parcel.writeParcelable(fansInfo, flags)
        parcel.writeString(currentRole)
        // Booleans travel as 1 or 0, and the reader turns any non-zero Int back into true.
        parcel.writeInt(if (popTaskGuide) 1 else 0)
        parcel.writeString(vaguePic)
        parcel.writeInt(micApplicantCount)
        parcel.writeString(roomBackground)
        parcel.writeString(roomBackgroundAnim)

        // consumeRankUsers is a val, so the null check smart-casts it and no !! is needed.
        if (consumeRankUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consumeRankUsers.size)
            for (userInfo in consumeRankUsers) {
                userInfo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(intimacyRelationInfo, flags)
        parcel.writeInt(if (isNewGameUser) 1 else 0)
        parcel.writeInt(modeType)
        parcel.writeInt(videoCallPrice)
        parcel.writeParcelable(ticketInfo, flags)
        parcel.writeInt(if (giftActionEnabled) 1 else 0)

        // Same presence-flag pattern; the ?. call always runs here, because the else branch is
        // reached only when the value is non-null.
        if (melraRaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            melraRaInfo?.writeToParcel(parcel, flags)
        }

        if (extraGiftSpecie == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraGiftSpecie?.writeToParcel(parcel, flags)
        }
        
        if (roomHourRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomHourRank?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (gameRankTop) 1 else 0)

        // The last field written, so it must also stay the last one read.
        if (micPairRelationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(micPairRelationList!!.size)
            for (userInfo in micPairRelationList!!) {
                userInfo.writeToParcel(parcel, flags)
            }
        }
    }

    // The anchor uid becomes 0 when the PK anchor uid is missing or empty.
    fun toChannelInfo(): LiveChannelInfo {
        // Builds the channel from live id, room id, token and room type, then sets the anchor uid
        // from the PK opponent.
        return LiveChannelInfo(liveId, roomId, token, roomType).apply {
            val uid = this@LiveRoomInfo.pkAnchorUid
            setAnchorUid(if (!uid.isNullOrEmpty()) java.lang.Integer.parseInt(uid) else 0)
        }
    }

    // Reads back the exact sequence writeToParcel wrote. Reading any field out of order shifts
    // every later read onto the wrong data.
    companion object CREATOR : Parcelable.Creator<LiveRoomInfo> {

        override fun createFromParcel(parcel: Parcel): LiveRoomInfo {

            val liveId = parcel.readString()
            val roomId = parcel.readString()
            val token = parcel.readString()
            val chatRoomId = parcel.readString()
            val officialAnnouncement = parcel.readString()
            val liveModel = parcel.readInt()
            val roomType = parcel.readInt()

            // LiveRoomInfo's class loader is passed so that nested Parcelable classes can be
            // resolved while reading.
            val gameInfo = parcel.readParcelable<GameInfo>(LiveRoomInfo::class.java.classLoader)
            val pkInfo = parcel.readSerializable() as PkRoomState?

            val micList: ArrayList<QuataTixUserInfo>?
            if (parcel.readInt() == 0) {
                micList = null
            } else {
                // The size written ahead of the elements says how many to read; ArrayList(length)
                // only presizes the list.
                val length = parcel.readInt()
                micList = ArrayList(length)
                for (i in 0 until length) {
                    micList.add(QuataTixUserInfo.CREATOR.createFromParcel(parcel))
                }
            }

            val showMicList = parcel.readInt()
            val micUpdateAt = parcel.readLong()
            val anchorInfo = parcel.readSerializable() as AnchorInfo?
            val livePlayUrl = parcel.readSerializable() as LivePlayUrlEntity?
            val following = parcel.readInt()

            // A 0 flag means nothing follows for this object; any other value means its fields
            // follow.
            val switchConfig = if (parcel.readInt() == 0) {
                null
            } else {
                SwitchConfig.CREATOR.createFromParcel(parcel)
            }

            val captureConf = if (parcel.readInt() == 0) {
                null
            } else {
                CaptureConf.CREATOR.createFromParcel(parcel)
            }

            val callAbility = parcel.readInt()
            val profileInfo = if (parcel.readInt() == 0) {
                null
            } else {
                PartyProfileInfo.CREATOR.createFromParcel(parcel)
            }

            val ownerRole = parcel.readInt()
            val followRoomStatus = parcel.readInt()
            val fansInfo = parcel.readParcelable<FansInfo>(LiveRoomInfo::class.java.classLoader)
            val currentRole = parcel.readString()
            // Any non-zero Int counts as true.
            val popTaskGuide = parcel.readInt() != 0

            val vaguePic = parcel.readString()
            val micApplicantCount = parcel.readInt()

            val roomBackground = parcel.readString()
            val roomBackgroundAnim = parcel.readString()

            val consumeRankUsers: ArrayList<LiveConsumeCoinsRankUserInfo>?
            if (parcel.readInt() == 0) {
                consumeRankUsers = null
            } else {
                val length = parcel.readInt()
                consumeRankUsers = ArrayList(length)
                for (i in 0 until length) {
                    consumeRankUsers.add(LiveConsumeCoinsRankUserInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // Read at the same position where writeToParcel wrote it as a Parcelable, right after
            // the rank list.
            val intimacyRelationInfo =
                parcel.readParcelable<IntimacyRelationInfo>(LiveRoomInfo::class.java.classLoader)
            val isNewGameUser = parcel.readInt() != 0

            val modeType = parcel.readInt()
            val videoCallPrice = parcel.readInt()

            val ticketInfo = parcel.readParcelable<TicketInfo>(LiveRoomInfo::class.java.classLoader)
            val giftActionEnabled = parcel.readInt() != 0

            val melraRaInfo = run {
                val hasData = parcel.readInt()
                if(hasData == 0){
                    null
                }else{
                    MelraRaDetailInfo.CREATOR.createFromParcel(parcel)
                }
            }
            val extraGiftSpecie = run {
                val hasData = parcel.readInt()
                if(hasData == 0){
                    null
                }else{
                    ExtraGiftSpecieInfo.CREATOR.createFromParcel(parcel)
                }
            }

            val roomHourRank = run {
                val hasData = parcel.readInt()
                if(hasData == 0){
                    null
                }else{
                    RoomHourRankInfo.CREATOR.createFromParcel(parcel)
                }
            }

            val gameRankTop = parcel.readInt() != 0

            val micPairRelationList: ArrayList<MicPairRelation>?
            if (parcel.readInt() == 0) {
                micPairRelationList = null
            } else {
                val length = parcel.readInt()
                micPairRelationList = ArrayList(length)
                for (i in 0 until length) {
                    micPairRelationList.add(MicPairRelation.CREATOR.createFromParcel(parcel))
                }
            }

            // Arguments are positional and follow the constructor's declaration order. The body
            // properties keep their initial values.
            return LiveRoomInfo(
                liveId, roomId, token, chatRoomId, officialAnnouncement, liveModel, roomType, gameInfo, pkInfo,
                micList, showMicList, micUpdateAt, anchorInfo, livePlayUrl, following, switchConfig, captureConf,
                callAbility, profileInfo, ownerRole, followRoomStatus, fansInfo, currentRole, popTaskGuide, vaguePic,
                micApplicantCount, roomBackground, roomBackgroundAnim, consumeRankUsers, intimacyRelationInfo,
                isNewGameUser, modeType, videoCallPrice, ticketInfo, giftActionEnabled, melraRaInfo, extraGiftSpecie,
                roomHourRank, gameRankTop, micPairRelationList
            )
        }


        /**
         * Used by the platform to build arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<LiveRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
