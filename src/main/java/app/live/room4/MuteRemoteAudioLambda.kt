package app.live.room4

/**
 * The argument must be a Number or the cast throws; no-op while rtcEngine is null.
 */
class MuteRemoteAudioLambda(private val player: PartyMicFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        player.rtcEngine?.muteRemoteAudioStream(
            (p1 as Number).toInt(),
            false
        )
    }
}
