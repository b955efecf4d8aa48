/*
 * Describes one game entry that Gson fills from JSON keys through @SerializedName and that can be
 * passed between Android components as a Parcelable. Its helper methods derive a game type, a
 * display ratio with a fallback, and a theme check from the stored fields.
 */
package com.normetra.app.live.lib_commons.model.live

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.config2.GameType
import kotlinx.parcelize.Parcelize
import app.util3.AppUtils

@Parcelize
data class GameInfo(
    @SerializedName("id")
    val gameId: String? = null,
    @SerializedName("icon")
    val gameCoverUrl: String? = null,
    @SerializedName("name")
    val gameName: String? = null,
    @SerializedName("url")
    val gameUrl: String? = null,
    @SerializedName("selected")
    var selected: Boolean = false,
    @SerializedName("theme_bg_url")
    val themeBgUrl: String? = AppUtils.decode(""),
    @SerializedName("party_theme_url")
    val partyThemeUrl: String? = AppUtils.decode(""),
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("display_mode")
    val displayMode: Int = 0,
    @SerializedName("display_ratio")
    val ratio: String? = null,
    @SerializedName("start_live_icon")
    val startLiveIcon: String? = null,
    @SerializedName("show_minify_icon")
    val showMinifyIcon: Boolean = false
) : Parcelable {

    /**
     * Converts the raw integer from the JSON key "type" through GameType.fromValue.
     */
    fun getGameType(): GameType {
        return GameType.fromValue(type)
    }

    fun getSafeRatio(): String {
        // A null or empty ratio falls back to a decoded default, so callers always get a non-null
        // string.
        return ratio?.takeIf { it.isNotEmpty() } ?: AppUtils.decode("11:")
    }

    fun isNormalTheme(): Boolean {
        // True only when gameId is exactly "chat"; a null id gives false.
        return gameId == "chat"
    }
}
