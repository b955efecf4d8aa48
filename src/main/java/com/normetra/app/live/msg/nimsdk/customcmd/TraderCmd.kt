/*
 * Trade notification command: Gson fills the five fields from the listed JSON keys, and the class
 * extends NotificationCmd. It replaces the data-class-generated toString, equals and hashCode with
 * hand-written versions that cover the same five fields in declaration order, so equal commands
 * also hash alike.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import pay.CharFieldHelper
import app.format.IntFieldAppender
import StringFieldHelper.StringFieldAppender
import app.util3.HashHelper

/**
 交易命令

[coins]  coins
[nickName]  trader's nickname
[mOrderId]  order id
[transferType]  transfer type
[orderStatus]  order status
 */
data class TraderCmd(
    @SerializedName("coins")        val coins: Int,
    @SerializedName("trader_nickname") val nickName: String,
    @SerializedName("m_order_id")   val mOrderId: String,
    @SerializedName("transfer_type") val transferType: Int,
    @SerializedName("order_status") val orderStatus: Int
) : NotificationCmd() {

    override fun toString(): String {
        val builder = StringBuilder()
        // The opening text comes from AppUtils.unscramble. Each following field is appended by a
        // helper that is given that field's value and a literal text piece.
        builder.append(AppUtils.unscramble("Trc=Cidoes(dnamr"))
        IntFieldAppender.appendIntAndText(builder, coins, ",k=Nnem cai")
        StringFieldAppender.appendStringAndText(builder, nickName, ",d=emdI rrO")
        StringFieldAppender.appendStringAndText(builder, mOrderId, ",nT fes=rarepty")
        IntFieldAppender.appendIntAndText(builder, transferType, ",etot ad=srSur")
        // The last helper appends orderStatus and the closing ')' and returns the finished string.
        return CharFieldHelper.appendIntAndClose(builder, orderStatus, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraderCmd) return false

        // Fields are compared one by one, and the first mismatch returns false; two commands are
        // equal only when all five match.
        if (coins != other.coins) return false
        if (nickName != other.nickName) return false
        if (mOrderId != other.mOrderId) return false
        if (transferType != other.transferType) return false
        if (orderStatus != other.orderStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from coins times 31. Then nickName, mOrderId and transferType are each
        // folded in through HashHelper.combine with multiplier 31, and orderStatus's hash is added
        // last.
        var result = coins.hashCode() * 31
        result = HashHelper.combine(nickName, result, 31)
        result = HashHelper.combine(mOrderId, result, 31)
        result = HashHelper.combine(transferType, result, 31)
        return orderStatus.hashCode() + result
    }

}
