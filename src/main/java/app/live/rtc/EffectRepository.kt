package app.live.rtc

import app.core.AppHolder
import java.io.File

/**
 * Where the live room's sound effects lie on the device: LiveRtcManager plays the effect whose id a
 * room command names from the file that getEffectPath gives: effect/ID.mp3 under the app's files
 * folder, ID being the effect id.
 */
object EffectRepository {
    @JvmStatic
    fun getEffectPath(effectId: Int): String =
        File(File(AppHolder.application.filesDir, "effect"), "$effectId.mp3").absolutePath
}
