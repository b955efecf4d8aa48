package app.device5

import android.content.Context
import app.payload.EventType
import app.payload.SessionSnapshot
import app.payload.State
import app.pipeline.Tracker2
import json.JsonObjectAccess

/**
 * The attribution SDK's tracking state, the Tracker2 that a payload's init and isReady read
 * (TrackedEvent): which data points each payload type may carry (canSend), the payload types held
 * back (pendingList, pendingUpdates), the app events that may not be sent (isAllowed), the
 * identity-link keys already sent (sdkList), the consent answer of the init response (paused,
 * initInfo) and the SDK's own progress log (recordEvent, eventLog). apply fills a payload with the
 * data points of the dispatcher (AttributeResolver) that the lists let through.
 * The lists start empty and are filled from the init response.
 */
class TrackingManager(@JvmField val dispatcher: PayloadDispatcher) : Tracker2 {
    /** Data-point names that a payload type may not carry. */
    @JvmField val deniedKeys: MutableMap<EventType, MutableSet<String>> = HashMap()

    /** Payload types held back until the running init ends. */
    @JvmField val pendingList: MutableList<EventType> = ArrayList()

    /** Payload types held back until the running update ends. */
    @JvmField val pendingUpdates: MutableList<EventType> = ArrayList()

    /** Identity-link keys that were already sent. */
    @JvmField val sdkList: MutableList<String> = ArrayList()

    /** App event names that may not be sent. */
    @JvmField val blockedEvents: MutableList<String> = ArrayList()

    /** The dispatcher's lists, handed on as PayloadDispatcher.dispatch names them. */
    @JvmField val allowedKeys: ArrayList<String> = ArrayList()
    @JvmField val blockedKeys: MutableList<String> = ArrayList()
    @JvmField val blockedOfflineKeys: MutableList<String> = ArrayList()
    @JvmField val conditionOnlyKeys: MutableList<String> = ArrayList()

    /** Whether the payloads wait for the user's consent (TrackedEvent's includeConsent). */
    @JvmField var paused: Boolean = false

    /** The consent state that the init response gave, merged into each payload's own. */
    @JvmField var initInfo: State? = null

    private val startedAt: Long = System.currentTimeMillis()
    private val events = StringBuilder()

    /** The recorded progress events, each as name:milliseconds since start. */
    val eventLog: String
        @Synchronized get() = events.toString()

    @Synchronized
    fun canSend(type: EventType, key: String): Boolean = deniedKeys[type]?.contains(key) != true

    @Synchronized
    fun isAllowed(eventName: String): Boolean = !blockedEvents.contains(eventName)

    @Synchronized
    fun recordEvent(event: Event2) {
        if (events.isNotEmpty()) events.append(',')
        events.append(event.name).append(':').append(System.currentTimeMillis() - startedAt)
    }

    /** Fills attributes and data of a payload; a payload filled before (handled) only refreshes its immediate data points. */
    fun apply(context: Context, snapshot: SessionSnapshot, handled: Boolean, attributes: JsonObjectAccess, data: JsonObjectAccess) {
        val allowed: ArrayList<String>
        val blocked: List<String>
        val blockedOffline: List<String>
        val conditionOnly: List<String>
        synchronized(this) {
            allowed = ArrayList(allowedKeys)
            blocked = ArrayList(blockedKeys)
            blockedOffline = ArrayList(blockedOfflineKeys)
            conditionOnly = ArrayList(conditionOnlyKeys)
        }
        dispatcher.dispatch(context, snapshot, handled, true, allowed, blocked, blockedOffline, conditionOnly, attributes, data)
    }
}
