/*
 * Queues keyed dialog requests and shows them one at a time from a single coroutine in scope. For
 * each pass, the loop takes the first pending entry whose filter accepts the foreground activity
 * and waits out that entry's delay. It then checks the match again and hands the payload to the
 * shower registered under the same key. Callers must set scope and register showers before entries
 * can be shown. While paused, enqueue only stores entries until showNext runs.
 */
package com.normetra.app.live.internal.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.storage.ActivityUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2 as Logger

object DialogQueue {
    /**
     * The returned flag is only logged, and the entry is removed whether or not it was shown.
     */
    interface DialogShower {
        suspend fun show(activity: FragmentActivity, payload: Any?): Boolean
    }

    data class DialogEntry(
        val payload: Any?,
        var delay: Int,
        val filter: (Activity) -> Boolean
    ) {
        override fun toString(): String =
            AppUtils.unscramble("QIdueat=(eumtea") + payload +
                AppUtils.unscramble(",ael=Tedym i") + delay +
                AppUtils.unscramble(",S onah=cw") + filter + ")"
    }

    /**
     * While this is null, startProcessing launches nothing and entries stay in pending.
     */
    var scope: CoroutineScope? = null
    /**
     * Enqueuing an existing key replaces its entry but keeps its original place in the order, and
     * matching always takes the earliest accepted entry.
     */
    private val pending = linkedMapOf<String, DialogEntry>()
    /**
     * A matched key with no shower here is removed without being shown.
     */
    val handlers = linkedMapOf<String, DialogShower>()
    var paused = false
    private var processingJob: Job? = null
    /**
     * Because the channel is a rendezvous, trySend only wakes a loop already suspended in receive.
     * A signal sent at other times is lost, which does no harm because nextDialog rescans pending
     * before it waits.
     */
    internal val wakeChannel = Channel<Unit>(Channel.RENDEZVOUS)

    fun enqueue(key: String, payload: Any?, delay: Int, filter: ((Activity) -> Boolean)?) {
        Logger.log(
            AppUtils.unscramble("GlouaglaelbeuoiQD"),
            AppUtils.unscramble("euye: uqeenk") + key + AppUtils.unscramble(",et:tas") + paused
        )
        // A null filter becomes one that accepts every activity.
        pending[key] = DialogEntry(payload, delay, filter ?: { true })
        if (paused) return
        startProcessing()
        wakeChannel.trySend(Unit)
    }

    /**
     * Ends a pause (the home screen's startup steps run first) and shows the entries that waited,
     * one at a time, in the queue's scope.
     */
    suspend fun showNext() {
        paused = false
        startProcessing()
        wakeChannel.trySend(Unit)
    }

    private fun startProcessing() {
        // At most one loop runs, and later calls reach it through the wake signal.
        if (processingJob?.isActive == true) {
            Logger.log(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("aecivt"))
            return
        }
        Logger.log(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("cerate"))
        processingJob = scope?.launch { processQueue() }
    }

    private suspend fun processQueue() {
        while (true) {
            val next = nextDialog() ?: break
            val (entry, activity) = next
            val handler = handlers[entry.key]
            if (handler == null) {
                pending.remove(entry.key)
                continue
            }
            Logger.log(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("sttp ry:ae") + entry)
            // Because show suspends, the next entry is not matched until this call returns. A
            // non-FragmentActivity throws on the cast and counts as not shown.
            val show = try {
                handler.show(activity as FragmentActivity, entry.value.payload)
            } catch (e: Exception) {
                Logger.d(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("sfdwe  li:oah") + e.message)
                false
            }
            pending.remove(entry.key)
            Logger.log(
                AppUtils.unscramble("GlouaglaelbeuoiQD"),
                AppUtils.unscramble("tye:p") + entry + AppUtils.unscramble(",:sowh") + show
            )
        }
        Logger.log(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("s reoorcerp"))
    }

    private suspend fun nextDialog(): Pair<Map.Entry<String, DialogEntry>, Activity>? {
        while (true) {
            // This is the only exit, so the loop waits for new entries until the scope is
            // cancelled or unset.
            if (scope?.isActive != true) return null
            val current = ActivityStack.currentActivity
            val match = matchingEntry(current)
            if (match == null) {
                Logger.log(
                    AppUtils.unscramble("GlouaglaelbeuoiQD"),
                    AppUtils.unscramble("sie:z") + pending.size + ',' +
                        AppUtils.unscramble(
                            if (ActivityUtils.isFinishing(current)) "sntesalp lcul diaeg" else "sntupnld enesu ylr"
                        )
                )
                wakeChannel.receive()
                continue
            }
            // Example: an entry with delay 500 matches, and the loop sleeps 500 ms. If the new
            // foreground activity then fails the filter, the entry stays pending with delay 0 and
            // is shown at once on its next match.
            val wait = match.value.delay
            if (wait > 0) {
                delay(wait.toLong())
            }
            match.value.delay = 0
            // The foreground activity may have changed while waiting, so match again.
            val activity = ActivityStack.currentActivity
            val recheck = matchingEntry(activity)
            if (recheck != null && activity != null && recheck.key == match.key) {
                return recheck to activity
            }
            Logger.log(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("umnoocm  n") + recheck?.key)
        }
    }

    private fun matchingEntry(activity: Activity?): Map.Entry<String, DialogEntry>? =
        activity?.takeIf { !ActivityUtils.isFinishing(it) }?.let { a ->
            pending.entries.firstOrNull { (_, s) -> s.filter(a) }
        }
}
