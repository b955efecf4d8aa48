/*
 * Suspending fetch of the monthly card daily award for a key. On success it stores a timestamp,
 * merges the award lists into the first card and queues a dialog. The network call runs on the
 * caller's dispatcher, and only the enqueue switches to Dispatchers.Main. Any exception is caught,
 * sets isFirstShow to true and is logged.
 */
package com.normetra.app.live.internal.dialog

import app.torraren.reward.PayLauncher
import app.live.api.AssetsApi
import app.network3.RemoteServiceFactory
import app.storage.KvStore
import app.live.call.voice.LiveRoomActivity
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.VipCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal class VipCardFetcher(private val key: String) {

    suspend fun fetch() {
        try {
            val response = RemoteServiceFactory.getService(
                AssetsApi::class.java,
                true,
                true
            ).getMonthlyCardDailyAward(key)
            // A failed response or null data ends quietly, without storing a timestamp or queuing
            // anything.
            if (response.isSuccess && response.data != null) {
                KvStore.instance.putValue(
                    System.currentTimeMillis(),
                    AppUtils.unscramble("kiryp__dvaacdy_e")
                )

                val vipCard = response.data!!
                // first() throws on an empty dailyAward list, and that exception lands in the
                // catch block.
                val monthlyCard = vipCard.dailyAward.first()
                // Cards with the first card's cardType, including the first card itself, are
                // skipped. For example, with types A, B, A, only B's today awards are appended to
                // the first card.
                for (card in vipCard.dailyAward) {
                    if (card.cardType != monthlyCard.cardType) {
                        monthlyCard.todayAwardList.addAll(card.todayAwardList)
                    }
                }
                // A null tomorrowAwardList is replaced with an empty list, so the top-level
                // tomorrow awards can be appended.
                if (monthlyCard.tomorrowAwardList == null) {
                    monthlyCard.tomorrowAwardList = ArrayList()
                }
                monthlyCard.tomorrowAwardList?.addAll(vipCard.tomorrowAwardList)
                (response.data as VipCardModel).monthlyCard = monthlyCard

                withContext(Dispatchers.Main) {
                    // Enqueues the card with 1000 as the third argument and a predicate that is
                    // true only for an activity that is neither LiveRoomActivity nor a payment
                    // activity.
                    DialogQueue.enqueue(
                        AppUtils.unscramble("dg_roriidplawave_"),
                        vipCard,
                        1000
                    ) { activity ->
                        activity !is LiveRoomActivity && !PayLauncher.isPaymentActivity(activity)
                    }
                }
            }
        } catch (e: Exception) {
            isFirstShow = true
            Logger2.instance.e(AppUtils.unscramble("xsasDhiUgo-rle"), e.message.toString())
        }
    }
}
