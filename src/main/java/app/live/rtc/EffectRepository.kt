package app.live.rtc

import app.core.AppHolder
import java.io.File

/**
 * Where the live room's sound effects lie on the device: LiveRtcManager plays the effect whose id a
 * room command names from the file that getEffectPath gives. The folder and the file's name (the
 * effect id under the app's files folder, effect/ID.mp3) are guessed: no file of the tree names them.
 */
object EffectRepository {
    @JvmStatic
    fun getEffectPath(effectId: Int): String =
        File(File(AppHolder.application.filesDir, "effect"), "$effectId.mp3").absolutePath
}
