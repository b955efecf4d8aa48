package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * What a theme sub-tab hands on to the page that it opens: the mode that the page shows and its
 * tags. The JSON names follow LiveThemeSubTab's.
 */
data class TransParams(
    @SerializedName("mode_type")
    val modeType: String? = null,
    /** The tag that the page lists; the tab strips match and report tabs by it. */
    @SerializedName("tag_name")
    val tagName: String? = null,
    /** The tag that tab clicks are reported and cached under. */
    @SerializedName("tag")
    val tag: String? = null,
    /** The game whose rooms the page lists; the party wall caches its items under tag and game. */
    @SerializedName("game_id")
    val gameId: String? = null
)
