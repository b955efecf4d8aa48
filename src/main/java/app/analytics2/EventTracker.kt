/*
 * Two entry points turn a UI event into one EventBuilder event with fixed keys and send it. The
 * "show" type is sampled at 5% while every other type is always sent. logEvent only forwards to
 * logEventDetailed with a fixed tracking id. Each builder is filled and sent within a single call,
 * and no state is shared between calls.
 */
package app.analytics2

import app.util3.AppUtils
import app.util3.Logger2
import kotlin.random.Random

object EventTracker {

    @JvmStatic
    fun logEvent(eventType: String, page: String, roomId: String, contentUrl: String) {
        // Passes AppUtils.unscramble("") as the trackingId, so both entry points share one
        // sampling and send path.
        logEventDetailed(eventType, page, roomId, contentUrl, AppUtils.unscramble(""))
    }

    @JvmStatic
    fun logSimpleEvent(eventType: String, screen: String, subType: String) {
        // "show" events are sampled at 5%, all others are always sent
        val pct = if (eventType == "show") 5 else 100

        // coerceIn keeps run within 0..100 before it is compared with Random.nextInt(100) below.
        val run = pct.coerceIn(0, 100)
        if (run <= 0) {
            Logger2.d(AppUtils.unscramble("DgrxntaptoiErteeR"), AppUtils.unscramble("drvmtciey aienlrgda_es_"))
            return
        }

        val builder = EventBuilder(AppUtils.unscramble("lgeimray__eetvn"))
        builder.put(AppUtils.unscramble("type"), eventType)
        builder.put(AppUtils.unscramble("rtoepo_ym"), screen)
        builder.put(AppUtils.unscramble("rgi_dmmoa_oe"), subType)

        // The percentage is added only for sampled types, so a "show" event carries 5 and an
        // always-sent event carries no such key.
        if (pct < 100) builder.put(AppUtils.unscramble("pnetrce"), pct.toString())

        if (run == 100) {
            builder.send()
            return
        }

        // Random.nextInt(100) returns 0..99, so with run = 5 only the values 0..4 pass, which is
        // about one event in twenty. Any other event is only written to Logger2.d and dropped.
        if (Random.nextInt(100) < run) {
            builder.send()
            return
        }
        Logger2.d(AppUtils.unscramble("DgrxntaptoiErteeR"), AppUtils.unscramble("drvmtciey aienlrgda_es_"))
    }

    @JvmStatic
    fun logEventDetailed(
        eventType: String,
        page: String,
        roomId: String,
        contentUrl: String,
        trackingId: String
    ) {
        // "show" events are sampled at 5%, all others are always sent
        val pct = if (eventType == "show") 5 else  100

        val run = pct.coerceIn(0, 100)
        if (run <= 0) {
            Logger2.d(AppUtils.unscramble("DgrxntaptoiErteeR"), AppUtils.unscramble("drvnslaceriib d_ean"))
            return
        }

        val builder = EventBuilder(AppUtils.unscramble("lbraveni_ne"))
        builder.put(AppUtils.unscramble("type"), eventType)
        builder.put(AppUtils.unscramble("from"), page)
        builder.put(AppUtils.unscramble("ga_imbc_trtnf_geeennio"), roomId)
        builder.put(AppUtils.unscramble("rteuls"), contentUrl)
        builder.put(AppUtils.unscramble("brndiae_n"), trackingId)

        // Marks only sampled events, as in logSimpleEvent; the "show" type carries 5.
        if (pct < 100) builder.put(AppUtils.unscramble("pnetrce"), pct.toString())

        if (run == 100) {
            builder.send()
            return
        }

        // Uses the same 5-in-100 draw as logSimpleEvent, so about 5% of "show" events reach
        // send().
        if (Random.nextInt(100) < run) {
            builder.send()
            return
        }
        Logger2.d(AppUtils.unscramble("DgrxntaptoiErteeR"), AppUtils.unscramble("drvnslaceriib d_ean"))
    }
}
