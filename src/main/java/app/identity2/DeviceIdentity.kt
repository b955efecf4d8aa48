/*
 * Exposes device and install identifiers through the UserProfile interface, reading and writing
 * them as string, long and int values in RegionConfig.instance under keys passed through
 * AppUtils.unscramble. Several getters keep a copy in a private field and check it before the
 * store, and two of them create and persist a value when both are empty. updateGroup takes a
 * DeviceInfo and writes its id, slot, generation time and install time back to the store when they
 * differ, recording id changes in EventStore. applyCredential picks an AttributionData through
 * selectActiveCredential and, when its source is new, overwrites the install source, session
 * token, subscriber id and launch count before storing a before-and-after map. The application
 * context and the shared instance are obtained through findService.
 */
package app.identity2

import app.adid.AdIdThread.AdIdListener
import app.attribution.data.AttributionCache
import app.attribution.data.AttributionData
import appcontext.AppContext
import app.bridge4.AppHolder
import app.bridge4.UserProfile
import app.deviceinfo.DeviceInfo
import app.prefs2.DeviceInfo as DeviceIdUtil
import app.regioninfo.CountryDetector
import app.regioninfo.RegionConfig
import app.picture.EventStore
import app.singleton.LazyHolder
import app.attribution.TrackingConfig
import android.text.TextUtils
import kotlin.Pair as Pair2
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import java.util.UUID

class DeviceIdentity : UserProfile {

    /**
     * Assigned only by updateGroup, and only when the incoming device id is non-empty and differs
     * from getUserId(); until then getUserId and getGroupName use their fallbacks.
     */
    private var group: DeviceInfo? = null
    var listener: AdIdListener? = null
    var advertisingId: String? = null
    private var deviceUuid: String? = null
    private var installId: String? = null
    private var locale: String? = null
    /**
     * -1 means not loaded; getTimeMillis keeps only values above zero, so a missing stored value
     * (default -1) or a zero is read from the store again on every call.
     */
    private var firstOpenTime = -1L
    private var defaultValue = AppUtils.unscramble("")
    var trackingEnabled: Boolean = false
    var optedOut: Boolean = false

    /**
     * Resolved on first use, so an AppHolder must be obtainable through findService before
     * getAvatarUrl first has to generate a device id.
     */
    private val contextLazy = lazy { findService<AppHolder>().getApplication() }

    /**
     * Forwards each callback to whatever listener holds at call time, so listener can be replaced
     * or cleared after this object is handed out; with listener null the callbacks are dropped.
     */
    val listenerForwarder = object : AdIdListener {
        override fun onResult(adId: String?) {
            listener?.onResult(adId)
        }
        override fun onError() {
            listener?.onError()
        }
    }

    override fun getName(): String {
        synchronized(this) {
            // A non-empty field wins; otherwise the stored value is cached as is, even when empty,
            // so an empty result causes another store read on the next call.
            val cached = advertisingId
            if (cached != null && !TextUtils.isEmpty(cached)) return cached
            val stored = RegionConfig.instance
                .getString(AppUtils.unscramble("gaid"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")
            advertisingId = stored
            return stored
        }
    }

    /**
     * Lookup order is field, stored value, then a new id from DeviceIdUtil.getDeviceId, which is
     * cached in installId and written under the same key so later calls and restarts reuse it.
     */
    override fun getAvatarUrl(): String {
        val cached = installId
        if (cached != null && !TextUtils.isEmpty(cached)) return cached
        val region = RegionConfig.instance
        val stored = region.getString(AppUtils.unscramble("adi"), AppUtils.unscramble(""))
        if (stored != null && !TextUtils.isEmpty(stored)) {
            return stored
        }
        val deviceId = DeviceIdUtil.getDeviceId(contextLazy.value)
        installId = deviceId
        region.putValue(deviceId, AppUtils.unscramble("adi"))
        return deviceId
    }

    /**
     * Prefers the id held by group; with no group or an empty id it returns the value updateGroup
     * last persisted, or the unscrambled default when none is stored.
     */
    override fun getUserId(): String? {
        val deviceId = group?.getDeviceId()
        if (deviceId != null && !TextUtils.isEmpty(deviceId)) return deviceId
        return RegionConfig.instance
            .getString(AppUtils.unscramble("etsirnnnd_ed_tisa"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")
    }

    fun getGroupName(): String {
        return group?.getDeviceId() ?: AppUtils.unscramble("")
    }

    override fun isEnabled(): Boolean = trackingEnabled

    override fun getLocale(): String? {
        val context = AppContext.getContext()
        // Locks on CountryDetector.instance so concurrent callers share one detected value through
        // CountryDetector.cachedCountry; an empty cached value triggers detection again.
        return synchronized(CountryDetector.instance) {
            if (!TextUtils.isEmpty(CountryDetector.cachedCountry)) {
                CountryDetector.cachedCountry
            } else {
                val detected = CountryDetector.getCountryCode(context)
                CountryDetector.cachedCountry = detected
                detected
            }
        }
    }

    /**
     * Same field-then-store pattern as getName, with its own field and key.
     */
    fun getLocale2(): String {
        val cached = locale
        if (cached != null && !TextUtils.isEmpty(cached)) return cached
        val stored = RegionConfig.instance
            .getString(AppUtils.unscramble("levrsta"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")
        locale = stored
        return stored
    }

    override fun getCountry(): String? {
        return RegionConfig.instance
            .getString(AppUtils.unscramble("atblos"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")
    }

    override fun getPhone(): String? {
        synchronized(this) {
            // The same unscrambled marker is returned both when the key is absent and when
            // getString yields null.
            return RegionConfig.instance
                .getString(AppUtils.unscramble("etsurnnnb_es_tisa"), AppUtils.unscramble("UWONKNN"))
                ?: AppUtils.unscramble("UWONKNN")
        }
    }

    override fun getTimeMillis(): Long {
        if (firstOpenTime > 0L) return firstOpenTime
        firstOpenTime = RegionConfig.instance
            .getLong(AppUtils.unscramble("fepntos"), -1L)
        return firstOpenTime
    }

    override fun getCity(): String {
        synchronized(this) {
            // A random UUID is created only when both the field and the store are empty, and it is
            // then kept in deviceUuid and persisted, so the value stays stable across restarts.
            val cached = deviceUuid
            if (cached != null && !TextUtils.isEmpty(cached)) return cached
            val region = RegionConfig.instance
            val stored = region.getString(AppUtils.unscramble("sdi"), AppUtils.unscramble(""))
            if (stored != null && !TextUtils.isEmpty(stored)) {
                return stored
            }
            val generated = UUID.randomUUID().toString()
            deviceUuid = generated
            region.putValue(deviceUuid, AppUtils.unscramble("sdi"))
            return generated
        }
    }

    @Synchronized
    fun getStoredInstallSource(): String? {
        return RegionConfig.instance
            .getString(AppUtils.unscramble("intsionf"), AppUtils.unscramble("UWONKNN"))
            ?: AppUtils.unscramble("UWONKNN")
    }

    override fun getBio(): String? {
        return RegionConfig.instance
            .getString(AppUtils.unscramble("incyrputo"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")
    }

    /**
     * Stored value wins unless it is empty or equals the unscrambled marker; then a non-empty
     * environmentName is used, and failing that the stored value, or a second default when stored
     * is empty.
     */
    override fun getAccessToken(): String? {
        synchronized(this) {
            val stored = RegionConfig.instance
                .getString(AppUtils.unscramble("etshrnnna_ec_tisa"), AppUtils.unscramble(""))
            val chain = TrackingConfig.ConfigProvider2.instance.environmentName
            // Example: stored equal to the marker with environmentName "x" returns "x"; the same
            // stored value with an empty environmentName skips this return, and the next line
            // returns the marker itself because it is non-empty.
            if (stored == null || TextUtils.isEmpty(stored) || AppUtils.unscramble("UWONKNN") == stored) {
                if (!TextUtils.isEmpty(chain)) return chain
            }
            return if (stored != null && !TextUtils.isEmpty(stored)) stored else AppUtils.unscramble("DLUTFAE")
        }
    }

    fun updateGroup(deviceInfo: DeviceInfo?) {
        // A null argument is ignored. Each of the four fields is written only when present
        // (non-empty or above zero) and different from the stored value, so repeating a call with
        // the same DeviceInfo writes nothing.
        if (deviceInfo == null) return

        LoggerHolder.getLogger().d(
            AppUtils.unscramble("AaDeciaroavRtetadint"),
            AppUtils.unscramble("sdtittdDy ie nE::id") + deviceInfo.getDeviceId() + AppUtils.unscramble(",l tsbo a:") + deviceInfo.getAbSlot() + AppUtils.unscramble(",T ig:e nme") + deviceInfo.getGenTime()
        )

        // Read before group is replaced so the change record below carries the old id.
        val previousGroup = getUserId()
        if (!TextUtils.isEmpty(deviceInfo.getDeviceId()) &&
            deviceInfo.getDeviceId() != previousGroup) {
            val region = RegionConfig.instance
            // getGroupName still returns the old group's id here, because group is assigned only
            // after this map is built.
            EventStore.putMapToStore(
                AppUtils.unscramble("rsdhfidee_r"),
                mapOf(
                    Pair2(AppUtils.unscramble("odl"), previousGroup),
                    Pair2(AppUtils.unscramble("nwe"), deviceInfo.getDeviceId()),
                    Pair2(AppUtils.unscramble("myeorm"), getGroupName()),
                    Pair2(AppUtils.unscramble("mmkv"), region.mmkv.getString(AppUtils.unscramble("etsirnnnd_ed_tisa"), null).toString())
                )
            )
            group = deviceInfo
            region.putValue(deviceInfo.getDeviceId(), AppUtils.unscramble("etsirnnnd_ed_tisa"))
        }

        val prevCountry = getCountry()
        if (!TextUtils.isEmpty(deviceInfo.getAbSlot()) &&
            deviceInfo.getAbSlot() != prevCountry) {
            RegionConfig.instance.putValue(deviceInfo.getAbSlot(), AppUtils.unscramble("atblos"))
        }

        val region = RegionConfig.instance
        val storedGroupTime = region.getLong(AppUtils.unscramble("demge__dniit"), -1L)
        // A generation time of zero or less is never written, so it cannot overwrite a stored
        // time.
        if (deviceInfo.getGenTime() > 0L && storedGroupTime != deviceInfo.getGenTime()) {
            region.putValue(deviceInfo.getGenTime(), AppUtils.unscramble("demge__dniit"))
        }
        val installTime = getInstallTime()
        // Compared against the static getInstallTime, which returns -1 when nothing is stored, so
        // the first positive install time is always written.
        if (deviceInfo.getInstallTime() > 0L && installTime != deviceInfo.getInstallTime()) {
            region.putValue(deviceInfo.getInstallTime(), AppUtils.unscramble("iitstenm"))
        }
    }

    /**
     * Returns true only when a credential exists and its adid is a real, new install source; every
     * other case returns false and writes nothing.
     */
    @Synchronized
    fun applyCredential(source: String): Boolean {
        val credential = selectActiveCredential() ?: return false

        val currentSource = RegionConfig.instance
            .getString(AppUtils.unscramble("intsionf"), AppUtils.unscramble(""))
        var newSource = credential.getAdid()
        if (newSource == null || TextUtils.isEmpty(newSource)) {
            newSource = AppUtils.unscramble("UWONKNN")
        }
        // An empty adid becomes the marker and is rejected here, so a credential without an adid
        // never changes stored state.
        if (currentSource == newSource || AppUtils.unscramble("UWONKNN") == newSource) {
            return false
        }

        // Captured before the setters run so the stored map can show old and new values side by
        // side.
        val prevAccessToken = getAccessToken()
        val prevLaunchCount = getLaunchCount().toString()

        setInstallSource(newSource)
        val networkId = credential.network
        setSessionToken(if (networkId != null && !TextUtils.isEmpty(networkId)) networkId else AppUtils.unscramble("UWONKNN"))
        val campaignId = credential.getCampaign()
        setSubscriberId(if (campaignId != null && !TextUtils.isEmpty(campaignId)) campaignId else AppUtils.unscramble("UWONKNN"))
        // setLaunchCount ignores values at or below zero, so a tracker id of 0 keeps the previous
        // count while still appearing in the change map.
        setLaunchCount(credential.getTrackerId())

        val changeMap = mapOf(
            Pair2(AppUtils.unscramble("from"), source),
            Pair2(AppUtils.unscramble("cenlanh"), credential.network ?: AppUtils.unscramble("")),
            Pair2(AppUtils.unscramble("shlabenucn_"), credential.getCampaign() ?: AppUtils.unscramble("")),
            Pair2(AppUtils.unscramble("woh"), credential.getTrackerId().toString()),
            Pair2(AppUtils.unscramble("ohladenlcn_"), prevAccessToken),
            Pair2(AppUtils.unscramble("ohwod_l"), prevLaunchCount),
            Pair2(AppUtils.unscramble("ilan_ellhatcnsn"), getReferrer()),
            Pair2(AppUtils.unscramble("ilolshwna_t"), getSessionCount().toString())
        )
        EventStore.putMapToStore(AppUtils.unscramble("rsae_ehlhercnfn"), changeMap)
        return true
    }

    companion object {

        /**
         * Returns -1 when no install time has been stored.
         */
        @JvmStatic
        fun getInstallTime(): Long =
            RegionConfig.instance.getLong(AppUtils.unscramble("iitstenm"), -1L)

        @JvmStatic
        fun getLaunchCount(): Int =
            RegionConfig.instance.getInt(AppUtils.unscramble("woh"), 0)

        @JvmStatic
        fun getSessionCount(): Int =
            RegionConfig.instance.getInt(AppUtils.unscramble("ilolshwna_t"), 0)

        @JvmStatic
        fun getReferrer(): String =
            RegionConfig.instance.getString(AppUtils.unscramble("aa_ahltn_eitnvlcinsiactnlo"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")

        @JvmStatic
        fun setSessionToken(token: String) {
            LoggerHolder.getLogger().d(
                AppUtils.unscramble("AaDeciaroavRtetadint"),
                AppUtils.unscramble("sa:h nCtnlee") + token
            )
            RegionConfig.instance.putValue(
                if (TextUtils.isEmpty(token)) AppUtils.unscramble("UWONKNN") else token,
                AppUtils.unscramble("etshrnnna_ec_tisa")
            )
        }

        @JvmStatic
        fun setSubscriberId(subId: String) {
            LoggerHolder.getLogger().d(
                AppUtils.unscramble("AaDeciaroavRtetadint"),
                AppUtils.unscramble("sbneh:C nuSalte") + subId
            )
            if (TextUtils.isEmpty(subId)) return
            RegionConfig.instance.putValue(subId, AppUtils.unscramble("etsurnnnb_es_tisa"))
        }

        @JvmStatic
        fun setInstallSource(source: String) {
            LoggerHolder.getLogger().d(
                AppUtils.unscramble("AaDeciaroavRtetadint"),
                AppUtils.unscramble("ssI tfInn:llotae") + source
            )
            if (TextUtils.isEmpty(source)) return
            RegionConfig.instance.putValue(source, AppUtils.unscramble("intsionf"))
        }

        @JvmStatic
        fun setLaunchCount(count: Int) {
            LoggerHolder.getLogger().d(
                AppUtils.unscramble("AaDeciaroavRtetadint"),
                AppUtils.unscramble("soWth e:") + count
            )
            // Zero or negative counts are logged but not stored, so the previous value stays.
            if (count <= 0) return
            RegionConfig.instance.putValue(count, AppUtils.unscramble("woh"))
        }

        /** Picks the first cached attribution that carries a network, in a fixed source order. */
        @JvmStatic
        fun selectActiveCredential(): AttributionData? {
            // The primary result is returned whenever it exists, with no network check. Otherwise
            // the secondary through fifth entries are returned only if they carry a non-empty
            // network; the sixth is returned whenever it exists; failing that, the seventh needs a
            // network and the eighth is returned as is, possibly null.
            val lazyState = LazyHolder.sharedLazy.value.lazyState.value
            var result = AttributionCache.lookup(lazyState.primaryKey)
            if (result == null) {
                result = AttributionCache.lookup(lazyState.secondaryKey)
                if (result != null) {
                    val net = result.network
                    if (net != null && !TextUtils.isEmpty(net)) return result
                }
                result = AttributionCache.lookup(lazyState.tertiaryKey)
                if (result != null) {
                    val net = result.network
                    if (net != null && !TextUtils.isEmpty(net)) return result
                }
                result = AttributionCache.lookup(lazyState.quaternaryKey)
                if (result != null) {
                    val net = result.network
                    if (net != null && !TextUtils.isEmpty(net)) return result
                }
                result = AttributionCache.lookup(lazyState.fifthKey)
                if (result != null) {
                    val net = result.network
                    if (net != null && !TextUtils.isEmpty(net)) return result
                }
                result = AttributionCache.lookup(lazyState.sixthKey)
                if (result == null) {
                    result = AttributionCache.lookup(lazyState.seventhKey)
                    if (result != null) {
                        val net = result.network
                        if (net != null && !TextUtils.isEmpty(net)) return result
                    }
                    result = AttributionCache.lookup(lazyState.eighthKey)
                }
            }
            return result
        }
    }

    object InstanceHolder {
        @JvmStatic
        fun getInstance(): DeviceIdentity {
            // The cast expects the registered UserProfile to be a DeviceIdentity; any other
            // implementation throws ClassCastException here.
            return findService<UserProfile>() as DeviceIdentity
        }
    }
}

/** Resolves the RalraTia implementation of [T], instantiating and caching it when none is registered yet. */
internal inline fun <reified T : Any> findService(): T {
    // Every lookup uses this one name together with the requested class.
    val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
    var service: T? = null
    try {
        val ralraTia = RalraTia.getInstance()
        // When softRouterInstanceMap is null nothing is cached, so a new instance is created on
        // every call.
        var found = ralraTia.softRouterInstanceMap?.get(T::class.java, name) as? T
        if (found == null) {
            // The class is instantiated through its no-argument constructor; a class that is
            // missing or of the wrong type leaves found null.
            val implClass = ralraTia.routersMap.get(T::class.java, name) as Class<*>?
            found = implClass?.newInstance() as? T
            if (found != null) {
                ralraTia.softRouterInstanceMap?.put(T::class.java, name, found)
            }
        }
        service = found
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    if (service == null) {
        throw IllegalStateException("Niep dm el" + T::class.java + " riaetfenc")
    }
    return service
}
