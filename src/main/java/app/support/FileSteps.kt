package app.support

import java.io.File

/** File steps of the resource updater; a null path is never there. */
fun fileExists(path: String?): Boolean = path != null && File(path).exists()

/** Deletes the file or folder at path, with all it holds. */
fun deleteFile(path: String?) {
    if (path != null) File(path).deleteRecursively()
}
