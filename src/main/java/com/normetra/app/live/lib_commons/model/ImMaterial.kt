/*
 * Quick gift and quick messages, defaulting to an empty GiftInfo and list.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ImMaterial(
    @SerializedName("quick_gift")
    var quickGift: GiftInfo = GiftInfo(),
    @SerializedName("quick_msg")
    var quickMsg: List<String> = listOf()
)
