package common

import java.io.File

/** Deletes the file at path; a missing file is left as it is. */
fun deleteFile(path: String): Boolean {
    val file = File(path)
    return !file.exists() || file.delete()
}

/** The file's text in UTF-8, empty when it can't be read. */
fun readFile(path: String): String = try {
    File(path).readText(Charsets.UTF_8)
} catch (e: Exception) {
    ""
}

/** Writes content to the file at path in UTF-8, making its folder first; false on failure. */
fun writeFile(content: String, path: String): Boolean = try {
    val file = File(path)
    file.parentFile?.mkdirs()
    file.writeText(content, Charsets.UTF_8)
    true
} catch (e: Exception) {
    false
}
