package media

import android.content.Context
import android.media.AudioManager
import appcontext.AppContext

/**
 * Whether the device's audio is taken by a phone call: AbstractLiveRoom.enterRoom joins no room
 * while it is.
 */
object MediaStatus {
    @JvmStatic
    fun isOccupied(): Boolean {
        val audioManager = AppContext.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.mode == AudioManager.MODE_IN_CALL
    }
}
