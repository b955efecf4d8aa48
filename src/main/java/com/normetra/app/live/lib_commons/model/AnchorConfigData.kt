/*
 * Holds the configuration the anchor side pulls from the server, mapped from JSON by Gson through
 * each @SerializedName key; trader has no annotation, so it maps by its own field name. The class
 * itself only stores the parsed values. The helper methods below turn integer flags into booleans,
 * and a flag counts as on only when it equals 1.
 */
package com.normetra.app.live.lib_commons.model

import app.support.CommonHelpers
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData

/**
 * 主播端拉取的配置信息
 */
data class AnchorConfigData(
    @SerializedName("private_call_config")
    val privateCallConfig: PrivateCallConfig,
    @SerializedName("private_room_config")
    val privateRoomConfig: PrivateRoomConfig,
    @SerializedName("cdn_domain")
    val cdnDomains: String? = null,
    @SerializedName("gift_runway_config")
    val giftRunwayConfig: GiftRunwayConfig? = null,
    @SerializedName("user_level_effect_second")
    val userLevelEffectSecond: Int = 0,
    @SerializedName("show_search")
    val showSearch: Int = 0,
    @SerializedName("decoration_config")
    val decorationConfig: List<DecorationConfig>? = null,
    @SerializedName("package_items")
    val personalDecorations: PersonalDecorationsData? = null,
    @SerializedName("withdraw_config")
    val withDrawConfig: WithDrawConfig? = null,
    @SerializedName("invite_reward_enable")
    val inviteRewardEnable: Boolean? = false,
    @SerializedName("tab_config")
    val tabConfig: TabConfig? = null,
    @SerializedName("money_jar")
    val moneyJar: MoneyJar? = null,
    @SerializedName("display_level_threshold")
    val displayLevelThreshold: Int = 0,
    @SerializedName("game_resources")
    val gameResources: List<GameResources>? = emptyList(),
    @SerializedName("show_use_config")
    val showUseConfig: ShowUseConfig? = null,
    //直播配置
    @SerializedName("client_live_config")
    val liveConfig: ClientLiveConfig? = null,
    @SerializedName("global_switch_config")
    val switchConfig: GlobalSwitchConfig? = null,
    @SerializedName("rank_config")
    val rankUpdateDateConfig: RankUpdateDateConfig? = null,
    @SerializedName("cash_level_config")
    val cashLevelList: List<LevelConfig>? = null,
    @SerializedName("specie_level_config")
    val specieLevelList: List<LevelConfig>? = null,
    @SerializedName("private_room_function")
    val privateRoomFunction: Boolean = false,
    @SerializedName("intimacy_anchor_config")
    val intimacyAnchorConfig: IntimacyAnchorConfig? = null,
    @SerializedName("im_notify_config")
    val imNotifyConfig: ImNotifyConfig? = null,
    @SerializedName("im_filter_list")
    val imFilterList: List<String>? = null,
    @SerializedName("im_config")
    val imConfig: ImConfig? = null,
    @SerializedName("im_contacts_tag")
    val imContactsTag: List<ImContactsTag>? = null,
    @SerializedName("chat_room_config")
    val chatRoomConfig: ChatRoomConfig? = null,
    @SerializedName("album_config")
    val albumConfig: AlbumConfig? = null,
    @SerializedName("customer_seat_list")
    val customerSeatList: List<String> = arrayListOf(),
    @SerializedName("outbound_call_config")
    val outboundCallConfig: OutboundCallConfig? = null,
    @SerializedName("customer_entry_icon_key")
    val customerEntryIconKey: String? = AppUtils.unscramble(""),
    val trader: Trader,
) {

    //游戏标签是否显示
    fun showGameTab(): Boolean {
        // Only a gameTab equal to 1 shows the tab; if tabConfig is null the safe call gives null,
        // which never equals 1, so the result is false, and any other value such as 0 or 2 is
        // false as well.
        return tabConfig?.gameTab == 1
    }

    //直播标签是否显示
    fun showLiveTab(): Boolean {
        // Follows the same rule as showGameTab, reading liveTab instead.
        return tabConfig?.liveTab == 1
    }

    //动态标签是否显示
    fun showMomentTab(): Boolean {
        // Needs two conditions: momentTab must equal 1 and CommonHelpers.hasJointService() must
        // return true; because && short-circuits, the helper is called only when the flag is 1.
        return (tabConfig?.momentTab == 1) && CommonHelpers.hasJointService()
    }

    //派对标签是否显示
    fun showPartyTab(): Boolean {
        // Follows the same rule as showGameTab, reading partyTab.
        return tabConfig?.partyTab == 1
    }

    //私聊标签是否显示
    fun showPrivateTab(): Boolean {
        // Reads tabConfig.privateRoomTab only, so privateRoomFunction and privateRoomConfig play
        // no part in this result.
        return tabConfig?.privateRoomTab == 1
    }

    //搜索框是否显示
    fun haveShowSearch(): Boolean {
        // showSearch is a plain Int whose constructor default is 0, so the search box shows only
        // for the value 1.
        return showSearch == 1
    }
}
