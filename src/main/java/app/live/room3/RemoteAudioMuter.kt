/*
 * Calls muteRemoteAudioStream with false for the received uid, which must be a Number and is
 * truncated to Int.
 */
package app.live.room3

import app.live.rtc.RtcManager

object RemoteAudioMuter : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val uid = (p1 as Number).toInt()
        RtcManager.instance.muteRemoteAudioStream(uid, false)
    }
}
