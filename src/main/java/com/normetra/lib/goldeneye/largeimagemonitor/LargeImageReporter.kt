/*
 * Turns incoming detection results into analytics events about loaded images, with repeats
 * filtered out per URL. detectIssue passes code 1283 through unchanged while the settings are
 * disabled, then defers to the base component. Otherwise it hands the work to an IO coroutine and
 * suspends until that coroutine resumes it. Codes 1281 and 1282 are recorded in imageLoadInfos and
 * reported with an added type field, while code 1283 is recorded in reportInfos and reported with
 * its extras as given. A URL whose stored list already holds a ReportInfo with the same five
 * numbers is not reported again. start creates the shared LargeImageTracker before the base start
 * runs.
 */
package com.normetra.lib.goldeneye.largeimagemonitor

import analytics2.DetectIssueStatus
import analytics2.DetectResult
import android.app.Application
import billing2.BillingOptions
import app.work.util.AppUtils as CommonUtils
import app.gaze.AbstractGazeComponent
import app.gaze.GazeListener
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util3.AppUtils

class LargeImageReporter(
    val settings: BillingOptions = BillingOptions(),
    enabled: Boolean = true
) : AbstractGazeComponent(enabled) {

    val tag2 = "GE#${AppUtils.unscramble("MnaCGaeyrzmae")}"

    /**
     * Per URL, the distinct ReportInfo values already reported for codes 1281 and 1282. The lists
     * are only changed inside synchronized(imageLoadInfos), because ArrayList itself does no
     * locking.
     */
    val imageLoadInfos = ConcurrentHashMap<String, ArrayList<ReportInfo>>()
    /**
     * Same bookkeeping as imageLoadInfos, but for code 1283, so one URL can be reported once in
     * each of the two code groups.
     */
    val reportInfos = ConcurrentHashMap<String, ArrayList<ReportInfo>>()

    override fun onChanged(enabled: Boolean) {}

    override fun attach(app: Application, listener: GazeListener) {
        super.attach(app, listener)
    }

    override fun getTag(): String = AppUtils.unscramble("l_eirgaaemg")

    override fun start() {
        // Called for its side effect: the first call builds the tracker and starts its daemon
        // thread.
        LargeImageTracker.getInstance()
        super.start()
    }

    override suspend fun detectIssue(result: DetectResult): DetectIssueStatus {
        // code 1283 is passed on untouched while the settings are disabled
        if (result.code == 1283 && !settings.enabled) {
            return DetectIssueStatus(result)
        }
        // A non-null status from the base class ends detection here and skips all reporting below.
        super.detectIssue(result)?.let { return it }
        // Suspends the caller until the IO coroutine finishes. The finally block resumes it on
        // every path, including the return@launch exits and caught exceptions.
        return suspendCancellableCoroutine { cont ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Extras are flattened to strings so they can be parsed with toInt0 and passed
                    // to reportEvent as string pairs.
                    val tmpExtras = result.extras.mapValues { it.value.toString() }
                    val code = result.code
                    if (code == 1281 || code == 1282) {
                        val type = when (code) {
                            1281 -> AppUtils.unscramble("imgea")
                            1282 -> AppUtils.unscramble("svga")
                            else -> AppUtils.unscramble("uwonknn")
                        }
                        // Without a url extra, nothing is recorded or reported.
                        val url = tmpExtras[AppUtils.unscramble("ulr")] ?: return@launch
                        // A missing key reads as 0, so two results that both lack a field still
                        // count as equal.
                        val tmpInfo = ReportInfo(
                            tmpExtras[AppUtils.unscramble("bm_yrmeom")].toInt0(),
                            tmpExtras[AppUtils.unscramble("bdw_ihmt")].toInt0(),
                            tmpExtras[AppUtils.unscramble("bi_thmegh")].toInt0(),
                            tmpExtras[AppUtils.unscramble("vwid_wihet")].toInt0(),
                            tmpExtras[AppUtils.unscramble("vhteehgi_iw")].toInt0()
                        )
                        // The lock makes the check and the add one step, so two threads with the
                        // same url and info cannot both get past it and report twice.
                        synchronized(imageLoadInfos) {
                        if (imageLoadInfos.containsKey(url)) {
                            imageLoadInfos[url]?.also {
                                // Example: the same url seen again with size 1000, a 200x100 image
                                // and a 50x50 view matches the stored entry, so the coroutine ends
                                // without reporting.
                                if (it.contains(tmpInfo)) {
                                    return@launch
                                }
                                it.add(tmpInfo)
                            }
                        } else {
                            arrayListOf(tmpInfo).also {
                                imageLoadInfos[url] = it
                            }
                        }
                        }

                        // Copies all extras in insertion order and adds the type chosen from the
                        // code above.
                        val reportMap = linkedMapOf<String, String>().apply {
                            putAll(tmpExtras)
                            this[AppUtils.unscramble("i_myegteap")] = type
                        }
                        // The map entries become vararg key/value pairs.
                        CommonUtils.reportEvent(AppUtils.unscramble("fm_atiappalp_w_mdbra_tp_ileu"), *reportMap.toList().toTypedArray())
                    } else if (code == 1283) {
                        val url = tmpExtras[AppUtils.unscramble("ulr")] ?: return@launch
                        // Code 1283 reads the image numbers from its own keys but the view sizes
                        // from the same keys as the branch above.
                        val tmpInfo = ReportInfo(
                            tmpExtras[AppUtils.unscramble("smyegrov_ma")].toInt0(),
                            tmpExtras[AppUtils.unscramble("swvd_aihgt")].toInt0(),
                            tmpExtras[AppUtils.unscramble("shteghgv_ia")].toInt0(),
                            tmpExtras[AppUtils.unscramble("vwid_wihet")].toInt0(),
                            tmpExtras[AppUtils.unscramble("vhteehgi_iw")].toInt0()
                        )
                        synchronized(reportInfos) {
                        if (reportInfos.containsKey(url)) {
                            reportInfos[url]?.also {
                                if (it.contains(tmpInfo)) {
                                    return@launch
                                }
                                it.add(tmpInfo)
                            }
                            // URL already known but info new: the extras are reported as they are,
                            // with no type field added.
                            CommonUtils.reportEvent(AppUtils.unscramble("fm__rpse_pm_aamplyagov"), *tmpExtras.toList().toTypedArray())
                        } else {
                            arrayListOf(tmpInfo).also {
                                reportInfos[url] = it
                                CommonUtils.reportEvent(AppUtils.unscramble("fm__rpse_pm_aamplyagov"), *tmpExtras.toList().toTypedArray())
                            }
                        }
                        }
                    }
                } catch (e: Exception) {
                    // a failed report must not break the detection result
                } finally {
                    // The result is always returned unchanged, so reporting never alters the
                    // status.
                    cont.resume(DetectIssueStatus(result))
                }
            }
        }
    }

    /**
     * Null maps to 0. A non-numeric string throws NumberFormatException, which the catch in
     * detectIssue swallows, so that report is skipped.
     */
    private fun String?.toInt0(): Int {
        return this?.toInt() ?: 0
    }

    /**
     * Serves as the duplicate key inside each per-URL list. equals and hashCode cover all five
     * fields, so list contains compares by value.
     */
    class ReportInfo(
        val imageSize: Int,
        val imageWidth: Int,
        val imageHeight: Int,
        val viewWidth: Int,
        val viewHeight: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ReportInfo

            if (imageSize != other.imageSize) return false
            if (imageWidth != other.imageWidth) return false
            if (imageHeight != other.imageHeight) return false
            if (viewWidth != other.viewWidth) return false
            if (viewHeight != other.viewHeight) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageSize
            result = 31 * result + imageWidth
            result = 31 * result + imageHeight
            result = 31 * result + viewWidth
            result = 31 * result + viewHeight
            return result
        }

        override fun toString(): String {
            return "ReportInfoTmp(imageSize=$imageSize, imageWidth=$imageWidth, " +
                "imageHeight=$imageHeight, viewWidth=$viewWidth, viewHeight=$viewHeight" + ")"
        }
    }

}
