package com.normetra.lib.cloudconfig.core

import android.database.ContentObserver
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import app.config.api.ChangeListener
import app.config.api.ConfigSettings
import app.config.remote.ConfigApi
import app.config.remote.ConfigFetcher
import app.config11.PackageConfigKeyProvider
import app.config12.JsonConfig
import app.config12.StartNotifier
import app.config12.SuccessNotifier
import app.config12.UpdateNotifier
import app.handler.ThreadUtils
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import app.config.api.LoadCallback as ApiLoadCallback

/**
 * The cloud config core: the sections of config values (section name to key to JSON value) that the
 * server hands out, their versions, and the callbacks told when a load starts, succeeds or fails
 * and when the values change. The store kept by PackageConfigKeyProvider holds the last sections,
 * so that ConfigInitializer restores them at start and other processes reload them on change.
 */
object ConfigManager {
    /** A section's version is the number under this key of its values. */
    private const val VERSION_KEY = "version"

    @JvmField
    var clientInfo: ConfigSettings? = null

    @JvmField
    val gson = Gson()

    @JvmField
    val lock = Any()

    @JvmField
    val configs = LinkedHashMap<String, Map<String, JsonElement>>()

    /** Names of the sections changed since the last restore. */
    @JvmField
    val change = LinkedHashSet<String>()

    /** Each section's version, computed by [computeMaxVersion]. */
    @JvmField
    val versions = LinkedHashMap<String, Long>()

    @JvmField
    @Volatile
    var ready = false

    @JvmField
    @Volatile
    var started = false

    @JvmField
    val readyCondition = ConditionVariable()

    @JvmField
    @Volatile
    var lastConfig: String? = null

    @JvmStatic
    val successCallbacks = ArrayList<ApiLoadCallback>()

    @JvmField
    val pendingList: Lazy<ArrayList<ChangeListener>> = lazy { ArrayList() }

    /** Listeners told when a named config is reset, by config name. */
    @JvmField
    val pendingCallbacks: Lazy<MutableMap<String, Any>> = lazy { HashMap() }

    /** In another process, a change of the shared store reloads the sections. */
    @JvmField
    val changeObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            val stored = PackageConfigKeyProvider.instance.getString(AppUtils.unscramble("l_dfauicolnocolcg_"), AppUtils.unscramble(""))
            applyConfig(stored)
        }
    }

    /** A load callback of the config core. */
    interface LoadCallback : ApiLoadCallback

    @JvmStatic
    fun listeners(): ArrayList<ChangeListener> = pendingList.value

    /** The values of one section's key, as a config that reads them. */
    @JvmStatic
    fun getConfig(tag: String?, str: String?): JsonConfig {
        val json = synchronized(lock) { configs[tag]?.get(str) }
        return JsonConfig(tag.toString(), str.toString(), json)
    }

    /** Parses stored or fetched sections: a JSON object of sections, each an object of values. */
    @JvmStatic
    fun parseConfig(json: String?): Map<String, Map<String, JsonElement>>? {
        if (json.isNullOrBlank()) {
            return null
        }
        val root = try {
            JsonParser.parseString(json)
        } catch (e: RuntimeException) {
            return null
        }
        if (!root.isJsonObject) {
            return null
        }
        val result = LinkedHashMap<String, Map<String, JsonElement>>()
        for ((section, values) in root.asJsonObject.entrySet()) {
            if (values.isJsonObject) {
                val entries = LinkedHashMap<String, JsonElement>()
                for ((key, value) in values.asJsonObject.entrySet()) {
                    entries[key] = value
                }
                result[section] = entries
            }
        }
        return result
    }

    /** Records each section's version (0 when it has none); call under [lock]. */
    @JvmStatic
    fun computeMaxVersion(): Long {
        versions.clear()
        var max = 0L
        for ((section, values) in configs) {
            val version = (values[VERSION_KEY] as? JsonPrimitive)?.takeIf { it.isNumber }?.asLong ?: 0L
            versions[section] = version
            max = maxOf(max, version)
        }
        return max
    }

    /** Replaces the sections with the given JSON of sections and tells the change listeners. */
    @JvmStatic
    fun applyConfig(json: String?) {
        val parsed = parseConfig(json)
        if (parsed.isNullOrEmpty()) {
            return
        }
        synchronized(lock) {
            configs.clear()
            configs.putAll(parsed)
            change.addAll(parsed.keys)
            computeMaxVersion()
        }
        ThreadUtils.runOnMainThread(UpdateNotifier.instance)
    }

    /**
     * Asks the server for the sections newer than the versions held, merges those it sends, keeps
     * them in the shared store and tells the callbacks; a failed request tells them it failed.
     */
    @JvmStatic
    fun fetchConfig() {
        val settings = clientInfo ?: return
        started = true
        ThreadUtils.runOnMainThread(StartNotifier.instance)
        ThreadUtils.runInBackground(Runnable {
            val sectionTimes = JsonObject()
            synchronized(lock) {
                versions.forEach { (section, version) -> sectionTimes.addProperty(section, version) }
            }
            val response = try {
                (ConfigFetcher.createConfig() as ConfigApi)
                    .fetchSection(settings.apiKey, gson.toJson(sectionTimes)).execute()
            } catch (e: Exception) {
                ThreadUtils.runOnMainThread(SuccessNotifier(-1, e.toString()))
                return@Runnable
            }
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.isSuccess()) {
                ThreadUtils.runOnMainThread(SuccessNotifier(response.code(), response.message()))
                return@Runnable
            }
            val fetched = parseConfig(gson.toJson(body.getData()))
            val stored: String
            synchronized(lock) {
                if (!fetched.isNullOrEmpty()) {
                    configs.putAll(fetched)
                    change.addAll(fetched.keys)
                    computeMaxVersion()
                }
                stored = gson.toJson(configs)
            }
            PackageConfigKeyProvider.instance.putValue(stored, AppUtils.unscramble("l_dfauicolnocolcg_"))
            if (!fetched.isNullOrEmpty()) {
                ThreadUtils.runOnMainThread(UpdateNotifier.instance)
            }
            ThreadUtils.runOnMainThread(Runnable {
                ArrayList(successCallbacks).forEach { it.onSuccess() }
            })
        })
    }
}
