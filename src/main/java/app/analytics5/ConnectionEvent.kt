/*
 * Describes one connection, identified by host and connectionId, as a SettingsBase record. A
 * caller can check it with isReady and turn it into string key-value pairs with getValues. The
 * timing fields default to -1, and all but startTime can be filled in after construction, before
 * getValues turns each start/end pair into text through clampedDiff and longToStringOrZero. getKey
 * returns eventName, while isReady and getMaxRetries read the inherited currentSettings(), so
 * their answers follow whatever settings are current at call time. Equality and hashing cover
 * every constructor property but not eventName.
 */
package app.analytics5

import app.config14.SettingsBase
import metrics.MetricResult
import app.util3.AppUtils
import util.boolToFlag
import util.clampedDiff
import util.longToStringOrZero

/**
 * endTime, connectStart, connectEnd, success and response are vars that feed equals and hashCode,
 * so changing one while the event is held in a hash-based set or as a map key means it will not be
 * found again.
 */
internal class ConnectionEvent(
    val host: String,
    val connectionId: String,
    val reused: Boolean,
    val startTime: Long = -1L,
    var endTime: Long = -1L,
    var connectStart: Long = -1L,
    var connectEnd: Long = -1L,
    var success: Boolean = true,
    var response: String = AppUtils.unscramble("")
): SettingsBase() {
    val eventName = AppUtils.unscramble("ftnrt_cuetlnlense_o_c")
    override fun getKey(): String {
        return eventName
    }
    override fun isReady(): Boolean {
        // This short-circuits, so keyComparator is not called when the base check fails.
        return super.isReady() && currentSettings().keyComparator(host, connectionId)
    }
    /**
     * The result entry is MetricResult.SUCCESS's text when success is true and FAILURE's text
     * otherwise; the two duration entries come from the startTime/endTime and
     * connectStart/connectEnd pairs respectively.
     */
    override fun getValues(): Map<String, String> {
        return mapOf(
            AppUtils.unscramble("hatsneom") to host,
            AppUtils.unscramble("ureyxspo_") to reused.boolToFlag(),
            AppUtils.unscramble("cco_entpni") to connectionId,
            AppUtils.unscramble("diartnuo") to clampedDiff(startTime, endTime).longToStringOrZero(),
            AppUtils.unscramble("seceserUu") to clampedDiff(connectStart, connectEnd).longToStringOrZero(),
            AppUtils.unscramble("rteuls") to (if(success) MetricResult.SUCCESS else {
                MetricResult.FAILURE
            }).text,
            AppUtils.unscramble("rnesoa") to response,
        )
    }
    /**
     * The retry limit is read from the current settings on each call, so it is not fixed when the
     * event is created.
     */
    override fun getMaxRetries(): Int {
        return currentSettings().maxCount
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is ConnectionEvent) {
            return false
        }
        if (host != o.host) {
            return false
        }
        if (connectionId != o.connectionId) {
            return false
        }
        if (reused != o.reused) {
            return false
        }
        if (startTime != o.startTime) {
            return false
        }
        if (endTime != o.endTime) {
            return false
        }
        if (connectStart != o.connectStart) {
            return false
        }
        if (connectEnd != o.connectEnd) {
            return false
        }
        if (success != o.success) {
            return false
        }
        return if (response != o.response) {
            false
        } else {
            true
        }
    }

    /**
     * Combines the same nine properties that equals compares, using a multiplier of 31, so equal
     * events hash alike; each boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = result * 31 + connectionId.hashCode()
        result = result * 31 + (if (reused) 1 else 0)
        result = result * 31 + startTime.hashCode()
        result = result * 31 + endTime.hashCode()
        result = result * 31 + connectStart.hashCode()
        result = result * 31 + connectEnd.hashCode()
        result = result * 31 + (if (success) 1 else 0)
        result = result * 31 + response.hashCode()
        return result
    }

    /**
     * Delegates to SettingsBase instead of listing this event's fields.
     */
    override fun toString(): String {
        return super.toString()
    }
}
