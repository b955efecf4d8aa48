/*
 * Receives the created order, stores its id in the activity's tracking params and closes the
 * loading dialog. It then branches on the type of the selected payment method. For "gp" it
 * launches ServiceOrderCoroutine on the activity's lifecycle scope with the IO dispatcher. For any
 * other type, or when nothing is selected, it installs a new deal handler with the activity as
 * callback and passes the order to handleOrderResponse. In both cases it finishes by looking up an
 * Adjust event token for this package and tracking it when one exists.
 */
package app.live.ui6

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.text.TextUtils
import androidx.lifecycle.coroutineScope
import app.home.account.bind.ui.CoinCheckoutActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import app.deal.DealManager
import app.torraren.reward.AppKeyTable
import app.util3.Logger2 as Logger
import util.StringCodec

class OrderInfoHandler(private val payActivity: CoinCheckoutActivity) : Function1<ServiceOrderInfo, Unit> {
    override fun invoke(orderInfo: ServiceOrderInfo) {
        with(payActivity) {
            val tracking = trackingParams
            // 获取到下单回调,那么就可以知道orderid了
            tracking.orderId = orderInfo.mOderId ?: StringCodec.decode("")
            loadingDialog.dismiss()
            Logger.log(StringCodec.decode("dyAiPttmiavn-qetyc"), StringCodec.decode("s ayattpr"))
            // getOrNull turns an out-of-range selectedIndex into null instead of an exception, and
            // that case falls through to the else branch.
            when (
                methodAdapter.payMethods.getOrNull(methodAdapter.selectedIndex)?.type
                    ?: StringCodec.decode("")
            ) {
                "gp" ->
                    lifecycle.coroutineScope.launch(
                        Dispatchers.IO,
                        block = ServiceOrderCoroutine(
                            this@OrderInfoHandler.payActivity,
                            orderInfo,
                            null,
                        ) as suspend CoroutineScope.() -> Unit)

                else -> {
                    // payHandler is replaced with a fresh handler on each order, and its callback
                    // is set before handleOrderResponse runs.
                    payHandler =
                        DealManager()
                            .apply { firstRun = true }
                            .getDeal()
                            .also { payHandle ->
                                payHandle?.setCallback(this@OrderInfoHandler.payActivity)
                            }
                    handleOrderResponse(orderInfo)
                }
            }

            // The token is looked up by the running app's package name, so each package can map to
            // its own event; a package missing from the table gets the decoded default.
            val eventToken =
                AppKeyTable.altPackageKeys[DatingApplication.instance.packageName]
                    ?: StringCodec.decode("")
            Logger.log(
                StringCodec.decode("dyoqre-rpapet-r"),
                StringCodec.decode("atodc rekjercrcourSocnrrdsseeets=usOTsp eudS").plus(eventToken),
            )
            // Nothing is tracked when the resolved token is null or empty.
            if (!TextUtils.isEmpty(eventToken)) {
                Adjust.trackEvent(AdjustEvent(eventToken))
            }
        }
    }
}
