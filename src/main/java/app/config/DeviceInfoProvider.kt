/*
 * Supplies the session and device values a PublicParamsGenerator needs. It takes them from
 * UserSession, from a UserProfile service found once through RalraTia's service locator, and from
 * the application's resources. Its lifecycle hooks do nothing, so it can be used at any time
 * without setup. extraHeaders turns the map from buildParams into a JSON string.
 */
package app.config

import app.bridge4.UserProfile
import app.data.UserSession
import app.json3.GsonHolder
import app.model5.PublicParamsGenerator
import app.bridge.PlatformType
import app.prefs2.LocaleUtil
import app.settings2.PrefStore
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.RegionUtil
import com.normetra.app.live.DatingApplication
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.scommon.Gender

/**
 * Provides the current user's session values and device parameters.
 */
object DeviceInfoProvider : PublicParamsGenerator {
    /**
     * The object holds no state except the lazy profile holder, so these hooks have nothing to
     * reset or release.
     */
    override fun reset() {}

    override fun clear() {}

    override fun release() {}

    override fun prepare() {}

    override fun refresh() {}

    override val locale: String?
        get() {
            // Prefer session cache; fall back to RalraTia's user profile
            val cached = UserSession.cachedConfig
            // An empty cached value counts as absent. The profile's locale is used instead, and it
            // is null when no UserProfile service was found.
            if (cached.length > 0) return cached
            val profile = ralraTiaHolder.value
            return profile?.locale
        }

    override val sdkType: String get() = AppUtils.unscramble("V1e.e4l.es6ra-")

    override val platform: String get() = AppUtils.unscramble("akp")

    override val phone: String?
        get() = ralraTiaHolder.value?.phone

    override val userId: String?
        get() = UserSession.savedUid

    override val token: String
        get() = UserSession.savedSession

    override val accessToken: String?
        get() = ralraTiaHolder.value?.accessToken

    /**
     * This uses the first locale in the current resource configuration, so it follows the device's
     * locale list.
     */
    override val regionCode: String
        get() = LocaleUtil.formatLocale(DatingApplication.instance.resources.configuration.locales[0])

    override val gender: Gender?
        get() {
            val genderStr = UserSession.prefs.preferences()
                .getString(AppUtils.unscramble("greden"), AppUtils.unscramble(""))
            // Only the exact strings "M" and "F" map to a gender, and any other stored value gives
            // null.
            return when (genderStr) {
                "M" -> Gender.GENDER_MALE
                "F" -> Gender.GENDER_FEMALE
                else -> null
            }
        }

    override val extraHeaders: String?
        get() {
            val params = buildParams()
            return if (params.isNotEmpty()) GsonHolder.GSON.toJson(params) else null
        }

    fun buildParams(): LinkedHashMap<String, String?> {
        // A LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are
        // added below.
        val mParams = LinkedHashMap<String, String?>()
        mParams[AppUtils.unscramble("psriefsnoo")] = PlatformType.resolvePlatform()
        mParams[AppUtils.unscramble("serlb_u")] = AppUtils.unscramble("")

        val localeKey = AppUtils.unscramble("alan")
        // The foreground activity's context is preferred when one exists, so the language can
        // reflect that activity's configuration. Otherwise the application context is used.
        mParams[localeKey] = LocaleUtil.getLanguageFromContext(
            ActivityStack.currentActivity ?: DatingApplication.instance
        )

        mParams[AppUtils.unscramble("slan")] = RegionUtil.getLocaleTag()

        // This entry is present only while PrefStore reports debug mode.
        if (PrefStore.isDebugMode()) {
            mParams[AppUtils.unscramble("dgbgnegiu")] = AppUtils.unscramble("1")
        }

        mParams[AppUtils.unscramble("snamb_u")] = AppUtils.unscramble("")
        return mParams
    }

    /**
     * Kotlin's default lazy is synchronized and runs the lookup once. A null result is cached too,
     * so later reads never retry the lookup.
     */
    val ralraTiaHolder: Lazy<UserProfile?> = lazy { RalraTia.ServiceLocator.getService(UserProfile::class.java) }
}
