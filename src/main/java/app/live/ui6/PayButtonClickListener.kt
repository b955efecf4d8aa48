/*
 * Handles taps on the checkout pay button. It disables the button, sends the tap either to a
 * trader picker dialog or to an order attempt, and re-enables the button 600 ms later. The trader
 * path applies only when addSmtOption is set and the selected method's type is "trader". Every
 * other tap reports a funnel event, re-reads the selected method and, if one exists, checks a
 * required preset account and the order interval. When both checks pass it shows the loading
 * dialog, starts a VIP order or a free-coin order through PayViewModel, and reports the start.
 * Otherwise it shows a toast and reports the reason as JSON.
 */
package app.live.ui6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics2.EventBuilder
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.home.account.bind.ui.CoinCheckoutActivity
import app.billing.sync.PayManager
import com.normetra.app.live.R
import app.events4.EventReporter
import app.events4.reportLongDefaults
import analytics.ListAppender
import app.live.order.TraderListDialogFragment
import flags.BoolParam
import app.live.room3.LivePipView
import scopes.AppScopes
import app.storage.JsonUtils
import app.storage.UiUtils
import app.live.upload.PayViewModel
import app.util3.AppResources
import app.util3.Logger2 as Logger
import util.StringCodec
import app.util3.ToastUtils
import app.util3.AppConfig

/**
 * Keeps the button it toggles and the activity whose method adapter, payment and tracking params,
 * selected product and view model drive every decision.
 */
class PayButtonClickListener(
    private val button: TextView,
    private val payActivity: CoinCheckoutActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks are turned off first and turned back on only by the delayed post at the end, so
        // further taps in the 600 ms window are not handled as clicks.
        button.isClickable = false
        with(payActivity) {
            // The method is looked up here only when addSmtOption is true. The size check turns an
            // out-of-range index into null, e.g. three methods with selectedIndex 3 gives null.
            val selectedMethod =
                if (addSmtOption) {
                    if (methodAdapter.payMethods.size > methodAdapter.selectedIndex) {
                        methodAdapter.payMethods[methodAdapter.selectedIndex]
                    } else {
                        null
                    }
                } else {
                    null
                }
            // A null selectedMethod, or any type other than "trader", falls through to the order
            // branch below.
            if (selectedMethod?.type == "trader") {
                // The display coin value reaches the dialog through its arguments bundle, under a
                // decoded key.
                val displayCoins = paymentParams.findDisplayCoins()
                TraderListDialogFragment()
                    .apply {
                        arguments =
                            Bundle().apply {
                                putString(StringCodec.decode("aidagnordm_"), displayCoins)
                            }
                        // An empty traderInfos list leaves the dialog's traders property as it
                        // was.
                        if (traderInfos.isNotEmpty()) {
                            traders = traderInfos
                        }
                    }.show(supportFragmentManager, StringCodec.decode("RlthsBSettoemreoele"))
                EventReporter.reportRelease(
                    StringCodec.decode("clcki"),
                    StringCodec.decode("rleslree"),
                )
            } else {
                // Each helper returns the key for the next parameter: the key from
                // ListAppender.appendParam goes to BoolParam.put, and its result names the
                // parameter that holds isValidProduct's result.
                val event = EventBuilder(StringCodec.decode("an_tacyoukips_"))
                val nextKey =
                    ListAppender.appendParam(
                        "ceetroae_drr",
                        event,
                        StringCodec.decode("scuia_tnbo"),
                        "hksus_a",
                    )
                val queryKeyName = BoolParam.put(PayManager.testMode, event, nextKey, "hpa_gs")
                event.putParam(
                    queryKeyName,
                    payViewModel.getPaymentService().isValidProduct(
                        paymentParams.productsData,
                    ).toString(),
                )
                // This event is sent before the method lookup, so it is reported even when no
                // method is selected.
                EventReporter.report(event)

                Logger.log(
                    StringCodec.decode("dyAiPttmiavn-qetyc"),
                    StringCodec.decode("cerOeedrtra"),
                )

                // The method is read again without the addSmtOption condition, so the order path
                // runs whenever the index is inside payMethods.
                val currentPayMethod =
                    if (methodAdapter.payMethods.size > methodAdapter.selectedIndex) {
                        methodAdapter.payMethods[methodAdapter.selectedIndex]
                    } else {
                        null
                    }
                // With no method at the selected index, the tap ends after the funnel event and
                // the log; only the delayed re-enable still runs.
                if (currentPayMethod != null) {
                    // errorMsg also serves as the account sent with the order. It keeps the
                    // decoded default unless a required preset account replaces it.
                    var errorMsg = StringCodec.decode("")
                    val presetAccountModel = currentPayMethod.presetAccountModel
                    // A required preset account has to pass the format check before ordering
                    val invalidL =
                        if (presetAccountModel != null && presetAccountModel.isRequired) {
                            errorMsg = presetAccountModel.account
                            // The account counts as invalid unless it starts with the decoded
                            // prefix and is exactly 11 characters long; e.g. a 10-character
                            // account fails even with the right prefix.
                            !(errorMsg.startsWith(StringCodec.decode("03")) && errorMsg.length == 11)
                        } else {
                            false
                        }
                    // checkOrderInterval runs on every attempt, even after the account check
                    // fails, and its result gates ordering together with invalidL.
                    val canOrder =
                        payViewModel.checkOrderInterval(
                            currentPayMethod.value,
                            currentPayMethod.type,
                        )
                    // The account error wins: when both checks fail, the JSON carries only the
                    // account error and the entered account. For an interval failure it records
                    // the milliseconds since the timestamp in lastOrderRecord.
                    val errorInfoParam =
                        if (invalidL) {
                            JsonUtils.buildJson {
                                addProperty(
                                    StringCodec.decode("erorr"),
                                    StringCodec.decode("irdutetnrpe"),
                                )
                                addProperty(
                                    StringCodec.decode("anutcoc"),
                                    errorMsg,
                                )
                            }
                        } else if (!canOrder) {
                            JsonUtils.buildJson {
                                addProperty(
                                    StringCodec.decode("erorr"),
                                    StringCodec.decode("nltwooal_"),
                                )
                                addProperty(
                                    StringCodec.decode("ts"),
                                    "${System.currentTimeMillis() -
                                        payViewModel.lastOrderRecord.second}",
                                )
                            }
                        } else {
                            StringCodec.decode("")
                        }
                    // Toasts follow the same precedence. The interval message is formatted with
                    // createOrderInterval from the user config, or 0 when any link in that chain
                    // is null.
                    if (invalidL) {
                        ToastUtils.show(getString(R.string.s28))
                    } else if (!canOrder) {
                        ToastUtils.show(
                            AppResources.getFormattedString(
                                R.string.twj,
                                AppConfig.getUserConfig()
                                    ?.clientPayConfig
                                    ?.createOrderInterval ?: 0,
                            ),
                        )
                    }
                    // An order starts only when the account is valid and the interval allows it;
                    // otherwise only the failure report in the else branch is sent.
                    if (!invalidL && canOrder) {
                        reportLongDefaults(
                            StringCodec.decode("pa_ypeag"),
                            StringCodec.decode("paoupna_ec_niyetg"),
                            tag = paymentParams.payScene.name,
                            isCache = selectedProduct.fromCache.toString(),
                            payMethod = currentPayMethod.value,
                            scene = trackingParams.sceneTag,
                            product = paymentParams.productType,
                            entrance = trackingParams.pageSource,
                            from = trackingParams.entryType,
                            method = currentPayMethod.type,
                            isPipMode = LivePipView.isPipStarted.toString(),
                        )
                        EventReporter.report(EventBuilder(StringCodec.decode("b_kgeecntuihoc")))
                        // The selected product and the method's value and type are read once into
                        // locals that feed the order call below.
                        val product = selectedProduct
                        val payVal = currentPayMethod.value
                        val payType = currentPayMethod.type
                        val account = errorMsg
                        // payStartTime is stamped just before the loading dialog appears and the
                        // order launches, so it marks the start of this attempt.
                        payStartTime = System.currentTimeMillis()

                        // OrderInfoHandler and PayResultHandler in this package both dismiss this
                        // dialog.
                        loadingDialog.show()
                        AppScopes.appScope.launch(
                            block = AfterCheckCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

                        with(trackingParams) {
                            // Only productType "type_vip" goes through launchPayOrder. Every other
                            // type uses launchFreeCoinOrder, which also passes the live type,
                            // activity id, call channel id and custom coins.
                            when (paymentParams.productType) {
                                "type_vip" -> {
                                    Logger.log(
                                        StringCodec.decode("dyAiPttmiavn-qetyc"),
                                        StringCodec.decode("gaidn rep veoet rre") + product.id,
                                    )
                                    PayViewModel
                                        .launchPayOrder(
                                            viewModel = payViewModel,
                                            product = product,
                                            targetUid = paymentParams.targetUid,
                                            payMetId = payVal,
                                            reason =
                                                paymentParams.productsData.reason,
                                            payType = payType,
                                            entryType = entryType,
                                            pageSource = pageSource,
                                            payScene = paymentParams.payScene,
                                            account = account,
                                        )
                                }

                                else -> {
                                    Logger.log(
                                        StringCodec.decode("dyAiPttmiavn-qetyc"),
                                        StringCodec.decode("gaoree   drotrnieecn") + product.id,
                                    )
                                    PayViewModel
                                        .launchFreeCoinOrder(
                                            viewModel = payViewModel,
                                            product = product,
                                            targetUid = paymentParams.targetUid,
                                            payMetId = payVal,
                                            payMeldeLorType = paymentParams.liveMeldeLorType,
                                            reason =
                                                paymentParams.productsData.reason,
                                            payType = payType,
                                            entryType = entryType,
                                            pageSource = pageSource,
                                            actId = paymentParams.payActType,
                                            payScene = paymentParams.payScene,
                                            channelId = paymentParams.callChannelId,
                                            account = account,
                                            customCoins = paymentParams.customCoins,
                                        )
                                }
                            }
                        }

                        // Sent right after the launch call. On top of the fields of the earlier
                        // report it adds the target uid and the product's original and short pay
                        // amounts.
                        reportLongDefaults(
                            StringCodec.decode("pa_ypeag"),
                            StringCodec.decode("par_rgadptacee_roy_ee"),
                            tag = paymentParams.payScene.name,
                            isCache = product.fromCache.toString(),
                            targetUid = paymentParams.targetUid,
                            payMethod = payVal,
                            scene = trackingParams.sceneTag,
                            product = paymentParams.productType,
                            originPayAmount = selectedProduct.getOriginPayAmount(),
                            shortPayAmount = selectedProduct.getShortPayAmount(),
                            entrance = trackingParams.pageSource,
                            from = trackingParams.entryType,
                            method = payType,
                            isPipMode = LivePipView.isPipStarted.toString(),
                        )
                    } else {
                        // The failure report has the same base fields as the first success report,
                        // with errorInfoParam as its result.
                        reportLongDefaults(
                            StringCodec.decode("pa_ypeag"),
                            StringCodec.decode("paour_cerenanr_oigptey_"),
                            tag = paymentParams.payScene.name,
                            isCache = selectedProduct.fromCache.toString(),
                            result = errorInfoParam,
                            payMethod = currentPayMethod.value,
                            scene = trackingParams.sceneTag,
                            product = paymentParams.productType,
                            entrance = trackingParams.pageSource,
                            from = trackingParams.entryType,
                            method = currentPayMethod.type,
                            isPipMode = LivePipView.isPipStarted.toString(),
                        )
                    }
                }
            }
        }
        // This runs on every path, including the trader dialog and failed checks, and re-enables
        // the button 600 ms after the tap.
        button.postDelayed(
            {
                button.isClickable = true
            },
            600,
        )
    }
}
