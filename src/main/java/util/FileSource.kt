package util

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** The bytes of a local file, opened afresh for each write of a request body (ProgressRequestBody). */
class FileSource(private val file: File) {
    fun open(): InputStream = FileInputStream(file)
}
