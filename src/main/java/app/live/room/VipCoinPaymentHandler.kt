/*
 * Handles a coin product result on the VIP card screen. It logs, reports a payment-window event
 * with scene, page source, autoPlay and pay method, and stores the products on the activity. If
 * autoPlay is set, it builds VipCardFetcher for the activity in a coroutine on Dispatchers.IO.
 */
package app.live.room

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.coroutineScope
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import kotlinx.coroutines.launch

internal class VipCoinPaymentHandler(
    private val activity: VipCardActivity,
) : (Pair<String, CoinProductsData>) -> Unit {
    override fun invoke(result: Pair<String, CoinProductsData>) {
        Logger2.info(AppUtils.decode("xidvsai-AyrhtCpctVi"), AppUtils.decode("vuuslc cpss epli"))
        val eventScene = activity.eventScene.name
        val pageSource = activity.pageSource
        val autoPlay = activity.autoPlay.toString()
        val payMethod = result.second.payMethod()
        reportLongDefaults(
            AppUtils.decode("piadw_nwyo"),
            AppUtils.decode("pi_uuwptyw_nd_coacdosr"),
            eventScene = eventScene,
            type = AppUtils.decode("tvep_pyi"),
            pageSource = pageSource,
            page = AppUtils.decode("va_ppeig"),
            autoPlay = autoPlay,
            payMethod = payMethod,
        )
        // Stored on every call, whether or not autoPlay is set.
        activity.coinProductsData = result.second
        if (activity.autoPlay) {
            activity.lifecycle.coroutineScope.launch(
                Dispatchers.IO,
                block = {
                    VipCardFetcher(
                        activity = activity,
                    )
                },
            )
        }
        // Cleared after the first result, so later results only report and store the data without
        // launching the fetcher again.
        activity.autoPlay = false
    }
}
