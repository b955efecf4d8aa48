/*
 * Gson request body whose @SerializedName keys fix the JSON names. Every field has a default,
 * including language "2", gsp 101 and an empty nested GameConfig2, so a partly filled request
 * still serializes.
 */
package app.gamesession

import com.google.gson.annotations.SerializedName

data class GameEntryRequest(
    @SerializedName("appChannel")
    var appChannel: String = "",
    @SerializedName("appId")
    var appId: Long = 0,
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("code")
    var code: String = "",
    @SerializedName("roomId")
    var roomId: String = "",
    @SerializedName("gameMode")
    var gameMode: String = "",
    @SerializedName("language")
    var language: String = "2",
    @SerializedName("gameConfig")
    var gameConfig: GameConfig2 = GameConfig2(),
    @SerializedName("gsp")
    var gsp: Int = 101
)
