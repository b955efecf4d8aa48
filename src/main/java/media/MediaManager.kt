package media

import android.content.Context
import android.media.AudioManager
import android.os.Build
import appcontext.AppContext

/**
 * The device's media as the live room sees it: busy while some recorder holds the microphone, so
 * AbstractLiveRoom.enterRoom does not join the room's audio over it.
 */
class MediaManager private constructor() {

    fun isBusy(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        val audioManager = AppContext.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.activeRecordingConfigurations?.isNotEmpty() == true
    }

    companion object {
        @JvmStatic
        val instance: MediaManager by lazy { MediaManager() }
    }
}
