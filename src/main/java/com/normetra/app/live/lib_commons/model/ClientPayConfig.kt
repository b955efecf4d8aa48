/*
 * Payment-screen settings that Gson fills using the serialized names, with defaults when a caller
 * leaves a field out. Only payFunctionLock can change after construction. The class is
 * Java-Serializable so it can travel as an object, and it overrides hashCode and toString while
 * keeping the data-class equals over all nine constructor properties.
 */
package com.normetra.app.live.lib_commons.model

import output.StringFieldPrinter
import app.coroutine.BooleanAppender
import app.imageload.GlideOptionsFactory
import app.text.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientPayConfig(
    @SerializedName("new_interaction")
    val newInteraction: Boolean = false,
    @SerializedName("default_tab")
    val defaultTab: String? = AppUtils.decodeString("rmcdnemeo"),
    @SerializedName("half_payment")
    val halfPayment: Boolean = false,
    @SerializedName("direct_pay")
    val directPay: Boolean = false,
    // 默认 1
    @SerializedName("direct_pay_mode")
    val directPayMode: Int = 1,
    @SerializedName("show_recharge_history")
    val showRechargeHistory: Int = 0,
    // 创建订单间隔
    @SerializedName("create_order_interval")
    val createOrderInterval: Int = 0,
    @SerializedName("is_create_order")
    val isCreateOrder: Int = 0,
    // 是否有支付页锁
    @SerializedName("pay_function_lock")
    var payFunctionLock: Boolean = false,
) : Serializable {
    companion object {
        const val TAB_RECOMMEND = "recommend"
        const val TAB_RESELLER = "reseller"
    }

    /**
     * Starts from newInteraction.hashCode(), which is 1231 for true and 1237 for false. For each
     * later property, in declaration order, it multiplies the running result by 31 and adds that
     * property's hash.
     */
    override fun hashCode(): Int =
        31.run {
            var result = newInteraction.hashCode()
            // defaultTab may be null, and the nullable hashCode extension gives 0 in that case.
            result = result * 31 + defaultTab.hashCode()
            result = result * 31 + halfPayment.hashCode()
            result = result * 31 + directPay.hashCode()
            result = result * 31 + directPayMode.hashCode()
            result = result * 31 + showRechargeHistory.hashCode()
            result = result * 31 + createOrderInterval.hashCode()
            result = result * 31 + isCreateOrder.hashCode()
            result = result * 31 + payFunctionLock.hashCode()
            result
        }

    /**
     * Appends each property in declaration order through a helper for its type; the last helper
     * gets ')' and returns the finished string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decodeString("Cto(nc=PfwalynrintnitaeCoIeinge"))
        BooleanAppender.appendBoolean(builder, newInteraction, ",aaeTf=tlbdu ")
        StringFieldAppender.appendString(builder, defaultTab, ",fehy ml=taanP")
        BooleanAppender.appendBoolean(builder, halfPayment, ",eyr=tidca P")
        BooleanAppender.appendBoolean(builder, directPay, ",ey=coiMreaPddt ")
        GlideOptionsFactory.appendInt(builder, directPayMode, ",waiyortshoRHhsc =eerg")
        GlideOptionsFactory.appendInt(builder, showRechargeHistory, ",adtleercrvtnreO =eIar")
        GlideOptionsFactory.appendInt(builder, createOrderInterval, ",rO=edsrCreteia ")
        GlideOptionsFactory.appendInt(builder, isCreateOrder, ",FicatkuLyocp nn=o")
        return StringFieldPrinter.appendLast(builder, payFunctionLock, ')')
    }
}
