package com.normetra.app.live.lib_commons.model.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the promotion dialogs show, handed to them in their arguments: the granted items, the title,
 * the room type that picks the header icon, the text, the task whose deep link the confirm button
 * opens, and the meldelor type that picked the dialog.
 */
@Parcelize
data class PromoteActivityDialogParams(
    val items: List<PromoteActivityGiftItemData>?,
    val popTitle: String?,
    val roomType: Int?,
    val popContent: String?,
    val taskId: String?,
    val meldeLorType: Int?
) : Parcelable
