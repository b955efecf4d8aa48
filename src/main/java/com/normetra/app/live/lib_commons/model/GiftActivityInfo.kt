package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gift's activity, parsed from the gift's activity_info; its banner opens the deeplink. It travels
 * in the gift's parcel.
 */
@Parcelize
data class GiftActivityInfo(
    var deeplink: String? = null
) : Parcelable
