/*
 * Immutable holder for a list of private room themes, empty by default.
 */
package model

import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo

data class PrivateRoomThemes(
    val themes: List<PrivateRoomThemeInfo> = emptyList()
)
