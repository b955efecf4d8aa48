package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One count a gift can be sent in (GiftInfo.giftAmountList): the amount, and isDefault 1 for the
 * count that is chosen first.
 */
@Parcelize
data class GiftCountGear(
    @SerializedName("amount")
    var amount: Int = 0,
    @SerializedName("is_default")
    var isDefault: Int = 0,
) : Parcelable
