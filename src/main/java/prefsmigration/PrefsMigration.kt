package prefsmigration

import appcontext.AppContext
import java.io.File

/**
 * The one-time move of the app's SharedPreferences into MMKV, which the application runs at start:
 * prefNames are the preference files that the app holds (the names of the .xml files in its
 * shared_prefs folder); each one that has not been moved yet is imported into the MMKV store of the
 * same name, and Result tells how that went.
 */
object PrefsMigration {
    private const val SUFFIX = ".xml"

    val prefNames: List<String>
        get() {
            val context = AppContext.context ?: return emptyList()
            val folder = File(context.applicationInfo.dataDir, "shared_prefs")
            val files = folder.listFiles() ?: return emptyList()
            return files.map { it.name }.filter { it.endsWith(SUFFIX) }.map { it.removeSuffix(SUFFIX) }.sorted()
        }

    /** The outcome of importing one preference file: whether it succeeded and how many keys it moved. */
    class Result(val success: Boolean, private val keys: Int) {
        fun count(): Int = keys
    }
}
