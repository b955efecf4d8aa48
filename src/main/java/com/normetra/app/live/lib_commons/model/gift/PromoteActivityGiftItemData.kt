package com.normetra.app.live.lib_commons.model.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the promotion's gift list: the image, the name and how many are granted (0 for a
 * decoration, which shows no count).
 * Parcelable, as the dialogs get the list in their arguments.
 */
@Parcelize
data class PromoteActivityGiftItemData(
    val imageUrl: String?,
    val name: String?,
    val count: Int
) : Parcelable
