package app.keys

import rawassets.RawAssets

/**
 * Looks up the files of the app's tones by their key in RawAssets.entries (the start copies them
 * out of the raw resources). ROOM_ID is the ring tone that an incoming call plays
 * (IncomingCallHandler.getRoomId, which IncomingCallView hands to the pusher and the player).
 */
object Keys {
    const val ROOM_ID = RawAssets.ringId

    /** The tone file's path, or "" when the key has no entry. */
    @JvmStatic
    fun lookup(key: Int): String = RawAssets.entries[key]?.file?.absolutePath ?: ""
}
