/*
 * Delivers a crash report file through a list of BaseProvider senders, and wraps that in a
 * retrying upload that records analytics events. sendWithRetries calls sendWithSenders up to three
 * times. sendWithSenders runs each sender in turn, collects their ReportSenderExceptions and lets
 * the policy's SendFailures decide whether to throw; a throw is what makes sendWithRetries wait
 * and try again. Success and every other failure delete the file, and each outcome is reported
 * through recordEvent.
 */
package crash.upload

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.delay
import logging.CrashLog.debug
import logging.CrashLog.tag
import org.acra.sender.ReportSenderException
import org.json.JSONException
import reflect.InstanceFactory
import reporting.DefaultSendFailures
import reporting.ReportPolicy
import reporting.SendFailures
import strings.unscramble
import util.deleteRecursively
import util.trackEvent
import java.io.File
import java.io.IOException
import java.util.LinkedList

/**
 * Keeps the context, policy and senders for the life of the instance, so every retry reuses the
 * same sender list.
 */
class CrashFileSender(
    private val context: Context,
    private val policy: ReportPolicy,
    senders: ArrayList<BaseProvider>,
    bundle: Bundle
) {
    private val senders: List<BaseProvider> = senders

    @Throws(ReportSenderException::class)
    suspend fun sendWithSenders(file: File) {
        // If the package info lookup fails, flags stays null and the debuggable check below is
        // skipped, so the report is sent.
        val flags = try {
            context.packageManager.getApplicationInfo(context.packageName, 0).flags
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // Debuggable builds only send when the policy allows it
        if (flags != null && flags and ApplicationInfo.FLAG_DEBUGGABLE > 0 && !policy.isDebugReportAllowed) {
            Log.i(tag, unscramble("Negeadoatd Rtee enfe d tdeIosoi eeeadn ldbvs pvfscmcnMsi era  sdnwotesln esawueDd"))
            // Returning here is not an error, so sendWithRetries treats the file as sent and
            // deletes it.
            return
        }
        val reportSenderFailures = LinkedList<SendFailures.SendFailure>()
        // Senders run in list order, and one that fails does not stop the rest. Only
        // ReportSenderException is caught, so any other exception leaves the loop, skips the
        // remaining senders and reaches the caller.
        for (sender in senders) {
            try {
                if (debug) Log.d(tag, "Sending file using ${sender::class.java.name}")
                sender.send(context, file)
                if (debug) Log.d(tag, "Sent file using ${sender::class.java.name}")
            } catch (e: ReportSenderException) {
                reportSenderFailures.add(SendFailures.SendFailure(sender, e))
            }
        }
        // With no failures, which includes an empty sender list, the file counts as delivered.
        if (reportSenderFailures.isEmpty()) {
            if (debug) Log.d(tag, unscramble("Fwey ees ei adabrnssn  ltlsl"))
            return
        }
        // Builds the SendFailures class named by the policy, passing a DefaultSendFailures lambda
        // as the fallback.
        val failures: SendFailures = InstanceFactory.create(policy.sendFailuresClass) { DefaultSendFailures() }
        // isComplete gets the full sender list and the failures. When it returns true, the error
        // from the first recorded failure becomes the cause of the thrown exception, and
        // sendWithRetries treats that exception as retryable.
        if (failures.isComplete(senders, reportSenderFailures)) {
            throw ReportSenderException(
                unscramble("PykhasotCir    nces ceA otiaidtie ynfimi .lss.rklldaaaAte mtlt h Rgniple osw "),
                reportSenderFailures[0].error
            )
        } else {
            // Otherwise the failures are only logged with their stack traces and the method
            // returns normally, so the caller deletes the file as if it were sent.
            Log.w(
                tag, "FileSenders of classes [${reportSenderFailures.joinToString { it.sender::class.java.name }}] failed, but Policy marked this task as complete. ACRA will not send this report again.\n" +
                        "Suppressed:\n${reportSenderFailures.joinToString(unscramble("\n")) { it.error.stackTraceToString() }}"
            )
        }
    }

    /**
     * Up to three attempts, retrying only on ReportSenderException with 5000 ms between tries, so at
     * most two waits (10 s) before giving up. Other exceptions end the call at once.
     */
    suspend fun sendWithRetries(file: File, r: Int): Boolean {
        Log.i(tag, "Sending file $file")
        val maxAttempts = 3
        val waitBetweenAttempts = 5000L
        // i runs 0, 1 and 2, and it is reported as the attempt number in every event.
        for (i in 0..<maxAttempts) {
            val fileName = file.name
            try {
                // An event is tracked before each attempt, carrying r, the file name and the
                // attempt index.
                trackEvent(
                    unscramble("faelhrstrrc_o_p"),
                    Pair(unscramble("rte_ppyerto"), unscramble("2")),
                    Pair(unscramble("c_ryhsteap"), r.toString()),
                    Pair(unscramble("rtpdier_o"), fileName),
                    Pair(unscramble("apmttet"), i.toString())
                )
                sendWithSenders(file)
                // The file is removed only after sendWithSenders has returned without throwing.
                deleteRecursively(file)
                recordEvent(
                    fileName,
                    unscramble("1"), r.toString(), unscramble(""), i.toString()
                )
                return true
            } catch (e: RuntimeException) {
                Log.e(tag, "Failed to send crash file for $file", e)
                deleteRecursively(file)
                recordEvent(
                    fileName,
                    unscramble("0"),
                    r.toString(),
                    e.message.toString(),
                    i.toString()
                )
                return false
            } catch (e: IOException) {
                Log.e(tag, "Failed to send crash file for $file", e)
                deleteRecursively(file)
                recordEvent(
                    fileName,
                    unscramble("0"),
                    r.toString(),
                    e.message.toString(),
                    i.toString()
                )
                return false
            } catch (e: JSONException) {
                Log.e(tag, "Failed to send crash file for $file", e)
                deleteRecursively(file)
                recordEvent(
                    fileName,
                    unscramble("0"),
                    r.toString(),
                    e.message.toString(),
                    i.toString()
                )
                return false
            } catch (e: ReportSenderException) {
                Log.e(
                    tag,
                    "Failed to send crash file for $file (attempt $i/$maxAttempts)",
                    e
                )
                recordEvent(
                    fileName,
                    unscramble("0"),
                    r.toString(),
                    e.message.toString(),
                    i.toString()
                )
                if (i < maxAttempts - 1) {
                    delay(waitBetweenAttempts)
                } else {
                    return false
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun recordEvent(
            fileName: String, result: String, r: String, message: String, attempt: String
        ) {
            val eventName: String = unscramble(
                "fae_lrpe_rsstcr_lthruo"
            )
            val rKey: String = unscramble(
                "c_ryhsteap"
            )
            val fileNameKey: String = unscramble(
                "rtpdier_o"
            )
            val resultKey: String = unscramble(
                "rteuls"
            )
            val fixedKey: String = unscramble(
                "rte_ppyerto"
            )
            val messageKey: String = unscramble(
                "mgs"
            )
            val attemptKey: String = unscramble(
                "apmttet"
            )
            // Each call sends one event with six pairs. The fixed-key value matches the one sent
            // before each attempt, and message carries the exception message on failure.
            trackEvent(
                eventName, Pair(rKey, r),
                Pair(fileNameKey, fileName),
                Pair(resultKey, result),
                Pair(fixedKey, unscramble("2")),
                Pair(messageKey, message), Pair(attemptKey, attempt)
            )
        }
    }
}
