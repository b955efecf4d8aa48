/*
 * Carries the per-user app configuration that Gson builds from JSON, with each snake_case key
 * mapped onto a typed field by @SerializedName. Most values are nullable nested config objects,
 * lists or int and boolean flags. Callers read them directly, or through the helper members at the
 * end, which turn optional nested switches into plain booleans. The class is Serializable, so any
 * nested type it holds must also be Serializable for the whole object to be written out.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import java.io.Serializable

class UserConfigData(
    @SerializedName("photo_wall_config")
    val photoWallConfig: List<PhotoWallConfigData>? = null,
    @SerializedName("activity")
    val activities: DatingActivities? = null,
    @SerializedName("uni_currency")
    val uniCurrency: UniCurrency? = null,
    @SerializedName("cdn_domain")
    val cdnDomains: String? = null,
    @SerializedName("gift_runway_config")
    val giftRunwayConfig: GiftRunwayConfig? = null,
    @SerializedName("user_level_effect_second")
    val userLevelEffectSecond: Int = 0,
    @SerializedName("live_limit")
    val liveLimit: LiveLimit? = null,
    @SerializedName("special_sub_rel")
    val specialSubConf: SpecialSubConf? = null,
    @SerializedName("tab_config")
    val tabConfig: TabConfig? = null,
    @SerializedName("show_search")
    val showSearch: Int = 0,
    @SerializedName("decoration_config")
    val decorationConfig: List<DecorationConfig>? = null,
    @SerializedName("package_items")
    val personalDecorations: PersonalDecorationsData? = null,
    @SerializedName("invite_reward_enable")
    val inviteRewardEnable: Boolean? = false,
    @SerializedName("live_masking_imgs")
    val liveMaskingImg: List<String>? = emptyList(),
    @SerializedName("money_jar")
    val moneyJar: MoneyJar? = null,
    @SerializedName("display_level_threshold")
    val displayLevelThreshold: Int = 0,
    @SerializedName("recharge_pop_config") //全局弹窗配置
    val rechargePopConfig: RechargePopConfig? = null,
    @SerializedName("game_resources") //小游戏资源数据
    val gameResources: List<GameResources>? = emptyList(),
    val trader: Trader?,
    @SerializedName("client_pay_config")
    val clientPayConfig: ClientPayConfig? = null,

    @SerializedName("show_use_config")
    val showUseConfig: ShowUseConfig? = null,
    @SerializedName("global_switch_config")
    val switchConfig: GlobalSwitchConfig? = null,
    @SerializedName("rank_config")
    val rankUpdateDateConfig: RankUpdateDateConfig? = null,
    @SerializedName("cash_level_config")
    val cashLevelList: List<LevelConfig>? = null,
    @SerializedName("specie_level_config")
    val specieLevelList: List<LevelConfig>? = null,
    @SerializedName("withdraw_config")
    val withDrawConfig: WithDrawConfig? = null,
    @SerializedName("private_room_guide")
    val privateRoomGuide: Boolean = false,
    @SerializedName("customer_switch")
    val customerSwitch: Boolean = false,
    @SerializedName("customer_seat_list")
    val customerSeatList: List<String>? = ArrayList(),

    @SerializedName("im_notify_config")
    val imNotifyConfig: ImNotifyConfig? = null,
    @SerializedName("im_filter_list")
    val imFilterList: List<String>? = null,

    @SerializedName("game_guide")
    val gameGuideConfig: GameGuideConfig? = null,

    @SerializedName("im_contacts_tag")
    val imContactsTag: List<ImContactsTag>? = null,

    @SerializedName("chat_room_config")
    val chatRoomConfig: ChatRoomConfig? = null,

    @SerializedName("part_open_config")
    val partOpenConfig: PartOpenConfig? = null,

    @SerializedName("outbound_call_config")
    val outboundCallConfig: OutboundCallConfig? = null,

    @SerializedName("monthly_card_config")
    val monthlyCardConfig: MonthlyCardConfig? = null,

    @SerializedName("customer_entry_icon_key")
    val customerEntryIconKey: String? = AppUtils.unscramble(""),

    // The recharge dialog's offer countdown (AppUtils.getAnchorCountCountdownSeconds).
    @SerializedName("anchor_count_countdown_seconds")
    val anchorCountCountdownSeconds: Int = 0,

    // The recharge dialog's low-pay product whose local price is looked up (util.PayConfig.localProductId;
    // 0 for none) and whether it shows the custom coin amount input (util.AppFlags).
    @SerializedName("local_product_id")
    val localProductId: Int = 0,
    @SerializedName("custom_amount_enabled")
    val customAmountEnabled: Boolean = false,

    // The recharge dialog's user header switch (config.PayUiConfig), its chat price in coins
    // (store.ChatPriceConfig) and its promo entry switch (event.PromoState).
    @SerializedName("pay_show_user_info")
    val payShowUserInfo: Boolean = false,
    @SerializedName("chat_price")
    val chatPrice: Int = 0,
    @SerializedName("promo_enabled")
    val promoEnabled: Boolean = false,
    // Whether a new user may skip the profile (util.AppFlags).
    @SerializedName("profile_optional")
    val profileOptional: Boolean = false,

) : Serializable {
    // This is declared in the body rather than the constructor, so it is mutable after parsing. It
    // has no @SerializedName, so any JSON value for it must use the key updateScene.
    var updateScene: String? = AppUtils.unscramble("")
    // Returns true only when switchConfig is present and its videoBrowseLimit is exactly 1. A null
    // config, 0 or 2 all give false. Because switchConfig is a val, the null check lets Kotlin
    // smart-cast it for the field read.
    fun isLockDiscover(): Boolean {
        return switchConfig != null && switchConfig.videoBrowseLimit == 1
    }

    // The game tab opens the new lobby only when gameLobbyShow equals 1; a null tabConfig keeps the old tab.
    val isShowNewGameLobby: Boolean
        get() = tabConfig != null && tabConfig.gameLobbyShow == 1

    // This follows the same rule as isShowNewGameLobby, but for followTab. Only a present
    // tabConfig with followTab equal to 1 shows the tab; a missing config hides it.
    fun showFollowTab(): Boolean {
        return tabConfig != null && tabConfig.followTab == 1
    }

}
