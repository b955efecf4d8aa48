package input

import android.Manifest
import android.os.Build

/** The permissions an input panel asks for before a picker opens (BaseChatInputPanel.checkPermission). */
enum class PermissionGroup {
    /** Reading the gallery's pictures. */
    Image,

    /** Recording a voice message. */
    Microphone;

    fun permissions(): List<String> = when (this) {
        Image -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Microphone -> listOf(Manifest.permission.RECORD_AUDIO)
    }
}
