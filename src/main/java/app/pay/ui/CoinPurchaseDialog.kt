/*
 * A BasePayDialog subclass that shows a Compose product list, reports analytics when it is shown,
 * when a product is tapped, when products load and when it is dismissed, and starts a purchase
 * when a valid product is tapped. PayLauncher.inProgress is set to true in onViewCreated and back
 * to false in onDestroyView, so the flag spans the view's lifetime. A tap only leads to a purchase
 * when the view model holds a loaded result with a non-null first element and the product id is
 * non-empty. A PaySuccessEvent logs and then dismisses the dialog, which also runs the dismissal
 * report in onDismiss.
 */
package app.pay.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.torraren.reward.PayLauncher
import app.call.state.PaySuccessEvent
import app.diagnostics.LogConfig2
import app.eventbus.OnEvent
import app.events4.EventReporter
import app.events5.Subscribe
import app.live.recharge.BasePayDialog
import app.live.room3.LivePipView
import app.log.Reporter
import app.text.StringDecoder
import ftp.AppThemeProvider
import app.util.FXTCleanerView
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class CoinPurchaseDialog : BasePayDialog() {

    // true until the first product load has been reported
    private var reported = true

    /**
     * The same decoded value is also passed as result in every EventReporter.report call in this
     * class.
     */
    override fun getOrderId(): String = StringDecoder.decode("rruoase_pphp_cehg")

    override fun getThemeResId(): Int = 0

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The height is fixed at 300dp while the width wraps its content; the content view sets its
     * own width to 300dp as well.
     */
    override fun getWindowHeight(): Int = FXTCleanerView.dpToPxInt(300)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must stay paired with the reset in onDestroyView, or the flag would stay true after
        // the dialog has gone.
        PayLauncher.inProgress.set(true)
        LogConfig2.setIds(logId = StringDecoder.decode("rroapehcgpe_"))
        EventReporter.report(
            source = StringDecoder.decode("piadw_nwyo"),
            event = StringDecoder.decode("pi_adonwww_ohys"),
            action = scene.name,
            pdKey = StringDecoder.decode("tcpniy_oe"),
            locale = pageTag,
            result = StringDecoder.decode("rruoase_pphp_cehg"),
            pdMode = LivePipView.active.toString()
        )

        // The same event name is used on show, on pay success and on dismiss; only the type
        // parameter differs, and each is flushed with the same false, 3 arguments.
        val events = EventBuilder(StringDecoder.decode("tppies_gha_duoyalh_c"))
        events.putParam(StringDecoder.decode("type"), StringDecoder.decode("show"))
        Reporter.Logs.flush(events, false, 3)
    }

    override fun createContentView(): View = ComposeView(requireContext()).apply {
        setContent {
            AppThemeProvider.ProvideAppTheme {
                // The view model is read here for rendering; the click handler calls getViewModel
                // again, so it sees the result current at tap time.
                val sheetState = getViewModel()

                ProductListContent(sheetState, onDismissRequest = {
                    dismissAllowingStateLoss()
                }) { product ->
                    val pair = getViewModel().productsResultLiveData.value ?: return@ProductListContent
                    val data = pair.first ?: return@ProductListContent

                    val orderId = product.productId
                    // Only productType equal to "type_vip" selects the first code. Any other type,
                    // null included, selects the second, which is the same key used in the show
                    // and dismiss reports.
                    val productKind = if (product.productType == "type_vip") StringDecoder.decode("tvep_pyi") else StringDecoder.decode("tcpniy_oe")

                    // The tap is reported before the id is checked, so it is logged even for
                    // products that cannot be bought; a null id is sent as the decoded fallback.
                    EventReporter.report(
                        source = StringDecoder.decode("piadw_nwyo"),
                        event = StringDecoder.decode("pi_knl_cwcwoiyda"),
                        action = scene.name,
                        result = StringDecoder.decode("rruoase_pphp_cehg"),
                        locale = pageTag,
                        outcome = orderId ?: StringDecoder.decode(""),
                        pdKey = productKind,
                        pdMode = LivePipView.active.toString()
                    )
                    // A null or empty id gets its own report and stops here, before the phone
                    // check and the purchase.
                    if (orderId.isNullOrEmpty()) {
                        EventReporter.report(
                            source = StringDecoder.decode("piadw_nwyo"),
                            event = StringDecoder.decode("pi_kowceywrnc__oardirl"),
                            action = scene.name,
                            pdKey = productKind,
                            locale = pageTag,
                            result = StringDecoder.decode("rruoase_pphp_cehg"),
                            extra = StringDecoder.decode("e_uuodlp_rnorrrtlc")
                        )
                        return@ProductListContent
                    }

                    // The phone check runs synchronously, before the coroutine is launched.
                    AppUtils.checkPayPhone(requireContext())
                    // The coroutine is tied to the fragment lifecycle, so it is cancelled once
                    // that lifecycle is destroyed; orderId is smart-cast to non-null after the
                    // isNullOrEmpty check.
                    lifecycle.coroutineScope.launch {
                        purchase(
                            productId = orderId,
                            productPricesData = data,
                            payCode = productKind
                        )
                    }
                }
            }
        }
        layoutParams = ViewGroup.LayoutParams(FXTCleanerView.dpToPxInt(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Runs on the main thread, so the dismissal below is called from the UI thread.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PaySuccessEvent) {
        val events = EventBuilder(StringDecoder.decode("tppies_gha_duoyalh_c"))
        events.putParam(StringDecoder.decode("type"), StringDecoder.decode("pya"))
        Reporter.Logs.flush(events, false, 3)

        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventReporter.report(
            source = StringDecoder.decode("piadw_nwyo"),
            event = StringDecoder.decode("pi_enl_cwswooyda"),
            action = scene.name,
            result = StringDecoder.decode("rruoase_pphp_cehg"),
            locale = pageTag,
            pdKey = StringDecoder.decode("tcpniy_oe")
        )
        val events1 = EventBuilder(StringDecoder.decode("tppies_gha_duoyalh_c"))
        events1.putParam(StringDecoder.decode("type"), StringDecoder.decode("dsissmi"))
        Reporter.Logs.flush(events1, false, 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PayLauncher.inProgress.set(false)
        LogConfig2.clearSecondaryIfDisabled()
    }

    /**
     * The count field carries cacheResult and the duration field carries the reported flag. For
     * example, the first load sends "true" and any later load sends "false".
     */
    override fun onProductLoaded(pricesData: CoinProductsData, cacheResult: Boolean) {
        val products = pricesData.coinProducts
        val hasLowPay = products.any { it.isLowPayType }
        EventReporter.report(
            source = StringDecoder.decode("piadw_nwyo"),
            event = StringDecoder.decode("pi_uuwptyw_nd_coacdosr"),
            action = scene.name,
            count = cacheResult.toString(),
            pdKey = StringDecoder.decode("tcpniy_oe"),
            locale = pageTag,
            result = StringDecoder.decode("rruoase_pphp_cehg"),
            duration = reported.toString(),
            payMethod = pricesData.payMethod(),
            extra = FXTCleanerView.buildJson {
                val cardTypes = products.filter { it.cardType.isNotEmpty() }
                // The property is added only when at least one product has a non-empty cardType.
                if (cardTypes.isNotEmpty()) {
                    val typesStr = cardTypes.joinToString(StringDecoder.decode(","))
                    it.addProperty(StringDecoder.decode("vay_tce_dppri"), typesStr)
                }
                it.addProperty(StringDecoder.decode("hople__swyat"), hasLowPay.toString())
                // Product types are joined in list order with the decoded separator.
                val productTypes = products.joinToString(StringDecoder.decode(","), transform = { item -> item.productType })
                it.addProperty(StringDecoder.decode("pcsut_dotirl"), productTypes)
            },
            pdMode = LivePipView.active.toString()
        )
        // This is cleared only after the report, so the first call still sends true.
        reported = false
    }
}
