/*
 * Holds a cover type with its upload status and maps the type to an index.
 */
package app.live

import com.normetra.app.live.lib_commons.model.web.UploadStatus

class CoverUpload(
    val coverType: String,
    val uploadStatus: UploadStatus
) {

    /**
     * Unknown types give -1, and index 1 is never returned.
     */
    fun getCoverIndex(): Int {
        return when (coverType) {
            "common_cover" -> 0
            "chat_cover" -> 2
            else -> -1
        }
    }
}
