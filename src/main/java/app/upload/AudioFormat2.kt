package app.upload

/**
 * The upload state of a recorded clip (UploadTask.status): NONE until an upload starts, UPLOADING
 * while FileUploadJob sends it, then UPLOAD_SUCCESS or UPLOAD_FAIL (a failed clip may be sent again).
 */
enum class AudioFormat2 {
    NONE,
    UPLOADING,
    UPLOAD_SUCCESS,
    UPLOAD_FAIL,
}
