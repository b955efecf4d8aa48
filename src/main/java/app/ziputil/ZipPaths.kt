package app.ziputil

/** Where an archive is unpacked: beside it, under its path without the archive's extension. */
object ZipPaths {
    @JvmStatic
    fun outputDir(extension: String, archivePath: String): String = archivePath.removeSuffix(extension)
}
