/*
 * Gson model that nests a scene mode and a currency icon, zero or empty by default.
 */
package app.gamesession

import com.google.gson.annotations.SerializedName

data class GameConfig2(
    @SerializedName("sceneMode")
    var scene: Int = 0,
    @SerializedName("currencyIcon")
    var currencyIcon: String = ""
)
