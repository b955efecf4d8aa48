package permission

import android.Manifest
import android.os.Build

/**
 * The permissions that a recorded clip needs beside the microphone (AnchorRecordView asks for both
 * together): reading audio files, READ_MEDIA_AUDIO from Android 13 on and READ_EXTERNAL_STORAGE
 * before, as the music panel (LiveMusicPanel) asks for them.
 */
object Permissions {
    @JvmStatic
    fun getRequiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
