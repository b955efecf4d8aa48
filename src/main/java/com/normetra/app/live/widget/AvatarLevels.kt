package com.normetra.app.live.widget

import android.view.View
import app.util3.LevelConfigs
import com.normetra.app.live.lib_commons.widget.AvatarImageView

/**
 * Shows the level's icon at the avatar's foot (LevelConfigs, the local icons when isLocal), from
 * minLevel up only, as the fans rank list shows a level; below it the icon is hidden.
 */
fun AvatarImageView.setLevel(level: Int, minLevel: Int, isLocal: Boolean) {
    val icon = getLevelImage()
    if (level >= minLevel) {
        LevelConfigs.loadIconInto(level, icon, isLocal)
        icon.visibility = View.VISIBLE
    } else {
        icon.visibility = View.GONE
    }
}
