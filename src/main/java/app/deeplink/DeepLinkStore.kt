/*
 * Captures one string parameter from an incoming deep link and saves it into a private
 * SharedPreferences file. handleActivityIntent passes the activity's intent URI to storeLinkParam.
 * storeLinkParam first tries extractParam, which reads a JSON object from one query parameter, and
 * falls back to a string in one of the intent's bundle extras. The preferences are opened lazily
 * through PrefsSupplier on the first call to prefs(). Each instance method returns early, or
 * returns null, when ErrorReporter.disabledTargets contains the instance, and it reports any
 * Throwable to ErrorReporter instead of throwing it.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import com.facebook.fg
import org.json.JSONObject
import safety.ErrorReporter
import app.util3.AppUtils

class DeepLinkStore {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build the preferences only
     * once.
     */
    val lazyPrefs: Lazy<SharedPreferences> = lazy(PrefsSupplier)

    /**
     * The URI value takes priority. The bundle extra is read only when extractParam returns null.
     * When both are null nothing is written, so any earlier stored value stays.
     */
    fun storeLinkParam(intent: Intent, uri: Uri) {
        if (!ErrorReporter.disabledTargets.contains(this)) {
            try {
                var param = extractParam(uri)
                if (param == null) {
                    // A failure while reading the bundle is reported here and leaves param null,
                    // so the write below is skipped and the outer block does not abort.
                    if (!ErrorReporter.disabledTargets.contains(this)) {
                        try {
                            val bundle =
                                intent.getBundleExtra(AppUtils.unscramble("ap_litlakpana_d"))
                            if (bundle != null) {
                                param =
                                    bundle.getString(AppUtils.unscramble("cidasnpmgia_"))
                            }
                        } catch (e: Throwable) {
                            ErrorReporter.report(this, e)
                        }
                    }
                }
                if (param != null) {
                    // prefs() returns null when this instance is disabled or when opening the file
                    // throws. The !! then throws, and the outer catch reports it. apply() writes
                    // asynchronously.
                    prefs()!!.edit().putString(
                        AppUtils.unscramble("cidasnpmgia_"), param
                    ).apply()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
            }
        }
    }

    /**
     * If the lazy initializer throws, the lazy stays uninitialized, so the next call tries to open
     * the file again.
     */
    fun prefs(): SharedPreferences? {
        if (!ErrorReporter.disabledTargets.contains(this)) {
            try {
                return lazyPrefs.value
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
                return null
            }
        } else {
            return null
        }
    }

    /**
     * An intent without a URI is ignored, even when its bundle extra holds the value, because
     * storeLinkParam needs a URI.
     */
    fun handleActivityIntent(activity: Activity) {
        if (!ErrorReporter.disabledTargets.contains(this)) {
            try {
                val data = activity.intent.data
                if (data == null) {
                    return
                }
                storeLinkParam(activity.intent, data)
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
            }
        }
    }

    /**
     * Returns null when the query parameter is missing, when its value is not valid JSON, or when
     * the JSON lacks the key, because getString throws. For example, a value of {"<key>":"abc"}
     * yields abc. A parse failure is only logged at debug level and is not sent to ErrorReporter.
     */
    fun extractParam(uri: Uri): String? {
        if (!ErrorReporter.disabledTargets.contains(this)) {
            try {
                val dynLink =
                    uri.getQueryParameter(AppUtils.unscramble("ap_litlakpana_d"))
                        ?: return null
                return try {
                    val obj = JSONObject(dynLink)
                    obj.getString(AppUtils.unscramble("cidasnpmgia_"))
                } catch (e: Exception) {
                    Log.d(
                        AppUtils.unscramble("AnapapnireLMgk"),
                        AppUtils.unscramble("Ftrpkama  n U e risd pirAfaololptia")
                    )
                    null
                }
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
                return null
            }
        } else {
            return null
        }
    }

    companion object Singleton {
        @Volatile
        private var instance: DeepLinkStore? = null

        /**
         * When the class is in disabledTargets, this returns null and setInstance stores nothing.
         * getInstanceSafely then builds a fresh, unstored instance on each call while fg.lN is
         * true.
         */
        private fun getInstance(): DeepLinkStore? {
            if (!ErrorReporter.disabledTargets.contains(DeepLinkStore::class.java)) {
                try {
                    return instance
                } catch (e: Throwable) {
                    ErrorReporter.report(DeepLinkStore::class.java, e)
                    return null
                }
            } else {
                return null
            }
        }

        /**
         * Uses double-checked locking: an unlocked read first, then a second read under the
         * companion's lock, so racing callers create only one instance. Before an instance is
         * stored, this returns null whenever fg.lN.get() is false. After that, the stored instance
         * is returned without checking the flag.
         */
        fun getInstanceSafely(): DeepLinkStore? {
            val existingInstance = getInstance()
            if (existingInstance != null) {
                return existingInstance

            } else {
                synchronized(this) {
                    if (!fg.lN.get()) return null
                    val secondaryInstance = getInstance()
                    return if (secondaryInstance == null) {
                        val newInstance = DeepLinkStore()
                        setInstance(newInstance)
                        newInstance
                    } else {
                        secondaryInstance
                    }
                }
            }
        }

        private fun setInstance(instance: DeepLinkStore) {
            if (!ErrorReporter.disabledTargets.contains(DeepLinkStore::class.java)) {
                try {
                    this.instance = instance
                } catch (e: Throwable) {
                    ErrorReporter.report(DeepLinkStore::class.java, e)
                }
            }
        }
    }

    /**
     * Serves as lazyPrefs' initializer, so it runs again on each access until one call succeeds.
     */
    object PrefsSupplier : Function0<SharedPreferences> {
        override fun invoke(): SharedPreferences {
            // Only this app can read the file.
            return fg.y().getSharedPreferences(
                AppUtils.unscramble("caokLImbdIFcsNokP..N.OPoeA_fK"),
                Context.MODE_PRIVATE
            )
        }
    }
}
