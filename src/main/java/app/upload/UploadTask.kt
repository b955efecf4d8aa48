/*
 * Couples a named upload with optional UploadParams and a progress value, and also holds a file
 * and a status declared outside the constructor.
 */
package app.upload

import app.util3.AppUtils
import java.io.File

data class UploadTask(
    @JvmField val name: String  = AppUtils.unscramble(""),
    @JvmField var target: UploadParams? = null,
    val description: String = AppUtils.unscramble(""),
    val progress: Int = -1
) {
    var file: File? = null
    /**
     * Set once at construction: progress 0 or 1 gives UPLOAD_SUCCESS, and any other value,
     * including the default -1, gives NONE. Because file and status sit in the class body, equals
     * and copy ignore them.
     */
    @JvmField var status: AudioFormat2 = if (progress == 0 || progress == 1)
        AudioFormat2.UPLOAD_SUCCESS else AudioFormat2.NONE
}
