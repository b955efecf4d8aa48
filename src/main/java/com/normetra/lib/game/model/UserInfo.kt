/*
 * Mutable user profile for the game; every field defaults to empty, so a no-arg instance is valid
 * and any field can be set after construction.
 */
package com.normetra.lib.game.model

import app.util3.AppUtils

/**
 * 游戏内用户信息
 */
data class UserInfo(


    /**
     * 用户 id
     */
    var uid: String = "",

    /**
     * 用户令牌
     */
    var token: String = "",

    /**
     * 用户昵称
     */
    var userName: String = "",

    /**
     * 用户头像链接
     */
    var avatarUrl: String = "",

    /**
     * 扩展字段
     */
    var extension: Map<String, Any?> = emptyMap()
) {
    /**
     * Builds the text from an unscrambled prefix, then uid, token, userName, avatarUrl and
     * extension in that order, each after its own unscrambled separator, closed by a parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("UniruI=(odefs"))
        sb.append(uid).append(AppUtils.unscramble(",eotk= n"))
        sb.append(token).append(AppUtils.unscramble(",r=Nuem eas"))
        sb.append(userName).append(AppUtils.unscramble(",tla=rvaar U"))
        sb.append(avatarUrl).append(AppUtils.unscramble(",ent=sxeno i"))
        sb.append(extension).append(')')
        return sb.toString()
    }
}
