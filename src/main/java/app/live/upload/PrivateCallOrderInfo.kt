package app.live.upload

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The order that PayService.createOrder/createPayment answer with (PayViewModel's nested order
 * tasks): the pay way the server picked, which goes on to PayService.addtionInfo, and the pay result
 * code, which PayViewModel's product filter sets when the store has no product to sell. The JSON
 * keys are the snake case of the names.
 */
class PrivateCallOrderInfo : Serializable {
    @SerializedName("pay_way")
    var payWay: String? = null

    @SerializedName("result_code")
    var resultCode: Int = 0
}
