package rawassets

import android.content.Context
import java.io.File

/**
 * The app's tones, kept as raw resources and copied out to files (the call, ring and notice tones),
 * each under its key in entries. Keys and file names are numbered and named here in the order the
 * start copies them: 1, ringId 2, noticeId 3.
 */
object RawAssets {
    val entries = HashMap<Int, Entry>()

    const val ringId = 2
    const val noticeId = 3

    const val callTone = "call_tone.mp3"
    const val ringTone = "ring_tone.mp3"
    const val noticeTone = "notice_tone.mp3"

    /** A raw resource and the file it is copied to: name in folder dir. */
    class Entry(val dir: String, val name: String, val resId: Int) {
        val file: File get() = File(dir, name)
    }

    /** Copies the entry's resource to its file, unless the file is already there; false on failure. */
    fun copy(context: Context, entry: Entry?): Boolean {
        if (entry == null) return false
        val target = entry.file
        if (target.exists() && target.length() > 0) return true
        return try {
            target.parentFile?.mkdirs()
            context.resources.openRawResource(entry.resId).use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            target.delete()
            false
        }
    }
}
