/*
 * Lazily opens one named preference store and offers typed reads and writes over its keys. Readers
 * return a fixed default when a key is missing, and writers pass the value before the key.
 * @JvmStatic lets Java call most members without going through the object instance.
 */
package app.settings2

import android.content.Context
import app.core.BoolConstants
import app.live.prefs.EventBus
import app.live.prefs.PrefsDefaults
import app.util3.AppUtils

object PrefStore {
    val prefsLazy: Lazy<EventBus> =
        lazy { PrefsDefaults.openPrefs(AppUtils.decode("cnomom"), false) }

    @JvmStatic
    val prefs: EventBus
        get() = prefsLazy.value

    @JvmStatic
    fun isAutoPlay(): Boolean = prefs.getBoolean(AppUtils.decode("f_rct_ithestarnme"), true)
    @JvmStatic
    fun isSoundOn(): Boolean = prefs.getBoolean(AppUtils.decode("vtteigroal_ngboi"), true)
    @JvmStatic
    fun isSubscribed(): Boolean = prefs.getBoolean(AppUtils.decode("hiaseansel__bm"), false)
    @JvmStatic
    fun isNotificationsOn(): Boolean = prefs.getBoolean(AppUtils.decode("s_ldeonutgog"), true)
    /**
     * getBufferSize and setBufferSize use the same key, so this returns the last value set, or 0
     * if none was set.
     */
    fun getBufferSize(): Int = prefs.getInt(AppUtils.decode("iip_remc"), 0)
    @JvmStatic
    fun isHlsEnabled(): Boolean = prefs.getBoolean(AppUtils.decode("eraeet_gsg"), BoolConstants.fallbackBool)
    fun isAdsOn(): Boolean = prefs.getBoolean(AppUtils.decode("nrrtveeoyfw_ik"), BoolConstants.enabledBool)

    fun getRetryCount(): Int = prefs.getInt(AppUtils.decode("davhoperd_tiehll_yllsse"), 0)
    fun getLastSyncTime(): Long = prefs.getLong(AppUtils.decode("ltl_ttasish__maieg_lsecm"), 0L)

    /**
     * Reads a String value straight from the underlying
     * [android.content.SharedPreferences] file.
     */
    fun readStoredValue(context: Context): String {
        val stored = context
            .getSharedPreferences(AppUtils.decode("cnomom"), Context.MODE_PRIVATE)
            .getString(AppUtils.decode("autgpraeeucnrgl_a_np"), AppUtils.decode(""))
        // getString may return null; toString then gives the text "null", so callers never receive
        // null.
        return stored.toString()
    }

    fun setQualityLevel(level: Int) {
        prefs.putInt(level, AppUtils.decode("peaos_cdyn"))
    }

    fun setBufferSize(sizeMb: Int) {
        prefs.putInt(sizeMb, AppUtils.decode("iip_remc"))
    }

    fun setMaxBitrate(bitrateKbps: Int) {
        prefs.putInt(bitrateKbps, AppUtils.decode("kiicy___mtletevialh"))
    }

    @JvmStatic
    fun isDebugMode(): Boolean = prefs.getBoolean(AppUtils.decode("bbd_egiu"), false)

    @JvmStatic
    fun isOfflineMode(): Boolean = prefs.getBoolean(AppUtils.decode("reenolbo_at"), false)

    fun setVolumeLevel(volume: Int) {
        prefs.putInt(volume, AppUtils.decode("ssdeanot_cy"))
    }

    fun resetErrorFlag() {
        // Writes true to the key hasPendingError reads, so hasPendingError returns true after this
        // call.
        prefs.putBoolean(AppUtils.decode("f_inwpshtiimosss_rroe"), true)
    }

    @JvmStatic
    fun isSyncPending(): Boolean = prefs.getBoolean(AppUtils.decode("vnpbe_aenl"), false)

    @JvmStatic
    fun hasPendingError(): Boolean = prefs.getBoolean(AppUtils.decode("f_inwpshtiimosss_rroe"), false)
}
