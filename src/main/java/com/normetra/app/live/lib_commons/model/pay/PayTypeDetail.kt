/*
 * Wraps the list of pay methods that Gson reads from the pay_methods field.
 */
package com.normetra.app.live.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayTypeDetail(
    @SerializedName("pay_methods")
    val payMethods: List<PayMethod>
) : Serializable
