package app.report

import app.tracking.EventReporter

/**
 * The reporter that the private-room and call screens import under the name Reporter (app.report.Reporter,
 * the Java class of that name, takes eight positional values and no named ones). It keeps the current call's
 * id, peer and role, which PrivateRoomActivity sets, and sends each event through app.tracking.EventReporter with them.
 * Each value goes under its parameter's name, as the callers name it; a null value is left out.
 */
object RoomCallReporter {
    var callId: String? = null
    var peerId: String? = null
    var role: String? = null

    fun reportEvent(
        eventName: String,
        extra: String? = null,
        params: String? = null,
        roomCallId: String? = callId,
        peerUid: String? = peerId,
        role: String? = this.role,
        extendMsg: String? = null,
        action: String? = null
    ) = send(
        eventName, "extra" to extra, "params" to params, "roomCallId" to roomCallId, "peerUid" to peerUid,
        "role" to role, "extendMsg" to extendMsg, "action" to action
    )

    fun report(eventName: String, extras: Any? = null) =
        send(eventName, "extras" to extras, "roomCallId" to callId, "peerUid" to peerId, "role" to role)

    fun reportCallEvent(
        eventName: String,
        extra: String? = null,
        json: String? = null,
        targetId: Any? = null,
        roomId: String? = null,
        source: String? = null,
        scene: String? = null
    ) = send(
        eventName, "extra" to extra, "json" to json, "targetId" to targetId, "roomId" to roomId, "source" to source,
        "scene" to scene
    )

    private fun send(eventName: String, vararg values: Pair<String, Any?>) = EventReporter.reportEvent(
        eventName, *values.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toTypedArray()
    )
}
