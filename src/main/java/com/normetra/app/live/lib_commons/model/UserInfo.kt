package com.normetra.app.live.lib_commons.model

import app.config2.UserOnlineStatus

/**
 * A user's profile as the local user table stores it: the 52 columns that UserInfoInsertAdapter
 * binds and QueryUserInfoCallable reads back, in that order. Built empty and filled field by field.
 * isVip, isOnline and isBusy are stored as text, so their setters keep the "setIs" names.
 */
open class UserInfo {
    var education: String? = null
    var profession: String? = null
    var interests: String? = null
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
    var freeImTimes: Int = 0
    /** Rebate minutes on a call with this user, refreshed by the call-off command; 0 when none. */
    var callRebateMinute: Int = 0
    var highWorth: Boolean = false
    var userBusiness: String? = null
    var uid: String? = null
    var nickName: String? = null
    var birthday: Long = 0
    var age: Int = 0
    var avatarUrl: String? = null
    var specFollowStatus: String? = null
    @set:JvmName("setIsVip")
    var isVip: String? = null
    var gender: String? = null
    var country: String? = null
    var state: String? = null
    var status: String? = null
    var city: String? = null

    /** The location text that the cards and call screens show; empty when the server sends none. */
    var addressNew: String = ""
    var utype: String? = null
    var anchorType: String? = null

    /** The same anchor-type check as AnchorInfo.isExoticAnchor: an exact match, false when unset. */
    fun isExoticAnchor(): Boolean = anchorType == "exotic_anchor"

    /** The other two anchor types, checked as AnchorInfo checks them. */
    val isLiveShowAnchor: Boolean
        get() = anchorType == "live_show_anchor"

    val isPartyAnchor: Boolean
        get() = anchorType == "party_anchor"

    /** The three anchor user types, as UserSession.isAnchor checks them for the current user. */
    val isAnchor: Boolean
        get() = utype in setOf("t_anchor", "c_anchor", "l_anchor")

    /** Gender codes as the other user models read them ("M" and "F", exact match); unset is neither. */
    fun isMale(): Boolean = gender == "M"

    fun isFemale(): Boolean = gender == "F"

    /** Named (verified) when the status is positive, as UserSession.isNamedUser reads it. */
    fun isNamed(): Boolean = namedStatus > 0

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
    /** Not a column: the kind of the user's live room as the lists get it (0 show, 1 game, 2 party). */
    var roomType: Int = 0

    /** Not a table column: the server's presence code, which getUserStatus reads. */
    var userStatus: Int = 0

    /** Not table columns: the account's creation time and country code, as JsHelper's headers send them. */
    var ctime: String? = null
    var countryCode: String? = null

    /** Not table columns: the small avatar, the live room the user is in, and that room's last error status (0 when none). */
    var avatarUrlLow: String? = null
    var liveId: String? = null
    var liveApiState: Int = 0

    /** Not a table column: the operation tag the live lists show on the user's card. */
    var operationTag: OperationTag? = null

    /** Not table columns: the avatar under review with its audit status ("0" pending, "1" approved, "-1" rejected), and the avatar's click rate and rank (SettingsViewModel, AvatarUpdateAction). */
    var avatarAuditStatus: String? = null
    var avatarAuditUrl: String? = null
    var avatarClickRate: String? = null
    var avatarClickRank: String? = null

    /** Not table columns: the bound Google mail (empty until the account binds one) and the user's level (ProfileDialogAction). */
    var gmail: String? = null
    var level: Int = 0

    /** The presence that userStatus stands for (see getUserStatus). */
    fun getUserOnlineStatus(): UserOnlineStatus = getUserStatus(userStatus)

    /** Presence checks on userStatus, as AnchorInfo reads them: live (4) and party (5). */
    val isLivingStatus: Boolean
        get() = getUserOnlineStatus() == UserOnlineStatus.Live

    val isPartyStatus: Boolean
        get() = getUserOnlineStatus() == UserOnlineStatus.Party

    /** The official account, as UserBasicInfo marks it: the fixed uid 99999999. */
    val isOfficialUser: Boolean
        get() = uid == "99999999"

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
