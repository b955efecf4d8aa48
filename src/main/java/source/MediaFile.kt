package source

import java.io.File

/**
 * A local media file about to be uploaded (ContentUploadViewModel.uploadFile): the file itself and
 * the URL of its picture, if it has one (null for a recorded clip).
 */
class MediaFile(val imageUrl: String?, @JvmField val file: File)
