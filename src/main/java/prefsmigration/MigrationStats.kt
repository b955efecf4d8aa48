package prefsmigration

import java.util.concurrent.ConcurrentHashMap

/**
 * What the preferences migration moved in this process: for each preference file, the number of
 * keys imported and the milliseconds the import took.
 */
object MigrationStats {
    class Entry(val keys: Int, val millis: Long)

    val entries: MutableMap<String, Entry> = ConcurrentHashMap()

    @JvmStatic
    fun record(keys: Int, name: String, millis: Long) {
        entries[name] = Entry(keys, millis)
    }
}
