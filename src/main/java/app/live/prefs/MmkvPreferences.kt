/*
 * Stores typed values per namespace in MMKV while migrating old SharedPreferences data on read.
 * Each getter checks MMKV first, falls back to the SharedPreferences file of the same name, copies
 * any value found there into MMKV and reports the copy; setters write to MMKV alone. remove and
 * clear touch both stores, and both stores are opened lazily on first use.
 */
package app.live.prefs

import android.content.Context
import android.content.SharedPreferences
import app.analytics2.EventBuilder
import app.log.Reporter
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter
import com.tencent.mmkv.MMKV

internal class MmkvPreferences(
    context: Context,
    private val namespace: String,
    multiProcess: Boolean
) : BaseProvider {

    /**
     * MULTI_PROCESS_MODE is chosen when the store is shared across processes; the MMKV instance is
     * only created at the first read or write.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(
            namespace,
            if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE
        )
    }

    private val prefsLazy = lazy {
        context.applicationContext.getSharedPreferences(namespace, Context.MODE_PRIVATE)
    }

    private val mmkv: MMKV
        get() = mmkvLazy.value

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return when {
            // An MMKV entry always wins; the SharedPreferences copy is left in place after
            // migration, so later reads of that key never reach it.
            mmkv.containsKey(key) -> mmkv.decodeBool(key, defaultValue)
            prefs.contains(key) -> {
                val value = prefs.getBoolean(key, defaultValue)
                mmkv.encode(key, value)
                reportMigration(key)
                value
            }

            else -> defaultValue
        }
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return mmkv.encode(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return when {
            mmkv.containsKey(key) -> mmkv.decodeInt(key, defaultValue)
            prefs.contains(key) -> {
                val value = prefs.getInt(key, defaultValue)
                mmkv.encode(key, value)
                reportMigration(key)
                value
            }

            else -> defaultValue
        }
    }

    /**
     * Arguments are value then key here and in putLong, the reverse of putBoolean and putString.
     */
    override fun putInt(value: Int, key: String): Boolean {
        return mmkv.encode(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return when {
            mmkv.containsKey(key) -> mmkv.decodeLong(key, defaultValue)
            prefs.contains(key) -> {
                val value = prefs.getLong(key, defaultValue)
                mmkv.encode(key, value)
                reportMigration(key)
                value
            }

            else -> defaultValue
        }
    }

    override fun putLong(value: Long, key: String): Boolean {
        return mmkv.encode(key, value)
    }

    override fun getString(key: String, defaultValue: String): String? {
        return when {
            // A null from decodeString falls back to defaultValue, so this getter returns non-null
            // in every branch despite its String? type.
            mmkv.containsKey(key) -> mmkv.decodeString(key, defaultValue) ?: defaultValue
            prefs.contains(key) -> {
                val value = prefs.getString(key, defaultValue) ?: defaultValue
                mmkv.encode(key, value)
                reportMigration(key)
                value
            }

            else -> defaultValue
        }
    }

    override fun putString(key: String, value: String): Boolean {
        return mmkv.encode(key, value)
    }

    override fun remove(key: String): Boolean {
        return try {
            mmkv.removeValueForKey(key)
            // Removing from SharedPreferences too keeps a deleted key from being migrated back by
            // the next getter.
            prefs.edit().remove(key).apply()
            true
        } catch (e: Exception) {
            Logger2.e(
                AppUtils.unscramble("MteoKgaMSrV"),
                "[$namespace${AppUtils.unscramble("]oa,=vleme fyiek r de")}$key${AppUtils.unscramble(",orer= r")}${e.message}",
                e
            )
            false
        }
    }

    override fun clear(): Boolean {
        return try {
            mmkv.clearAll()
            prefs.edit().clear().apply()
            true
        } catch (e: Exception) {
            Logger2.e(
                AppUtils.unscramble("MteoKgaMSrV"),
                "[$namespace${AppUtils.unscramble("]ai relle:afdc  ")}${e.message}",
                e
            )
            false
        }
    }

    override fun contains(key: String): Boolean {
        // True for keys not yet migrated as well as for those already in MMKV.
        return mmkv.containsKey(key) || prefs.contains(key)
    }

    /**
     * Logs a value copied from SharedPreferences into MMKV and reports it once per namespace and key.
     */
    private fun reportMigration(key: String) {
        Logger2.log(
            AppUtils.unscramble("MteoKgaMSrV"),
            "[$namespace${AppUtils.unscramble("]l    aamFkr rSboc:fdPlea")}$key"
        )
        // For namespace user and key theme the cache key is user_theme; add returns false when it
        // was already reported, ending here, so the event goes out once per pair while
        // reportedKeys holds it, though the log line above is written on every migration.
        val cacheKey = "${namespace}_$key"
        if (!
            CurrencyType.reportedKeys.add(cacheKey)
        ) {
            return
        }
        val event = EventBuilder(
            AppUtils.unscramble("sklkvbmlmcafa__p")
        )
        // Attaches the namespace and key to the event before it is flushed.
        MessageFilter.putTwoEntries("smae_np", event, namespace, "kye", key)

        Reporter.Logs.Defaults.flush(event, false, 3)
    }
}
