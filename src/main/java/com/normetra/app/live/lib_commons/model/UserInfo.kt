package com.normetra.app.live.lib_commons.model

import app.config2.UserOnlineStatus
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.lib_commons.model.live.LivePlayUrlEntity
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo
import com.normetra.app.live.lib_commons.model.user.UserGiftItem
import com.normetra.app.live.lib_commons.model.user.UserRankItem

/**
 * A user's profile as the local user table stores it: the 52 columns that UserInfoInsertAdapter
 * binds and QueryUserInfoCallable reads back, in that order. Built empty and filled field by field.
 * isVip, isOnline and isBusy are stored as text, so their setters keep the "setIs" names.
 */
open class UserInfo : java.io.Serializable {
    var education: String? = null
    var profession: String? = null
    var interests: String? = null
    /** The user's interest tags as a list, under the JSON name that the tags take (InterestRebateQuery); null when absent. */
    var interestTags: List<String>? = null
    var intro: String? = null
    var msgGroup: String? = null
    var introVideo: String? = null
    var voiceIntro: String? = null
    var videoIntro: String? = null
    var avatarSource: Int = 0
    var vipId: String? = null
    var phone: String? = null
    var purpose: String? = null
    var token: String? = null
    var yXToken: String? = null
    var audioCallPrice: String? = null
    var hasRelation: Int = 0
    var language: String? = null
    var followStatus: String? = null
    var rate: String? = null
    var isReal: Boolean = false
    var namedStatus: Int = 0
    var greetingStatus: Int = 0
    var intimacy: Int = 0
    var originVideoCallPrice: String? = null
    var isTrader: Boolean = false
    /** Whether the user has paid before (a repurchasing user); the JSON name is the field's. */
    var isRepurchase: Boolean = false

    /** Whether the user has never paid: the opposite of isRepurchase (TraderListAdapter, GreetingHelper). */
    fun neverPurchase(): Boolean = !isRepurchase
    var freeImTimes: Int = 0
    /** Rebate minutes on a call with this user, refreshed by the call-off command; 0 when none. */
    var callRebateMinute: Int = 0
    /** Whether the anchor's free-card tag shows, and whether a call with the anchor can be tried (CallButtonHolder); the keys are the field names, as AnchorInfo's. */
    var showFreeCardTag: Boolean = false
    var canExperienceCall: Boolean = false
    /** The photo wall's picture of this user and the id of the list request that sent it (WallAdapter, the wall's reports); the keys are the field names, as the other fields'. */
    var imageWallPicUrl: String? = null
    var reqId: Long = 0
    /** The recommended user's cover, which the lists' item taps hand to the offline resource worker (CallbackAdapter, ActionDispatcher); the key is the field name. */
    var recoCover: RecoCover? = null
    /** 1 once the user has been greeted from the nearby list (NearbyListFragment); the key is the field name. */
    var hasGreeted: Int = 0
    /** The uid as the RTC side takes it; a uid that is not a decimal Int gives 0 (as GuideData.uidInt). */
    val uidInt: Int
        get() = uid?.toIntOrNull() ?: 0
    var highWorth: Boolean = false
    var userBusiness: String? = null
    var uid: String? = null
    var nickName: String? = null
    /** The name that the lists, chat titles and push payloads show for the user: the nick name (LiveUserAdapter, ChatTitleBinder, PushContentProvider). */
    val displayName: String? get() = nickName
    var birthday: Long = 0
    var age: Int = 0
    var avatarUrl: String? = null
    /** The picture that the call screen shows of the user, where one is sent; CallFragment falls back to avatarUrl; the key is the field name. */
    var callAvatar: String? = null
    var specFollowStatus: String? = null
    @set:JvmName("setIsVip")
    var isVip: String? = null
    /** True when isVip holds what a paid VIP order stores for a VIP (VipOrderResultData.hasBecomeVip's "yes"). */
    fun checkIsVip(): Boolean = isVip == "yes"
    /** The VIP expiry that a paid VIP order stores as text (VipOrderCallback, VipOrderResultHandler); the key is the field name. */
    var vipExpire: String? = null
    var gender: String? = null
    var country: String? = null
    var state: String? = null
    var status: String? = null
    var city: String? = null

    /** The location text that the cards and call screens show; empty when the server sends none. */
    var addressNew: String = ""
    /** The location field that the call screen logs beside addressNew (CallFragment); the key is the field name. */
    var address: String? = null
    /** The distance that the nearby list's click report sends (ActionDispatcher). */
    var distance: String? = null
    var utype: String? = null
    var anchorType: String? = null

    /** The same anchor-type check as AnchorInfo.isExoticAnchor: an exact match, false when unset. */
    fun isExoticAnchor(): Boolean = anchorType == "exotic_anchor"

    /** Not stored in the table: the exotic anchor's bundled minutes and the call rate, read as AnchorInfo reads them. */
    var exoticTime: Int? = 0
    val exoticMinute: Int
        get() = exoticTime ?: 3
    val validRate: Int
        get() = displayVideoCallPrice?.toIntOrNull() ?: 30

    /**
     * Not stored in the table: the user's live level and room role code, which the live room's
     * anchor card (RoomAnchorInfo's level and ownerRole) is built from (ILiveServiceImpl).
     */
    var levelV2: Int = 0
    var userType: Int = 0

    /** The other two anchor types, checked as AnchorInfo checks them. */
    val isLiveShowAnchor: Boolean
        get() = anchorType == "live_show_anchor"

    val isPartyAnchor: Boolean
        get() = anchorType == "party_anchor"

    /** The three anchor user types, read as GameRankUserInfo and UserProfile3 read them; UserSession.isAnchor asks this. */
    val isAnchor: Boolean
        get() = utype == AppUtils.unscramble("thnacr_o") || utype == AppUtils.unscramble("chnacr_o") ||
            utype == AppUtils.unscramble("lhnacr_o")

    /**
     * A plain user: the two user utypes, as the other user models (GameRankUserInfo, UserBasicInfo,
     * NimChatUserInfo) check them; an unset utype is not a user. The isUser() that CardMsgViewHolder
     * and PartyRoomStatusHandler import reads this.
     */
    val isUser: Boolean
        get() = utype == AppUtils.unscramble("user") || utype == AppUtils.unscramble("ursb_roteo")

    /** The interviewee user type, read as CustomNotificationObserver reads it. */
    val isInterviewee: Boolean
        get() = utype == AppUtils.unscramble("iveitewnree")

    /** Gender codes as the other user models read them ("M" and "F", exact match); unset is neither. */
    fun isMale(): Boolean = gender == "M"

    fun isFemale(): Boolean = gender == "F"

    /**
     * Whether this is a whole profile (UserInfoRepository.enrichUserInfo stores it as is) rather than
     * partial info to merge: the profile's identifying fields (uid, nick name, avatar and gender) are
     * all set, as a profile fetch sends them and a follow row or message extension does not.
     */
    fun isFullInfo(): Boolean =
        !uid.isNullOrEmpty() && !nickName.isNullOrEmpty() && !avatarUrl.isNullOrEmpty() && !gender.isNullOrEmpty()

    /** Named (verified) when the status is positive, as UserSession.isNamedUser reads it. */
    fun isNamed(): Boolean = namedStatus > 0

    /** An anchor who is not named: CommonHelpers.isAnonymousUser's rule, for this user. */
    fun isAnonymousAnchor(): Boolean = isAnchor && !isNamed()

    /** The robot user type, one of the two that ChatMessage.isRobot reads. */
    fun isRobotUser(): Boolean = utype == AppUtils.unscramble("ursb_roteo")

    /** Whether the user has a relation with this user (hasRelation set). */
    fun hasRelation(): Boolean = hasRelation != 0

    /** The pay phone check is done once a phone number is bound (app.util.AppUtils.checkPayPhone). */
    fun isPayPhoneCheckComplete(): Boolean = !phone.isNullOrEmpty()

    var sysLanguage: String? = null
    @set:JvmName("setIsOnline")
    var isOnline: String? = null
    @set:JvmName("setIsBusy")
    var isBusy: String? = null
    var vipLevel: String? = null
    var videoCallPrice: String? = null
    var displayVideoCallPrice: String? = null
    var displayFreeCallCardPrice: String? = null
    var incomeLevel: String? = null
    var cashLevel: String? = null
    var specieLevel: String? = null
    /**
     * Not table columns: the account's punish level, which UserSession tells its listeners of when it
     * changes (UserBalanceViewModel), and whether the account sees no call prices (UserSession.isPriceHidden,
     * which the chat's price line reads); the keys are the field names.
     */
    var punishLevel: Int = 0
    var priceHidden: Boolean = false
    /** Not a table column: the most that one withdrawal may take (the Me tab's withdraw-limit dialog; UserInfoSync copies it). */
    var withdrawLimit: Int = 0
    /**
     * Not table columns: the balances, income, union, monthly card and free chat state that the
     * profile fetch carries (UserInfoSync copies them onto the stored user; AnchorMoneyCoroutine
     * posts the specie and silver beans); the keys are the field names.
     */
    var totalSpecie: String? = null
    var todaySpecie: String? = null
    var inReal: Int = 0
    var beans: Long = 0L
    var silverBeans: Long = 0L
    var unionType: Int = 0
    var hasMonthlyCard: Boolean = false
    var canFreeChat: Boolean? = null
    var freeCallCardNum: Int = 0
    /** Not a column: the kind of the user's live room as the lists get it (0 show, 1 game, 2 party). */
    var roomType: Int = 0

    /** Not a table column: the server's presence code, which getUserStatus reads. */
    var userStatus: Int = 0

    /** Not table columns: the account's creation time and country code, as JsHelper's headers send them. */
    var ctime: String? = null
    var countryCode: String? = null

    /** Not table columns: the small avatar, the live room the user is in, and that room's last error status (0 when none). */
    var avatarUrlLow: String? = null
    /** Not a table column: the avatar's large version, where one is sent (the profile's avatar preview falls back to avatarUrl); the key is the field name. */
    var avatarBigUrl: String? = null
    var liveId: String? = null
    var liveApiState: Int = 0

    /** Not table columns: the fan-club membership, worn decorations, intimacy relation, avatar frame and live channel that NimChatUserInfo, UserBasicInfo and the live room's anchor card copy from the user. */
    var memberInfo: FansInfo? = null
    var personalDecorations: PersonalDecorationsData? = null
    var intimacyRelationInfo: IntimacyRelationInfo? = null
    var avatarFrame: BagResItem? = null
    var liveChannelInfo: LiveChannelInfo? = null
    /** The play url of the user's live stream, which LivePlayUrlLoader hands on in the user's UserStatus. */
    var livePlayUrl: LivePlayUrlEntity? = null

    /** The chat bubble frame the user wears: the chatFrame of the worn decorations (the message list draws it). */
    val chatFrame: BagResItem?
        get() = personalDecorations?.chatFrame

    /**
     * Not table columns: what the live wall's cards show of a user who is live (LiveUserAdapter,
     * WallAdapter): the country flag's picture, the live level, the game being played, and the
     * gems received and coins spent that the card's number shows; the keys are the field names.
     */
    var countryIcon: String? = null
    var liveLevel: Int = 0
    var liveGameInfo: LiveGameInfo? = null
    var displaySpecie: Int = 0
    var userCostCoins: Int = 0

    /** Not a table column: the operation tag the live lists show on the user's card. */
    var operationTag: OperationTag? = null

    /** Not sent or stored: the operation tag's measured width, kept so a rebound row keeps it (WallAdapter). */
    @Transient
    var tagWidth: Int = 0

    /** Not table columns: the avatar under review with its audit status ("0" pending, "1" approved, "-1" rejected), and the avatar's click rate and rank (SettingsViewModel, AvatarUpdateAction). */
    var avatarAuditStatus: String? = null
    var avatarAuditUrl: String? = null
    var avatarClickRate: String? = null
    var avatarClickRank: String? = null

    /** Not table columns: the bound Google mail (empty until the account binds one) and the user's level (ProfileDialogAction). */
    var gmail: String? = null
    var level: Int = 0

    /** Not table columns: the user's role as the room and ranking reports send it, and the leader flag that opens the game-profit ranking (HourlyRankingDialog, ChatTitleBinder). */
    var role: String? = null
    /** role under the name the profile's reports read it (RankClickHandler, UserGiftGalleryView). */
    val statUserRole: String? get() = role
    var isLeader: Boolean = false

    /** Not a table column: how the account signs in ("guest", "google", ...), as the fast and third-party login flows read it; the key is the field name. */
    var identityType: String? = null

    /** Not table columns: the account's safety level, its chat sign-in id and whether the base profile is filled in, as the login flow reads them (LoginFlow); the keys are the field names. */
    var safeLevel: Int = 0
    var mid: String? = null
    var isBaseInfoFinish: Boolean = false
    /** Not a table column: whether the account is an app admin, for whom the voice room adds its admin event handler (LiveRoomActivity); the key is the field name. */
    var isAdmin: Boolean = false
    /** Not a table column: the user's top rank entry that the profile's top-rank card shows (UserTopGiftView); the key is the field name. */
    var userRankInfo: UserRankItem? = null
    /** Not a table column: the gifts the user has received, as the profile's gift gallery shows them (UserGiftGalleryView); the key is the field name. */
    var giftWall: List<UserGiftItem>? = null

    /** The presence that userStatus stands for (see getUserStatus). */
    fun getUserOnlineStatus(): UserOnlineStatus = getUserStatus(userStatus)

    /** Presence checks on userStatus, as AnchorInfo reads them: live (4) and party (5). */
    val isLivingStatus: Boolean
        get() = getUserOnlineStatus() == UserOnlineStatus.Live

    val isPartyStatus: Boolean
        get() = getUserOnlineStatus() == UserOnlineStatus.Party

    /** A deleted account, as UserBasicInfo marks it: only these two exact status values count. */
    val isDeleted: Boolean
        get() = status == "deleted" || status == "temp_delete"

    /** The official account, as UserBasicInfo marks it: the fixed uid 99999999. */
    val isOfficialUser: Boolean
        get() = uid == "99999999"

    /**
     * The other reserved accounts, the three uids that UserCache keeps after the official one, read
     * through AppUtils.unscramble as UserCache and ChatViewModel read them.
     * Which uid is which follows the order in which ChatTitleBinder and UserSegmentCheck check them
     * (campaign, interactive, game) against UserCache's order.
     */
    val isCampaignUser: Boolean
        get() = uid == AppUtils.unscramble("99999899")

    val isInteractiveUser: Boolean
        get() = uid == AppUtils.unscramble("99999799")

    val isGameUser: Boolean
        get() = uid == AppUtils.unscramble("99999699")

    /**
     * Copies into this user what other has set: a non-null value, a non-zero number, a true flag or
     * non-empty text. Unset fields of other leave this one's values, so partial info (a follow row, a
     * message's extension) merges into a stored profile; on an empty UserInfo it copies other whole.
     */
    fun mergeUserInfo(other: UserInfo) {
        other.education?.let { education = it }
        other.profession?.let { profession = it }
        other.interests?.let { interests = it }
        other.intro?.let { intro = it }
        other.msgGroup?.let { msgGroup = it }
        other.introVideo?.let { introVideo = it }
        other.voiceIntro?.let { voiceIntro = it }
        other.videoIntro?.let { videoIntro = it }
        if (other.avatarSource != 0) avatarSource = other.avatarSource
        other.vipId?.let { vipId = it }
        other.phone?.let { phone = it }
        other.purpose?.let { purpose = it }
        other.token?.let { token = it }
        other.yXToken?.let { yXToken = it }
        other.audioCallPrice?.let { audioCallPrice = it }
        if (other.hasRelation != 0) hasRelation = other.hasRelation
        other.language?.let { language = it }
        other.followStatus?.let { followStatus = it }
        other.rate?.let { rate = it }
        if (other.isReal) isReal = true
        if (other.namedStatus != 0) namedStatus = other.namedStatus
        if (other.greetingStatus != 0) greetingStatus = other.greetingStatus
        if (other.intimacy != 0) intimacy = other.intimacy
        other.originVideoCallPrice?.let { originVideoCallPrice = it }
        if (other.isTrader) isTrader = true
        if (other.freeImTimes != 0) freeImTimes = other.freeImTimes
        if (other.callRebateMinute != 0) callRebateMinute = other.callRebateMinute
        if (other.highWorth) highWorth = true
        other.userBusiness?.let { userBusiness = it }
        other.uid?.let { uid = it }
        other.nickName?.let { nickName = it }
        if (other.birthday != 0L) birthday = other.birthday
        if (other.age != 0) age = other.age
        other.avatarUrl?.let { avatarUrl = it }
        other.specFollowStatus?.let { specFollowStatus = it }
        other.isVip?.let { isVip = it }
        other.gender?.let { gender = it }
        other.country?.let { country = it }
        other.state?.let { state = it }
        other.status?.let { status = it }
        other.city?.let { city = it }
        if (other.addressNew.isNotEmpty()) addressNew = other.addressNew
        other.utype?.let { utype = it }
        other.anchorType?.let { anchorType = it }
        other.exoticTime?.let { exoticTime = it }
        other.sysLanguage?.let { sysLanguage = it }
        other.isOnline?.let { isOnline = it }
        other.isBusy?.let { isBusy = it }
        other.vipLevel?.let { vipLevel = it }
        other.videoCallPrice?.let { videoCallPrice = it }
        other.displayVideoCallPrice?.let { displayVideoCallPrice = it }
        other.displayFreeCallCardPrice?.let { displayFreeCallCardPrice = it }
        other.incomeLevel?.let { incomeLevel = it }
        other.cashLevel?.let { cashLevel = it }
        other.specieLevel?.let { specieLevel = it }
        if (other.roomType != 0) roomType = other.roomType
        if (other.userStatus != 0) userStatus = other.userStatus
        other.ctime?.let { ctime = it }
        other.countryCode?.let { countryCode = it }
        other.avatarUrlLow?.let { avatarUrlLow = it }
        other.liveId?.let { liveId = it }
        if (other.liveApiState != 0) liveApiState = other.liveApiState
        other.operationTag?.let { operationTag = it }
        other.avatarAuditStatus?.let { avatarAuditStatus = it }
        other.avatarAuditUrl?.let { avatarAuditUrl = it }
        other.avatarClickRate?.let { avatarClickRate = it }
        other.avatarClickRank?.let { avatarClickRank = it }
        other.gmail?.let { gmail = it }
        if (other.level != 0) level = other.level
        if (other.levelV2 != 0) levelV2 = other.levelV2
        if (other.userType != 0) userType = other.userType
        other.role?.let { role = it }
        if (other.isLeader) isLeader = true
    }

    companion object {
        /**
         * The presence that the server's user_status code stands for: 1 online, 2 offline, 3 busy,
         * 4 live, 5 party; any other code reads as offline (as RecoVideoEntity maps it).
         */
        fun getUserStatus(status: Int): UserOnlineStatus = when (status) {
            1 -> UserOnlineStatus.Online
            3 -> UserOnlineStatus.Busy
            4 -> UserOnlineStatus.Live
            5 -> UserOnlineStatus.Party
            else -> UserOnlineStatus.Offline
        }
    }
}
