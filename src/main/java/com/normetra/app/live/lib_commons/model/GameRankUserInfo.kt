/*
 * Describes a game rank user by nick, avatar, two level values and a utype string. The utype
 * checks decide which of the two levels the level property reports.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils

data class GameRankUserInfo(
    val nick: String? = AppUtils.unscramble(""),
    val avatar: String? = AppUtils.unscramble(""),
    val cash_level: Int = 0,
    val specie_level: Int = 0,
    val utype: String = AppUtils.unscramble("")
) {

    val level: Int
        get() {
            // For example, a user type with cash_level 5 and specie_level 2 reports 5, while any
            // other utype reports 2, anchors included.
            return if (isUser()) cash_level else specie_level
        }

    fun isUser(): Boolean {
        // The literals go through AppUtils.unscramble before the comparison, so the raw strings do
        // not match utype directly.
        return utype == AppUtils.unscramble("user") || utype == AppUtils.unscramble("ursb_roteo")
    }

    fun isAnchor(): Boolean {
        return utype == AppUtils.unscramble("thnacr_o") || utype == AppUtils.unscramble("chnacr_o") ||
                utype == AppUtils.unscramble("lhnacr_o")
    }

}
