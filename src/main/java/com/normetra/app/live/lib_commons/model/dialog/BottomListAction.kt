/*
 * Describes one bottom-list row: fixed text and a click callback given the tapped view, plus
 * observable clickability, end icon and text colour that can change later.
 */
package com.normetra.app.live.lib_commons.model.dialog

import android.graphics.drawable.Drawable
import android.view.View
import com.normetra.app.live.R
import app.livedata.ObservableValue
import app.util3.AppResources

data class BottomListAction(
    val text: String,
    val canClick: ObservableValue<Boolean> = ObservableValue(true),
    val endIcon: ObservableValue<Drawable?> = ObservableValue(null),
    val textColor: ObservableValue<Int> = ObservableValue(AppResources.getColorInt(R.color.bottom_list_action_text)),
    val action: (view: View) -> Unit
)
