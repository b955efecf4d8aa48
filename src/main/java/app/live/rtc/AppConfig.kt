/*
 * Reads numeric and boolean settings from one remote config section, each with a built-in default.
 * Most values sit in Lazy holders, so the config is read on first access and that result is kept
 * for the life of the process, and later config changes are not seen. Some holders are public and
 * read by callers through value, others through getters. The two grid-column getters instead read
 * the config on every call and pick a key by device level and anchor role. The api key is decoded
 * once and shared by two accessors.
 */
package app.live.rtc

import app.anchor.util.AnchorConfigHelper
import app.chat.compose.ChatUtils
import panel.ChatPanel
import app.core.AppHolder
import app.data.UserSession
import app.util3.AppUtils
import app.util3.PackageNameResolver
import app.util3.XorCipher

object AppConfig {
    private val flagSupplier = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getBoolean(AppUtils.unscramble(
            "by_lteeoegubaaln_"), true)
    }

    val retryLimit = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(AppUtils.unscramble("a_sogg_aezroil"), 5)
    }

    private val pageSize = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(AppUtils.unscramble("df_tropc_nemuoar"), 2)
    }

    @JvmField
    val thumbnailSize = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(
            AppUtils.unscramble("p_oeny_sreivmtndasiiod"), 2)
    }

    @JvmField
    val maxAttachments = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(
            AppUtils.unscramble("lpdiinvdo_oskmi_kneies_n"), 3)
    }

    private val gridColumns = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(AppUtils.unscramble("fFmaeSrP"), 3)
    }

    private val logLevel = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(
            AppUtils.unscramble("a_iifoeorldpu"), 1)
    }

    private val cacheDays = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(
            AppUtils.unscramble("a_adeunooiicrs"), 3)
    }

    private val sortMode = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(
            AppUtils.unscramble("a__iielgoofmduarep"), 1)
    }

    private val historyLimit = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt(
            AppUtils.unscramble("a__anierwanus_meegocodi"), 5)
    }

    /**
     * Fetches the API key from the ChatPanel joint service and XOR-decodes it with the app's
     * resolved package name, once, on first access through getApiClient or streamId.
     */
    private val apiClient = lazy {
        val key = ChatUtils.getJointService(ChatPanel::class.java)
            .getApiKey()
        XorCipher.decodeXor(key, PackageNameResolver.resolve(AppHolder.instance))
    }

    // The RTC audio profile and scenario that RtcManager hands to setAudioProfile, for rooms and
    // for game rooms. The defaults are Agora's
    // AUDIO_PROFILE_DEFAULT and AUDIO_SCENARIO_DEFAULT, and AUDIO_SCENARIO_GAME_STREAMING for games.
    private val audioProfileValue = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt("audio_profile", 0)
    }

    private val audioScenarioValue = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt("audio_scenario", 0)
    }

    /**
     * Public like gameAudioScenario, so callers read value on the holder directly.
     */
    val gameAudioProfile = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt("game_audio_profile", 0)
    }

    val gameAudioScenario = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif")).getInt("game_audio_scenario", 3)
    }

    fun audioProfile(): Int = audioProfileValue.value

    fun audioScenario(): Int = audioScenarioValue.value

    fun getPageSize(): Int = pageSize.value

    fun getApiClient(): String = apiClient.value

    /** The same key, as the call screen's stream params read it for the engine's app id (RenderConfig.getAppId). */
    val streamId: Lazy<String> get() = apiClient

    @JvmStatic
    fun getHistoryLimit(): Int = historyLimit.value

    fun getCacheDays(): Int = cacheDays.value

    fun getLogLevel(): Int = logLevel.value

    fun getMaxAttachments(): Int = maxAttachments.value

    @JvmStatic
    fun getGridColumnsCompact(): Int {
        val config = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif"))
        // deviceLevel and the anchor role are read on each call. For example, deviceLevel 2 for an
        // anchor reads the first key, default 4. deviceLevel 0, or a non-anchor, reads the second
        // key, default 3.
        return if (RtcManager.deviceLevel > 0 && UserSession.isAnchor()) {
            config.getInt(AppUtils.unscramble("chdsageshi_ninmiol_l"), 4)
        } else {
            config.getInt(AppUtils.unscramble("vDsimnisnoeeodi"), 3)
        }
    }

    @JvmStatic
    fun getGridColumnsWide(): Int {
        val config = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"),
            AppUtils.unscramble("a_tongcanoruif"))
        // This makes the same choice as getGridColumnsCompact, with defaults 5 and 4, one column
        // wider in each case.
        return if (RtcManager.deviceLevel > 0 && UserSession.isAnchor()) {
            config.getInt(AppUtils.unscramble("lhdsigeshi_ninmioe_v"), 5)
        } else {
            config.getInt(AppUtils.unscramble("lv_nsiio_miondeisveed"), 4)
        }
    }
}
