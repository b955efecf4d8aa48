/*
 * Mutable join request whose seat, team and extension map are all nullable and default to null.
 */
package com.normetra.lib.game.model.action

import app.util3.AppUtils

/**
 * 加入游戏参数
 */
data class JoinGameParams(
    var seatIndex: Int? = null,
    var teamId : Int? = null,
    var extMap: Map<String, Any?>?=null
) {

    /**
     * Null fields are appended as the text null rather than skipped.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("JarsnoesIiaa=admtPxe(eGmn"))
        sb.append(seatIndex).append(AppUtils.unscramble(",mt=d aIe"))
        sb.append(teamId).append(AppUtils.unscramble(",Me=p tax"))
        sb.append(extMap).append(')')
        return sb.toString()
    }
}
