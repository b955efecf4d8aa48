/*
 * Turns the server's upload status into a screen layout. The recorded state appears only when the
 * status reports already uploaded and a clip path is found in videoPath or KvStore; a null status,
 * a not-uploaded status or a missing path leads to the intro layout.
 */
package app.live.screen

import com.normetra.app.live.lib_commons.model.VideoUploadStatus
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.Logger2

class UploadStatusHandler(
    val fragment: LiveRoomFragment,
) : (VideoUploadStatus?) -> Unit {

    override fun invoke(status: VideoUploadStatus?) {
        Logger2.d(
            AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
            AppUtils.unscramble("gdlt eauidepsoVtatUSo") + status
        )
        val vp = fragment.videoPath?.takeUnless { it.isBlank() }
            ?: KvStore.getString(AppUtils.unscramble("udipl__odhvpodeetaa"))
        if ((status?.isAlreadyUploaded()
                ?: false) && !vp.isNullOrEmpty() && !vp.isBlank()
        ) {
            fragment.hideLayout()
            fragment.showRecordingState(false)
            // Resolves the same path just checked, so it fills cover and duration instead of
            // showing the intro layout.
            fragment.updatePreview(true)
        } else {
            fragment.showLayout()
        }
    }
}
