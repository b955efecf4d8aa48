package pay4

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.live.pay.PayCallback
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo

/**
 * A payment handler that DealManager hands out: it starts the payment of a created order, follows
 * the pay screen that it is attached to, and reports the result to its callback.
 */
interface ServiceOrderListener {
    fun startPay(info: ServiceOrderInfo, productId: String, usageTime: String, from: String, userCouponId: Int, payExtraParams: PayExtraParams)

    fun attach(activity: AppCompatActivity)

    fun detach(activity: AppCompatActivity)

    fun bindUser(mid: String, uid: String, authFlag: Boolean)

    fun setCallback(callback: PayCallback)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
