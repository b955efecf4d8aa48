/*
 * Immutable view settings whose three Int fields all default to 0.
 */
package com.normetra.lib.game.model

import app.util3.AppUtils

/**
 * 游戏视图配置项
 */
data class GameViewConfig(
    /**
     * 背景颜色
     */
    val backgroundColor: Int = 0,

    /**
     * 游戏视图宽
     */
    val viewWidth: Int = 0,

    /**
     * 游戏视图高
     */
    val viewHeight: Int = 0,
) {

    /**
     * Appends an unscrambled prefix, then each field in declaration order, the later two after
     * their own unscrambled separators, and a closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("GinbrC=eikdaCanmforgowuoogclV(e"))
        sb.append(backgroundColor).append(AppUtils.unscramble(",whe=iivWt d"))
        sb.append(viewWidth).append(AppUtils.unscramble(",whige=ietvH "))
        sb.append(viewHeight).append(')')
        return sb.toString()
    }

}
