package com.normetra.app.live.lib_commons.model.pay

/**
 * The scene a payment or event comes from. sceneCode is the code sent with the order, the call
 * and the event reports; fromValue reads it back, and keyToScene reads a scene by its name.
 * The scenes are numbered in their declaration order.
 */
enum class EventScene(val sceneCode: String) {
    UNKNOWN("0"),

    // Live room and party
    LiveRoomPay("1"),
    LiveRoomVideo("2"),
    LiveRoomSendGift("3"),
    LiveRoomIncomingCall("4"),
    LiveMeldeLor("5"),
    LiveWall("6"),
    LiveWallLock("7"),
    LiveWallFunLock("8"),
    LIVE_TICKET_BUY("9"),
    PartyPartOpen("10"),
    PartyWallFunLock("11"),
    LimitStartParty("12"),

    // Calls
    CallVideo("13"),
    CallAudio("14"),
    CallVideoSendGift("15"),
    VideoCalling("16"),
    AudioCalling("17"),
    IncomingCall("18"),
    CallBackByFinish("19"),
    MISSED_CALL("20"),
    SYSTEM_CALL("21"),
    SUMMON_BELL_CALL("22"),
    FreeCall("23"),
    FakeCall("24"),
    FakeVideoCall("25"),
    FakeMatch("26"),
    ExperienceCall("27"),
    RandomMatch("28"),
    VideoChoose("29"),

    // Private room
    PrivateRoomCall("30"),
    PrivateRoomCall1V1("31"),
    PrivateRoomBottom("32"),
    PrivateRoomSendGift("33"),

    // Chat and profile
    ChatVideo("34"),
    ChatAudio("35"),
    ChatSecGems("36"),
    ChatFunLock("37"),
    IMSendGift("38"),
    CrushSendGift("39"),
    SendGift("40"),
    InfoVideo("41"),
    InfoGreeting("42"),
    RecordVideo("43"),
    RecordAudio("44"),
    UnlockPicGem("45"),

    // Walls, tabs and follow lists
    PhotoWallVideo("46"),
    VideoTab("47"),
    VideoFlowing("48"),
    FollowGirlFunLock("49"),
    FollowRoomFunLock("50"),
    FriendFollow("51"),
    FriendFollowMe("52"),
    PopDialogForYouTab("53"),
    PopDialogFollowTab("54"),
    PopDialogMessageTab("55"),
    PopDialogGameTab("56"),
    GameLobby("57"),
    Guest("58"),

    // Wallet, VIP and activities
    MeGems("59"),
    HOME_PAGE_PERMANENT_ENTRANCE("60"),
    NotEnoughGemsBannerByServer("61"),
    TaskRechargeGuide("62"),
    PayActGuide("63"),
    MondayAct("64"),
    EggCouponAct("65"),
    EggCouponListAct("66"),
    LoseEggCouponAct("67"),
    VipNotification("68"),
    VipPROMOTION("69"),
    VIP_REWARD_DIALOG("70"),
    MONTHLY_CARD_RECOMMEND("71"),
    Web("72"),
    H5("73");

    companion object {
        /** The scene whose sceneCode is value; null when none has it. */
        @JvmStatic
        fun fromValue(value: String?): EventScene? = values().firstOrNull { it.sceneCode == value }

        /** The scene named key; an unknown or empty key is UNKNOWN. */
        @JvmStatic
        fun keyToScene(key: String?): EventScene = values().firstOrNull { it.name == key } ?: UNKNOWN
    }
}
