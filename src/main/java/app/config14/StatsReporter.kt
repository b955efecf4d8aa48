/*
 * Collects per-URI request counters in memory and uploads them in batches. recordStat adds to one
 * ServerStats per URI and calls flush once 200 URIs are pending. flush runs under the object's
 * monitor and may send the whole map as JSON to serverUrl. The map is cleared after a successful
 * answer or when the sample check fails. Every flush ends by asking the handler thread for another
 * one after the configured interval.
 */
package app.config14

import android.os.HandlerThread
import app.analytics6.DeviceInfo
import app.network7.ApiClientCache
import app.network7.TickDataService
import app.prefs2.JsonUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import model.stats.ServerStats
import retrofit2.Call as Call2
import retrofit2.Callback as Callback2
import retrofit2.Response as Response2
import app.util3.ToastUtils

object StatsReporter {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: StatsReporter = this

    /**
     * One ServerStats per URI; an empty map makes flush return at once.
     */
    private val pendingStats = ConcurrentHashMap<String, ServerStats>()

    /** True from an upload's start until its answer or failure; no other upload starts meanwhile. */
    @Volatile
    private var uploading = false


    val serverUrl: String by lazy {
        DeviceInfo.getConfig().baseUrl + DeviceInfo.getConfig().statsPath
    }

    /**
     * Only the first true flag counts; with none set, only pv and the latency bucket grow. Nothing
     * is recorded while serverUrl is blank.
     */
    fun recordStat(
        uri: String,
        recordSuccess: Boolean? = null,
        recordFailure: Boolean? = null,
        recordTimeout: Boolean? = null,
        responseTime: Long
    ) {
        if (ToastUtils.isBlank(serverUrl)) {
            return
        }

        val stats = pendingStats[uri] ?: ServerStats()

        when {
            recordSuccess == true -> stats.sumSucc += 1
            recordFailure == true -> stats.sumFail += 1
            recordTimeout == true -> stats.sumError += 1
        }


        // Latency buckets are in milliseconds: 350 goes to sumRt500, while 5001 and any negative
        // value go to sumRtmore.
        when (responseTime) {
            in 0..200 -> stats.sumRt200 += 1
            in 201..500 -> stats.sumRt500 += 1
            in 501..1000 -> stats.sumRt1000 += 1
            in 1001..2000 -> stats.sumRt2000 += 1
            in 2001..5000 -> stats.sumRt5000 += 1
            else -> stats.sumRtmore += 1
        }

        stats.pv += 1
        stats.apiKey = uri
        pendingStats[uri] = stats

        // The threshold counts distinct URIs, not calls.
        if (pendingStats.size >= 200) {
            flush()
        }
    }

    @Synchronized
    fun flush() {
        try {
            if (pendingStats.isEmpty() || uploading) {
                return
            }

            // Only a sampled share of flushes is reported; the rest is discarded
            if (DeviceInfo.getConfig().sampleRate >= Random.nextInt(101)) {
                // A random 0..100 draw must not exceed sampleRate, so a rate of 30 passes for 31
                // of the 101 possible draws.
                val payload = JsonUtil.toJson(pendingStats.values.toList())

                if (ToastUtils.isBlank(payload)) {
                    return
                }

                if (ToastUtils.isBlank(serverUrl)) {
                    return
                }

                val tickDataService: TickDataService = ApiClientCache.getInstance(DeviceInfo.getConfig().baseUrl) as TickDataService

                // Set before enqueue so that further flushes skip until a callback resets it.
                uploading = true
                TickDataService.Helper.fetchTickData(tickDataService, serverUrl, payload)
                    .enqueue(object : Callback2<Unit> {
                        override fun onResponse(
                            call: Call2<Unit>,
                            response: Response2<Unit>
                        ) {
                            uploading = false
                            // On failure or an unsuccessful answer the map is kept for a later
                            // flush.
                            if (response.raw().isSuccessful) {
                                pendingStats.clear()
                            }
                        }

                        override fun onFailure(
                            call: Call2<Unit>,
                            t: Throwable
                        ) {
                            uploading = false
                        }
                    })

            } else {
                pendingStats.clear()
            }
        } catch (e: Exception) {
        } finally {
            // Runs even after an early return or an exception, so flushes keep repeating.
            val intervalMillis = DeviceInfo.getConfig().reportIntervalSeconds * 1000L
            scheduleFlush(intervalMillis)
        }
    }

    private val handler: RefreshHandler by lazy {
        val handlerThread = HandlerThread(app.util3.AppUtils.unscramble("coclerlrtonoatn.sopd.h.p.Raj.iheeltetbtpliirerbHbalu.mr"), 1).apply {
            start()
        }
        RefreshHandler(handlerThread.looper)
    }

    /**
     * At most one message 9999 is queued; a call while one is waiting neither shortens nor extends
     * its delay.
     */
    fun scheduleFlush(delayMillis: Long) {
        if (!handler.hasMessages(9999) ) {
            handler.sendEmptyMessageDelayed(9999,delayMillis)
        }
    }
}
