/*
 * Collects batches of per-key double lists from a BatchBuffer and turns four recognised keys into
 * comma-joined text series. Each key feeds two series, one of list minimums and one of list
 * averages. Each accept call appends at most one entry per matched key, so the series grow across
 * batches until flush. Flush sends all eight series to the log and as one analytics event, then
 * resets them. The eight mutable string properties are the only state the two methods share. The
 * throttle BatchBuffer is built with this object as its sink, using the given idle, debounce and
 * looper values.
 */
package app.metrics

import android.os.Looper
import app.batch.BatchBuffer
import app.logging.AppLogger
import app.util3.AppUtils
import logs.Logger
import textutil.Appender
import V2.ErrorDispatcher
import app.analytics.Analytics
import java.util.Locale

/**
 * accept and flush are final, so subclasses can add behaviour but cannot change how the series are
 * built or sent.
 */
open class MetricsAggregator2(
    val sessionId: String,
    idleMs: Long,
    debounceMs: Long,
    looper: Looper
) : BatchBuffer.Sink<Double> {

    /**
     * These four keys are compared with map keys in accept, and an entry whose key matches none of
     * them is ignored.
     */
    val firstPercentKey = AppUtils.unscramble("apa_sceu_gpup")
    val secondPercentKey = AppUtils.unscramble("spa_sceu_gsuy")
    val firstValueKey = AppUtils.unscramble("ae_ems_umgyrapop")
    val secondValueKey = AppUtils.unscramble("se_ems_umgyrasoy")
    /**
     * Each pair of series grows in step: for a matched key with a non-empty list, the minimum goes
     * to the first series of the pair and the average to the second.
     */
    var firstPercents = AppUtils.unscramble("")
    var firstUps = AppUtils.unscramble("")
    var secondPercents = AppUtils.unscramble("")
    var secondUps = AppUtils.unscramble("")
    var partsPercents = AppUtils.unscramble("")
    var partsTimes = AppUtils.unscramble("")
    var fpsPercents = AppUtils.unscramble("")
    var fpsTimes = AppUtils.unscramble("")

    /**
     * Sends the accumulated series if any were collected, then resets every series whether or not
     * anything was sent.
     */
    final override fun flush() {
        // Only firstPercents is checked; the other series may still be empty, and trimming an
        // empty one below leaves it empty.
        if (firstPercents.isNotEmpty()) {
            // each collected list ends with a separator, which is dropped here
            val postPercents = firstPercents.substring(0, firstPercents.length - 1)
            val postUps = firstUps.substring(0, firstUps.length - 1)
            val slowPercents = secondPercents.dropLast(1)
            val slowUps = secondUps.dropLast(1)
            val trimmedPartsPercents = partsPercents.dropLast(1)
            val trimmedPartsTimes = partsTimes.dropLast(1)
            val trimmedFpsPercents = fpsPercents.dropLast(1)
            val trimmedFpsTimes = fpsTimes.dropLast(1)

            // The log line joins the session id and the first seven trimmed series with their
            // field labels through ErrorDispatcher.appendFields, then appends the last series
            // itself.
            val param = StringBuilder()
            with(param) {
                append(AppUtils.unscramble("anrticei_afnttshccnlloot:_fna:s,_"))
                ErrorDispatcher.appendFields(param, sessionId, ",cep_ap_:kpuap", postPercents, ",cvpa_:_ugppa")
                ErrorDispatcher.appendFields(param, postUps, ",cey_sp_:ksuap", slowPercents, ",cvsa_:_ugyps")
                ErrorDispatcher.appendFields(param, slowUps, ",myk__ao:rpaepmpe", trimmedPartsPercents, ",my:esp__grovpma")
                ErrorDispatcher.appendFields(param, trimmedPartsTimes, ",myk__so:rsaeympe", trimmedFpsPercents, ",my:ess__grovyms")
                Logger.log("aB", param.append(trimmedFpsTimes).toString())
            }

            // The same values go into one analytics event keyed per series alongside the session
            // id, with priority set to 0 before build() is called.
            with(Analytics.event(AppUtils.unscramble("fctftsltoarni_s__"))) {
                put(AppUtils.unscramble("cenlanh"), sessionId)
                put(AppUtils.unscramble("apack__puepp"), postPercents)
                put(AppUtils.unscramble("apgupvapc__"), postUps)
                put(AppUtils.unscramble("spack__sueyp"), slowPercents)
                put(AppUtils.unscramble("spgusvayc__"), slowUps)
                put(AppUtils.unscramble("ae_poamkym_repp"), trimmedPartsPercents)
                put(AppUtils.unscramble("ae_prpymgv_osm"), trimmedPartsTimes)
                put(AppUtils.unscramble("se_yoamkym_resp"), trimmedFpsPercents)
                put(AppUtils.unscramble("se_sryymgv_osm"), trimmedFpsTimes)
                priority = 0
                build()
            }
        }

        // This reset runs on both branches, so a flush with firstPercents empty still clears the
        // other seven series.
        firstPercents = AppUtils.unscramble("")
        firstUps = AppUtils.unscramble("")
        secondPercents = AppUtils.unscramble("")
        partsPercents = AppUtils.unscramble("")

        partsTimes = AppUtils.unscramble("")
        fpsPercents = AppUtils.unscramble("")
        secondUps = AppUtils.unscramble("")
        fpsTimes = AppUtils.unscramble("")
    }

    /**
     * Each entry's list is reduced to its minimum and its average; an empty list gives a null
     * minimum and adds nothing, which keeps both series of that key aligned.
     */
    final override fun accept(items: LinkedHashMap<String, out List<Double>>) {
        items.forEach {
            val key = it.key
            val mutableList = it.value
            when (key) {
                firstPercentKey -> {
                    // Locale.ENGLISH keeps a period as the decimal separator on any device locale,
                    // so commas inside a series only separate values.
                    val number = mutableList.minOrNull()
                    if (number != null) {
                        // The two percent keys scale the minimum by 100 before formatting, so a
                        // minimum of 0.25 is formatted from 25.0, while the average is formatted
                        // unscaled.
                        firstPercents = StringBuilder(firstPercents.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), (number.toDouble() * 100))).toString()
                        // appendDecoded is passed "," together with the grown series, and its
                        // result becomes the series; flush later cuts one trailing character from
                        // every series.
                        firstPercents = AppLogger.appendDecoded(",", StringBuilder(firstPercents.toString()))
                        firstUps = StringBuilder(firstUps.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), mutableList.average())).toString()
                        firstUps = AppLogger.appendDecoded(",", StringBuilder(firstUps.toString()))
                        val logLine = StringBuilder()
                        logLine.append(AppUtils.unscramble("OganPUGMaePU{DtCEe-_evSt_rPEn(sAA>"))
                        // One log message shows the updated minimum series and the updated average
                        // series together after the label.
                        Appender.appendPair(logLine, firstPercents, "}, {")
                        Logger.log(AppUtils.unscramble("RafotserIrtcteRodSnc"), logLine.append(firstUps).append(AppUtils.unscramble("})")).toString())
                    }
                }

                // This is handled like the first percent key, but writes secondPercents and
                // secondUps.
                secondPercentKey -> {
                    val number = mutableList.minOrNull()
                    if (number != null) {
                        secondPercents = StringBuilder(secondPercents.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), (number.toDouble() * 100))).toString()
                        secondPercents = AppLogger.appendDecoded(",", StringBuilder(secondPercents.toString()))
                        secondUps = StringBuilder(secondUps.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), mutableList.average())).toString()
                        secondUps = AppLogger.appendDecoded(",", StringBuilder(secondUps.toString()))
                        val logLine = StringBuilder()
                        logLine.append(AppUtils.unscramble("OganYUGMaeSU{DtCEe-_evSt_rPEn(sSA>"))
                        Appender.appendPair(logLine, secondPercents, "}, {")
                        Logger.log(AppUtils.unscramble("RafotserIrtcteRodSnc"), logLine.append(secondUps).append(AppUtils.unscramble("})")).toString())
                    }
                }

                // The two value keys format the minimum as it is, without the scaling by 100
                // applied to the percent keys.
                firstValueKey -> {
                    val number = mutableList.minOrNull()
                    if (number != null) {
                        partsPercents = StringBuilder(partsPercents.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), number.toDouble())).toString()
                        partsPercents = AppLogger.appendDecoded(",", StringBuilder(partsPercents.toString()))
                        partsTimes = StringBuilder(partsTimes.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), mutableList.average())).toString()
                        partsTimes = AppLogger.appendDecoded(",", StringBuilder(partsTimes.toString()))
                        val logLine = StringBuilder()
                        logLine.append(AppUtils.unscramble("OganPMU(rs-M_{De_SMEPAe>YaEnAeRtvOEtG"))
                        Appender.appendPair(logLine, partsPercents, "}, {")
                        Logger.log(AppUtils.unscramble("RafotserIrtcteRodSnc"), logLine.append(partsTimes).append(AppUtils.unscramble("})")).toString())
                    }
                }

                // This is handled like the first value key, but writes fpsPercents and fpsTimes.
                secondValueKey -> {
                    val number = mutableList.minOrNull()
                    if (number != null) {
                        fpsPercents = StringBuilder(fpsPercents.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), number.toDouble())).toString()
                        fpsPercents = AppLogger.appendDecoded(",", StringBuilder(fpsPercents.toString()))
                        fpsTimes = StringBuilder(fpsTimes.toString()).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), mutableList.average())).toString()
                        fpsTimes = AppLogger.appendDecoded(",", StringBuilder(fpsTimes.toString()))
                        val logLine = StringBuilder()
                        logLine.append(AppUtils.unscramble("OganYMU(rs-M_{De_SMESAe>YaEnSeRtvOEtG"))
                        Appender.appendPair(logLine, fpsPercents, "}, {")
                        Logger.log(AppUtils.unscramble("RafotserIrtcteRodSnc"), logLine.append(fpsTimes).append(AppUtils.unscramble("})")).toString())
                    }
                }
            }
        }
    }

    /**
     * Declared last, so every other property is already initialised when this object is handed to
     * BatchBuffer as its sink.
     */
    val throttle = BatchBuffer(idleMs, debounceMs, this, looper)
}
