package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** Which home tabs show (1 shows a tab) and the sub-tab lists of the hot, live and party pages. */
class TabConfig(
    @SerializedName("follow_tab")
    val followTab: Int = 0,
    @SerializedName("game_tab")
    val gameTab: Int = 0,
    @SerializedName("live_tab")
    val liveTab: Int = 0,
    @SerializedName("moment_tab")
    val momentTab: Int = 0,
    /** Whether the moments page offers its publish entrance (1 shows it); the key is the field's name. */
    @SerializedName("moment_publish_entrance")
    val momentPublishEntrance: Int = 0,
    @SerializedName("party_tab")
    val partyTab: Int = 0,
    @SerializedName("private_room_tab")
    val privateRoomTab: Int = 0,
    @SerializedName("new_tab_frame")
    val newTabFrame: Int = 0,
    @SerializedName("game_lobby_show")
    val gameLobbyShow: Int = 0,
    @SerializedName("hot_sub_tag_list")
    val hotSubTagList: MutableList<HotAndLiveSubTag>? = null,
    @SerializedName("live_sub_tag_list")
    val liveSubTagList: List<LiveThemeSubTab>? = null,
    @SerializedName("party_sub_tab_list")
    val partySubTabList: List<LiveThemeSubTab>? = null,
    /** The home tab LiveTabFragment opens on (its index); the key is the field's name. */
    @SerializedName("default_tab")
    val defaultTab: Int = 0
)
