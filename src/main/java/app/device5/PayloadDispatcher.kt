/*
 * Collects values for outgoing payloads from a list of EventSpec entries supplied by a subclass
 * through createJobs, and computes each value through evaluate. dispatch walks the specs in order,
 * skips those whose event type, scene, block lists, dataOnly flag or existing keys rule them out,
 * then writes each non-empty result into rootPayload for Envelope specs or into dataLayer for Data
 * specs. A failing evaluate is logged and skipped, so one spec cannot stop the rest. Evaluations
 * taking over 500 ms are logged with their duration.
 */
package app.device5

import app.logfactory.LoggerFactory
import android.content.Context
import app.core.AppContextHolder
import json.JsonObjectAccess
import json.JsonType
import json.JsonValue
import app.logging.Logger
import app.payload.EventType
import app.payload.SessionSnapshot
import app.util3.AppUtils

//  Purpose: Payload dispatcher that runs target conditions and attaches allowed data to payloads
// ============================================================================

abstract class PayloadDispatcher {

    companion object {
        @JvmField
        val LOGGER: Logger = AppContextHolder.logOutput().let { output ->
            LoggerFactory.create(output, output, AppUtils.unscramble("Tekracr"), AppUtils.unscramble("DootttcalnCaeniloPi"))
        }
    }

    /**
     * createJobs is called while PayloadDispatcher itself is being constructed, before any
     * subclass property initializer has run.
     */
    val jobs: Array<EventSpec> = createJobs()

    @Throws(Exception::class)
    abstract fun evaluate(context: Context, session: SessionSnapshot, eventName: String, allowed: ArrayList<String>, hashes: List<String>): JsonValue

    abstract fun createJobs(): Array<EventSpec>

    fun dispatch(
        context: Context,
        session: SessionSnapshot,
        dataOnly: Boolean,
        isBackground: Boolean,
        pending: ArrayList<String>,
        block: List<String>,
        blockedIgnoreOffline: List<String>,
        conditionOnly: List<String>,
        rootPayload: JsonObjectAccess,
        dataLayer: JsonObjectAccess
    ) {
        val logger = PayloadDispatcher.LOGGER
        for (value in jobs) {
            val name = value.eventName
            // A spec applies only to the event types listed in its trackingTypes.
            if (value.trackingTypes.contains(session.session).not()) continue
            val kind = value.kind
            val isInit = session.session == EventType.Init
            // A spec passes if the app is in the background, if it is an Envelope spec, or if the
            // event is Init. A foreground Data spec on a non-Init event is skipped.
            if ((isBackground || kind == AuditScene.Envelope || isInit).not()) continue
            // The block list always applies, but blockedIgnoreOffline is ignored for Init events.
            if (name in block || (isInit.not() && name in blockedIgnoreOffline)) continue
            // When dataOnly is set, only specs marked immediate run.
            if (value.immediate.not() && dataOnly) continue
            // Values already present are only replaced for persistent specs
            if (value.persistent.not() && ((kind == AuditScene.Data && dataLayer.has(name)) || (kind == AuditScene.Envelope && rootPayload.has(name)))) continue

            val ep = System.currentTimeMillis()
            try {
                // The pending list is passed as the allowed names and conditionOnly as the hashes.
                val result = evaluate(context, session, name, pending, conditionOnly)
                // Null, invalid, blank strings, empty objects and empty arrays count as empty.
                // Values such as 0 or false are kept.
                val isEmpty = (result.isNull() || result.isValid().not() || ((result.getType() == JsonType.String) && result.asString().isBlank())) || ((result.getType() == JsonType.JsonObject) && result.asObject().length() == 0) || ((result.getType() == JsonType.JsonArray) && result.asArray().length() == 0)
                // Because of this continue, empty results also skip the slow-evaluation log below.
                if (isEmpty) continue
                // Retryable specs merge the result's object fields into the target; others store
                // the whole result under the spec's name.
                if (kind == AuditScene.Envelope) { if (value.retryable.not()) rootPayload.putValue(name, result) else rootPayload.merge(result.asObject()) }
                else if (kind == AuditScene.Data) { if (value.retryable.not()) dataLayer.putValue(name, result) else dataLayer.merge(result.asObject()) }
            } catch (error: Throwable) {
                logger.log(AppUtils.unscramble("Uegratb  onodn e:aptihlatt a") + name + AppUtils.unscramble(",s naeo r:") + error.message)
            }
            // Time is still measured after a caught exception, so slow failures are logged as
            // well.
            val elapsed = System.currentTimeMillis() - ep
            // Only runs over 500 ms are reported. For example, 750 ms is logged as 0.75.
            if (elapsed > 500L) {
                val builder = StringBuilder()
                adv.ListAppender.appendParts("Dogrtlrne anh otxdt n hcrtggeoaoeftntie oekpp ai e", builder, name, " at ")
                logger.log(builder.append(elapsed / 1000.0).append(AppUtils.unscramble(" nceossd")).toString())
            }
        }
    }
}
