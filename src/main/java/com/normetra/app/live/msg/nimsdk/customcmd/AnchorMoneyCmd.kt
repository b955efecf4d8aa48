/*
 * Holds four earnings figures that Gson fills from snake_case keys: total and today's income, cash
 * and silver beans. equals and hashCode compare and fold the same four fields in declaration
 * order, and toString adds them one at a time.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.imageload.GlideOptionsFactory
import app.util3.AppUtils
import collections.MapAppender
import fields.StringFieldAppender
import com.google.gson.annotations.SerializedName

data class AnchorMoneyCmd(
    // 总收益
    @SerializedName("total_specie")
    val totalSpecie: Int,
    // 今日收益
    @SerializedName("today_specie")
    val todaySpecie: String,
    // 现金
    @SerializedName("cash")
    val cash: String,
    // 白银豆
    @SerializedName("silver_beans")
    val silverBeans: Long,
) : NotificationCmd() {

    /**
     * Identity returns true first; otherwise two instances are equal only when all four fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorMoneyCmd) return false

        if (totalSpecie != other.totalSpecie) return false
        if (todaySpecie != other.todaySpecie) return false
        if (cash != other.cash) return false
        if (silverBeans != other.silverBeans) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold over the fields equals compares, so equal objects hash
     * alike; Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        var result = totalSpecie.hashCode()
        result = 31 * result + todaySpecie.hashCode()
        result = 31 * result + cash.hashCode()
        result = 31 * result + silverBeans.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Each helper call takes one value and a string argument, so reordering the calls changes
        // the output text.
        sb.append(AppUtils.unscramble("ArytSeoCtchmlnepMocan=io(ed"))
        GlideOptionsFactory.appendInt(sb, totalSpecie, ",actp ed=eoSiy")
        StringFieldAppender.appendField(sb, todaySpecie, ",hs=ca ")
        StringFieldAppender.appendField(sb, cash, ",vasB el=sirne")
        // silverBeans, a Long, ends the text through MapAppender with ')'.
        return MapAppender.appendAndFinish(sb, silverBeans, ')')
    }
}
