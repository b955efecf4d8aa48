package app.diagnostics

import app.util3.Logger2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The process-wide state of the user's own call: a one-to-one call ([inCall]) and a private room
 * ([inRoom]), with the peer of each, read by the screens that must not start or show something
 * while either is going on.
 */
class CallStateHolder {
    @JvmField val inCall = AtomicBoolean()
    @JvmField val inRoom = AtomicBoolean()
    @JvmField val muted = AtomicBoolean()
    @JvmField val pending = AtomicBoolean()
    @JvmField val retainChannel = AtomicBoolean()

    /** The same flags, under the names that the call-end handlers read. */
    @JvmField val callActive = inCall
    @JvmField val privateCallActive = inRoom

    /** The peer of the last one-to-one call, and of the last private room. */
    @JvmField var lastCall: String? = null
    @JvmField var lastRoom: String? = null

    fun isActive(): Boolean = inCall.get() || inRoom.get()

    fun isCalling(): Boolean = inCall.get()

    fun isConnectedRoom(): Boolean = inRoom.get()

    fun setInCall(reason: String, callTagId: String?, active: Boolean) {
        Logger2.d(reason, callTagId + active)
        inCall.set(active)
    }

    fun setConnected(reason: String, callTagId: String?, connected: Boolean) {
        Logger2.d(reason, callTagId + connected)
        inRoom.set(connected)
    }

    /** Leaves the private room; [retain] tells the room screen to keep the media channel. */
    fun endSession(reason: String, roomCallId: String?, retain: Boolean) {
        Logger2.d(reason, roomCallId + retain)
        retainChannel.set(retain)
        inRoom.set(false)
    }

    /** The peer of the call or room in progress, else [uid]: the source a paywall is opened for. */
    fun pickDisplayName(uid: String?): String? = when {
        inCall.get() -> lastCall
        inRoom.get() -> lastRoom
        else -> uid
    }

    fun sourceFor(uid: String?): String? = pickDisplayName(uid)

    /** Forgets the call and the room with their peers (LogoutTask, when the user signs out). */
    fun clear() {
        inCall.set(false)
        inRoom.set(false)
        muted.set(false)
        pending.set(false)
        retainChannel.set(false)
        lastCall = null
        lastRoom = null
    }

    companion object {
        @JvmField val instance = CallStateHolder()

        @JvmStatic
        fun getInstance(): CallStateHolder = instance

        /** An incoming call may be taken only while neither a call nor a private room is going on. */
        @JvmStatic
        fun canAccept(): Boolean = !instance.isActive()
    }
}
