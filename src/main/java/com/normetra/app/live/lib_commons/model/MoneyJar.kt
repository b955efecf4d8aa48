/*
 * Gson-mapped switches for two room money jars plus a rate and currency code; absent keys keep the
 * zero defaults.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

class MoneyJar(
    @SerializedName("chat_room_money_jar")
    val chatRoomMoneyJar: Int = 0,
    @SerializedName("game_room_money_jar")
    val gameRoomMoneyJar: Int = 0,
    @SerializedName("specie_rate")
    val specieRate: Float = 0f,
    @SerializedName("specie_currency")
    val specieCurrency: Int = 0
) {

    /**
     * Only exactly 1 means shown; 0 or 2 both read false.
     */
    val isShowPartyRoomMoneyJar: Boolean
        get() = chatRoomMoneyJar == 1

    val isShowGameRoomMoneyJar: Boolean
        get() = gameRoomMoneyJar == 1

}
