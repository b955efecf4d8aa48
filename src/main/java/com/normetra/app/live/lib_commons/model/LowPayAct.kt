/*
 * Holds a low-price recharge offer read by Gson from the lpfr_ keys, including the allowed pay
 * methods and a validity period that updateSec turns from seconds left into an absolute expiry
 * time in epoch milliseconds.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.pay.PayMethod
import intfmt.IntTextAppender
import longfmt.LongCharAppender
import app.util3.AppUtils

class LowPayAct(
    @SerializedName("lpfr_act_call_time")
    var callTime: Int = 0,
    @SerializedName("lpfr_act_active")
    var actActive: Int = 0,
    @SerializedName("lpfr_allow_pay_method")
    var payMethods: MutableList<PayMethod> = mutableListOf(),//允许的支付方式
    @SerializedName("lpfr_act_effective_sec")
    var effectiveSec: Long = 0,
    @SerializedName("lpfr_act_type")
    var lowPriceRechargeActType: Int = 0
) {

    override fun toString(): String {
        val result = StringBuilder().append(AppUtils.unscramble("LyciwtTPa=(olcAleam"))
        IntTextAppender.appendIntAndText(result, callTime, ",Aet=tcacv i")
        IntTextAppender.appendIntAndText(result, actActive, ",ee tcc=vffieeS")
        return LongCharAppender.appendLongAndChar(result, effectiveSec, ')')
    }

    // 将剩余秒数换算为到期时间戳(毫秒)
    fun updateSec() {
        if (effectiveSec > 0) {
            // Run this once per parsed value: 60 seconds at now = 1,000,000 ms gives 1,060,000,
            // and a repeat call would scale that timestamp again.
            effectiveSec = System.currentTimeMillis() + effectiveSec * 1000
        } else {
            // Zero or negative input means there is no active window, so the field is stored as 0.
            effectiveSec = 0
        }
    }
}
