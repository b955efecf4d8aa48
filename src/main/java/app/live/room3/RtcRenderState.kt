package app.live.room3

/**
 * Whether remote video rendering is suspended: while it is, AbstractLiveRoom.setupRemoteVideo binds
 * no view and posts code 4148 instead.
 */
object RtcRenderState {
    @Volatile
    @JvmField
    var suspended: Boolean = false
}
