/*
 * Runs on a Timer to time the tickets in LiveTicketHolder.tickets. It posts an event for each
 * ticket whose elapsed time reaches fSec and saves the touched tickets through the ticket DAO. The
 * task cancels LiveTicketHolder.timer itself when runs keep finding nothing to save.
 */
package app.live.room3

import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.TicketEntity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.TimerTask

class TicketExpiryTask : TimerTask() {

    /**
     * Counts consecutive runs that have nothing to save and resets to 0 after a save. It reaches 3
     * after three empty runs, so the fourth empty run stops the timer.
     */
    @JvmField
    var emptyRuns = 0

    override fun run() {
        val expired = ArrayList<TicketEntity>()
        for (it in LiveTicketHolder.tickets) {
            // Invalid tickets are neither timed nor saved.
            if (it.isInvalid) {
                Logger2.d(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("iildvan"))
                continue
            }
            var fresh = false
            // A ticket still flagged for another live gets its flag cleared and its final elapsed
            // time recorded, then it falls through to be saved.
            if (it.sFlag && it.liveId != LiveTicketHolder.liveId) {
                it.sFlag = false
                it.wSec = (System.currentTimeMillis() - it.lastStartTs).toInt()
            } else {
                // Here a ticket is fresh only if it belongs to the current liveId and is neither
                // handled nor destroyed. All other tickets are skipped.
                if (it.sFlag || it.liveId == LiveTicketHolder.liveId) {
                    if (!it.handle && !it.destroy) {
                        fresh = true
                    }
                }
                if (fresh) {
                    it.wSec = (System.currentTimeMillis() - it.lastStartTs).toInt()
                }
                // Example: a lastStartTs 9,000 ms ago gives wSec 9000, and with fSec 8000 the
                // ticket is due. Setting handle keeps it from being fresh again, so the event is
                // posted once.
                val due = fresh && it.wSec >= it.fSec
                if (due) {
                    it.handle = true
                    EventBus.postRequest(ErrorWrapper(4192, it))
                    Logger2.debug(
                        AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"),
                        AppUtils.unscramble("ruco:  nteus") + it.wSec + AppUtils.unscramble(",Ivie:ld") + it.liveId
                    )
                }
                if (!fresh) {
                    continue
                }
            }
            expired.add(it)
        }
        Logger2.d(
            AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"),
            AppUtils.unscramble("diloetm: t rsgi") + expired.size + AppUtils.unscramble(",tg:a") + emptyRuns
        )
        // Stop the timer after three consecutive runs without any tracked ticket
        if (expired.isEmpty() && emptyRuns >= 3) {
            LiveTicketHolder.timer?.cancel()
            LiveTicketHolder.timer = null
            Logger2.debug(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("didoteory  rtgesm"))
            return
        }
        if (expired.isEmpty()) emptyRuns++
        runBlocking {
            // runBlocking holds the timer thread until the save is done, and a failed insert is
            // caught and logged.
            withTimeout(2000L) {
                runCatching {
                    expired.takeIf { it.isNotEmpty() }?.run {
                        emptyRuns = 0
                        Logger2.debug(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("itL  ceorl oastn") + joinToString { AppUtils.unscramble("ldI:vei") + it.liveId + AppUtils.unscramble(",:wecS") + it.wSec })
                        DatingDataBase.DatabaseHelper.getInstance()!!.getTicketDao()!!.insertAll(this)
                    }
                }.onFailure {
                    Logger2.e(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("sl r eaa leorvcro") + it.message)
                }
            }.onFailure {
                Logger2.e(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("sl oeluom eavacitt"))
            }
        }
    }

}
