/*
 * Runs file downloads in two ways: through the suspending download call, or through a queue
 * drained by handler messages with at most MAX_CONCURRENT queued tasks running at a time. Both
 * ways derive a key and an extension from the URL and register their coroutine scope in
 * ServiceCache under that key. Both then use the key's DownloadStates state to choose between
 * returning an existing file and calling NetworkDownloaderHolder.fetch. enqueue adds tasks and
 * kick posts a message; HandlerCallback takes one task per message, launches it on the IO
 * dispatcher and, when the task ends, frees its slot and kicks again. Queue, slot list and retry
 * counts are guarded by the object's monitor.
 */
package app.download2

import android.os.Message
import android.util.Log
import app.analytics.Analytics
import app.handler2.WeakHandler
import app.util3.Logger2 as Logger
import app.util3.AppUtils
import app.util3.Logger2
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 带并发控制的下载管理器
 */
object DownloadManager2 {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: DownloadManager2 = this

    /**
     * Tag for enqueue, kick and the handler; the retry log in the callback passes the same input
     * string to unscramble on its own.
     */
    @JvmField
    val TAG = AppUtils.unscramble("DoslkdnwaaoT")

    /**
     * Suspends until the launched IO coroutine resumes it once with a result, while a null url
     * resumes at once with success false and code -1. The work runs in GlobalScope, so cancelling
     * the caller does not cancel the launched coroutine.
     */
    @JvmStatic
    suspend fun download(url: String?): DownloadResult = suspendCancellableCoroutine { continuation ->
        if (url != null) {
            GlobalScope.launch(Dispatchers.IO) {
                synchronized(DownloadManager2) {
                    val count = retryCounts[url]
                    // Seeds the count at 1 only when the url has none, so this never resets a
                    // count the queue path has already raised.
                    retryCounts[url] = count ?: 1
                }
                val streamID = app.support.Analytics.fileKey(url)
                val contentExtension = app.support.Analytics.fileExtension(url)
                val serviceMap = ServiceCache.serviceCache
                // ServiceCache maps a key to the scope working on it; this path cancels an active
                // one and then drops the entry whether or not it was active.
                val existingService = serviceMap[streamID]
                // 取消同一文件尚在进行的旧任务
                if (existingService != null && existingService.isActive) {
                    existingService.cancel(null)
                }
                serviceMap.remove(streamID)
                // The directory for this extension is handed to fetch and also prefixes the file
                // path checked in state 2.
                val newService = app.support.Analytics.dirFor(contentExtension)
                val meaningPredictionType = DownloadStates.stateOf(streamID)
                // States 0 and 1 always fetch; state 2 reuses the file at directory + key + "." +
                // extension when it exists, else fetches; any other state fails with code -1. For
                // key "k1" and extension "mp4" the checked path is the directory string followed
                // by "k1.mp4".
                val result = if (meaningPredictionType == 0 || meaningPredictionType == 1) {
                    // Registers this coroutine's scope so a later download of the same key finds
                    // it and cancels it.
                    serviceMap[streamID] = this
                    NetworkDownloaderHolder.fetch(streamID, newService, url)
                } else if (meaningPredictionType == 2) {
                    val target = File("${app.support.Analytics.dirFor(contentExtension)}$streamID.$contentExtension")
                    if (target.exists()) {
                        Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("url(") + url + AppUtils.unscramble(")eesailxrt ysad "))
                        DownloadResult(true, target)
                    } else {
                        serviceMap[streamID] = this
                        NetworkDownloaderHolder.fetch(streamID, newService, url)
                    }
                } else {
                    DownloadResult(false, code = -1)
                }
                continuation.resume(result)
            }
        } else {
            continuation.resume(DownloadResult(false, message = AppUtils.unscramble("usl llurin "), code = -1))
        }
    }

    /**
     * Slot limit for queued tasks: the handler starts one only while finishedUrls has fewer
     * entries than this.
     */
    val MAX_CONCURRENT = 2
    @JvmField
    var busy = false
    @JvmField
    var paused = false
    @JvmField
    val queue = ArrayList<DownloadTask>()
    @JvmField
    val handler = WeakHandler(HandlerCallback(), this)
    @JvmField
    val finishedUrls = ArrayList<String>()
    //已重试次数，超过3次不再被重试，避免无限重试
    val retryCounts = HashMap<String, Int>()

    /**
     * Each message starts at most one task, so callers kick once for each slot they want filled.
     */
    @JvmStatic
    fun kick() {
        val s = AppUtils.unscramble("lisn=sDa ooudepoloawP") + paused
        Logger2.d(TAG, s)
        if (!paused) {
            busy = true
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * Returns without change for a null task or a null or blank url. Adding is skipped when an
     * equal task is already queued; with immediate false or while busy, the task waits for the
     * next kick.
     */
    fun enqueue(dataNew: DownloadTask?, immediate: Boolean) {
        synchronized(this) {
            if (dataNew == null || dataNew.url.isNullOrBlank()) return
            if (!queue.contains(dataNew)) {
                queue.add(dataNew)
            }
            val msg =
                AppUtils.unscramble("audoas=rwS dea:dottntce rtdaolS") + immediate + AppUtils.unscramble(" wdilgn=aoDonsi") + busy + AppUtils.unscramble(" uwdaniD=oPaosels") + paused + AppUtils.unscramble(" lo=orwuneSdcoad") + dataNew
            Log.d(TAG, msg)
            if (immediate && !busy) {
                kick()
            }
        }
    }


    /**
     * Handles one posted message: if a slot is free and the queue has a task, it takes the head,
     * records its url as in flight and launches the download; then it clears busy if the queue is
     * empty.
     */
    private class HandlerCallback: (Message) -> Unit {
        override fun invoke(p1: Message) {
            Log.d(TAG, AppUtils.unscramble("don:cldcwaharn Hokdeel"))

            val tesc = finishedUrls.size
            val busCount = MAX_CONCURRENT
            // With 2 urls in flight, no third one starts.
            if (tesc < busCount) {
                val queueSize: Int
                synchronized(DownloadManager2) {
                    queueSize = queue.size
                }
                if (queueSize > 0) {
                    Log.d(TAG, AppUtils.unscramble("don:rn altwoH owdtdeldDaaasolrn"))
                    // The queue is checked again inside this second lock because another thread
                    // may empty it after the size read; a null here returns from invoke at once.
                    val queueItem = synchronized(DownloadManager2) {
                        if (queue.isEmpty()) {
                            null
                        } else {
                            val fdr = queue.get(0)
                            val url = fdr.url
                            // url 为空时以空字符串占位
                            if (url == null) {
                                finishedUrls.add(AppUtils.unscramble(""))
                            } else {
                                finishedUrls.add(url)
                            }
                            // Recording the url and removing the task happen in one lock, so the
                            // next message already counts this task's slot.
                            queue.removeAt(0)
                            fdr
                        }
                    } ?: return
                    Log.d(TAG, AppUtils.unscramble("don:nSelddacaelrd ono=lurwdooawH") + queueItem + " ")
                    val url = queueItem.url
                    if (url != null) {
                        GlobalScope.launch(Dispatchers.IO) {
                            synchronized(DownloadManager2) {
                                val count = retryCounts[url]
                                retryCounts[url] = count ?: 1
                            }
                            val startTime = System.currentTimeMillis()
                            val streamID = app.support.Analytics.fileKey(url)
                            val extension = app.support.Analytics.fileExtension(url)
                            val serviceMap = ServiceCache.serviceCache
                            val result: DownloadResult
                            val existingService = serviceMap[streamID]
                            // Unlike download, an active scope for the same key is left running,
                            // and the task reports success with errorCode 2, so it is neither
                            // retried nor re-queued.
                            if (existingService != null && existingService.isActive) {
                                Log.d(
                                    AppUtils.unscramble("DonodearalnMgwa"),
                                    AppUtils.unscramble("url(") + url + AppUtils.unscramble(")eieurnqa uahl y edte ")
                                )
                                result = DownloadResult(true, errorCode = 2)
                            } else {
                                serviceMap.remove(streamID)
                                val debouncer = app.support.Analytics.dirFor(extension)
                                Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("doawSotl endta") + DownloadStates.stateOf(streamID))
                                val meaningPredictionType = DownloadStates.stateOf(streamID)
                                // Same state rule as download, but an existing file carries
                                // errorCode 1 and an unknown state fails with errorCode 0 instead
                                // of code -1.
                                if (meaningPredictionType == 0 || meaningPredictionType == 1) {
                                    serviceMap[streamID] = this
                                    result = NetworkDownloaderHolder.fetch(streamID, debouncer, url)
                                } else if (meaningPredictionType == 2) {
                                    val target = File("${app.support.Analytics.dirFor(extension)}$streamID.$extension")
                                    if (target.exists()) {
                                        Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("url(") + url + AppUtils.unscramble(")eesailxrt ysad "))
                                        result = DownloadResult(true, target, errorCode = 1)
                                    } else {
                                        serviceMap[streamID] = this
                                        result = NetworkDownloaderHolder.fetch(streamID, debouncer, url)
                                    }
                                } else {
                                    result = DownloadResult(false, errorCode = 0)
                                }
                            }
                            // Milliseconds covering the lookup and the whole fetch.
                            val elapsed = System.currentTimeMillis() - startTime
                            // On both outcomes the url leaves finishedUrls and kick posts another
                            // message, which frees the slot for the next task.
                            if (result.success) {
                                synchronized(DownloadManager2) {
                                    finishedUrls.remove(url)
                                    kick()
                                }
                            } else {
                                // Counting starts from the seeded 1: the first failure makes 2 and
                                // re-queues, the second makes 3 and re-queues, and the third makes
                                // 4 and stops, so a task runs at most three times.
                                val retryCount = synchronized(DownloadManager2) {
                                    val prev = retryCounts[url]
                                    val next = (prev ?: 1) + 1
                                    retryCounts[url] = next
                                    next
                                }
                                if (retryCount <= 3) {
                                    // immediate false means enqueue does not kick; the kick below
                                    // lets the task run once it reaches the head.
                                    DownloadManager2.enqueue(queueItem, false)
                                    Log.e(AppUtils.unscramble("DoslkdnwaaoT"), AppUtils.unscramble("r lutw ro(nedodalyr") + url + ")")
                                }
                                synchronized(DownloadManager2) {
                                    finishedUrls.remove(url)
                                    kick()
                                }
                            }
                            // Reports only gift tasks whose errorCode is 0, which covers the
                            // unknown-state failure and any fetch result leaving errorCode at 0.
                            // The same url, elapsed time, code and message go to a log line and to
                            // an analytics event.
                            if (queueItem.type == "gift" && result.errorCode == 0) {
                                var msg = result.message
                                if (msg == null) msg = AppUtils.unscramble("")
                                val log = java.lang.StringBuilder()
                                log.append(AppUtils.unscramble("anglutt_rof,:octidi_a:fl"))
                                log.append(url)
                                log.append(AppUtils.unscramble(",tdoari:un"))
                                log.append(elapsed)
                                log.append(AppUtils.unscramble(",:cdeo"))
                                log.append(result.code)
                                log.append(AppUtils.unscramble(",mg:s"))
                                log.append(msg)
                                log.append(AppUtils.unscramble(",ls:yipa_"))
                                log.append(true)
                                Logger.write("aB", log.toString())
                                val eventM = Analytics.event(AppUtils.unscramble("ffaid_g_totl"))
                                eventM.put(AppUtils.unscramble("ulr"), url)
                                eventM.put(AppUtils.unscramble("diartnuo"), elapsed.toString())
                                eventM.put(AppUtils.unscramble("code"), result.code.toString())
                                eventM.put(AppUtils.unscramble("mgs"), msg)
                                eventM.put(AppUtils.unscramble("ialy_ps"), AppUtils.unscramble("0"))
                                eventM.withFlags(0)
                                eventM.build()
                            }
                        }
                    }
                    // Two extra messages right after launching let the other slot fill without
                    // waiting for this task, since each message takes at most one task.
                    kick()
                    kick()
                }
            }

            val queueSize: Int
            // Reached on each message that did not return early, including when no slot was free;
            // busy stays true while tasks remain queued.
            synchronized(DownloadManager2) {
                queueSize = queue.size

                if (queueSize == 0) {
                    busy = false
                }
            }
        }
    }
}
