package app.support

import app.analytics2.EventBuilder
import app.core.AppHolder
import app.encoding.toHexString
import app.report3.MetricsSnapshot
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's shared steps: coroutines started outside any screen, on the main thread, and the file
 * steps of the offline resources. A null or missing path is left alone.
 */
object Analytics {

    /** The app-wide scope: a failing job does not cancel the others. */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Starts block on the main thread, outside any screen's lifetime. */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = mainScope.launch(block = block)

    /** Sends a built snapshot as an analytics event: its name, with its attributes as the params. */
    @JvmStatic
    fun submit(snapshot: MetricsSnapshot) {
        val event = EventBuilder(snapshot.name)
        event.putAll(HashMap(snapshot.attributes))
        event.send(false, false)
    }

    /** submit under the name that the media side's callers use (AudioCaptureMonitor). */
    @JvmStatic
    fun report(snapshot: MetricsSnapshot) = submit(snapshot)

    /** Whether this user follows the other side: "->" or "<>" in toggleFollowStatus's marks. */
    @JvmStatic
    fun getFollowRoomStatus(status: String?): Boolean = status == "->" || status == "<>"

    /**
     * The follow relation after this user follows or unfollows the other side (AnchorPanel's follow
     * button): this user's half is added or taken away and the other side's half kept, in the
     * relation marks of FollowInfoKt ("->" following, "<-" followed, "<>" both; "--" neither).
     */
    @JvmStatic
    fun toggleFollowStatus(status: String?): String = when (status) {
        "->" -> "--"
        "<>" -> "<-"
        "<-" -> "<>"
        else -> "->"
    }

    /** The file at path, or null for a null or blank path. */
    @JvmStatic
    fun toFile(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    @JvmStatic
    fun exists(path: String?): Boolean = toFile(path)?.exists() == true

    /** Deletes the file or folder at path, with all it holds. */
    @JvmStatic
    fun deleteFile(path: String?) {
        toFile(path)?.deleteRecursively()
    }

    @JvmStatic
    fun deleteFile(file: File?) {
        file?.deleteRecursively()
    }

    @JvmStatic
    fun readFile(path: String): String = File(path).readText()

    /** Writes text to path, making its folder first. */
    @JvmStatic
    fun writeFile(text: String, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    /** Copies a file over target; true when it is done, false when there is no target. */
    @JvmStatic
    fun copyFile(source: File, target: File?): Boolean {
        if (target == null) return false
        target.parentFile?.mkdirs()
        return source.copyTo(target, overwrite = true).exists()
    }

    /** Copies a folder and all it holds over target; true when every file is copied. */
    @JvmStatic
    fun copyDirectory(source: File, target: File?): Boolean = target != null && source.copyRecursively(target, overwrite = true)

    /** The extension of the url's last path segment (query left out), or "" when it has none. */
    @JvmStatic
    fun fileExtension(url: String): String {
        val name = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    /** The name a downloaded url is stored under: the hex MD5 of the url. */
    @JvmStatic
    fun fileKey(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).toHexString()

    /** The folder for downloads of this extension, in the app's files, made if missing; the path ends with '/'. */
    @JvmStatic
    fun dirFor(extension: String): String {
        val dir = File(AppHolder.context.filesDir, extension)
        dir.mkdirs()
        return dir.path + "/"
    }

    /** cachedFile for a url that may be missing: null when it is null or blank. */
    @JvmStatic
    fun resolveFile(url: String?): File? = if (url.isNullOrBlank()) null else cachedFile(url)

    /** Where the download of url is kept (DownloadManager2's place for it), whether or not it is there yet. */
    @JvmStatic
    fun cachedFile(url: String): File {
        val extension = fileExtension(url)
        return File(dirFor(extension) + fileKey(url) + "." + extension)
    }
}
