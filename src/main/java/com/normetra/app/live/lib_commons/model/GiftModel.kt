package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The gift list that the server sends for one business type (GiftManager.loadGifts): the gifts,
 * and the group and menu lists that GiftManager stores as they came. The JSON keys are the snake
 * case of the field names.
 */
data class GiftModel(
    @SerializedName("list") val list: List<GiftInfo> = emptyList(),
    @SerializedName("group_list") val groupList: List<Any>? = null,
    @SerializedName("group_names") val groupNames: List<String>? = null,
)
