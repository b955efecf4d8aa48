package app.data

import app.anchor.util.AnchorConfigHelper
import app.api.ApiResult
import app.api.FormBodyHolder
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.regioninfo.RegionConfig
import app.settings2.AppSettings
import app.storage.KvStore
import app.util3.AppUtils
import com.google.gson.Gson
import com.normetra.app.live.lib_commons.model.Union
import com.normetra.app.live.lib_commons.model.UserInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's session. Login saves the user info here; it is kept as JSON in the account
 * settings store (AppSettings.prefs, under sessionPrefs' key) with the token beside it, so it
 * outlives a restart. Logout clears that store.
 */
object UserSession {
    /** Told when the user's punish level or cash level changes. */
    interface StateListener {
        fun onPunishChanged(newValue: Int)
        fun onCashChanged(newValue: Int)
    }

    @JvmField
    val prefs = AppSettings()

    @JvmField
    val listeners: MutableList<StateListener> = CopyOnWriteArrayList()

    private val gson = Gson()

    private val userInfoState = MutableStateFlow(loadSavedUserInfo())

    /** The current user, null before login. */
    @JvmField
    val userInfoFlow: StateFlow<UserInfo?> = userInfoState

    /** Whether the user has paid before; set by the pay results. */
    @JvmField
    val repurchaseFlow = MutableStateFlow(isRepurchase())

    private fun loadSavedUserInfo(): UserInfo? {
        val json = prefs.prefs.getString(prefs.sessionPrefs.key, AppUtils.unscramble(""))
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, UserInfo::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    @JvmStatic
    fun getUserInfo(): UserInfo? = userInfoState.value

    @JvmStatic
    fun getUserInfo2(): UserInfo? = getUserInfo()

    /** currentUser: another name of getUserInfo (VoiceChatPanel). */
    @JvmStatic
    fun currentUser(): UserInfo? = getUserInfo()

    @JvmStatic
    fun getUserProperties(): UserInfo? = getUserInfo()

    /** Whether this account sees no call prices (the chat hides its price line): the saved user's priceHidden. */
    @JvmStatic
    fun isPriceHidden(): Boolean = getUserInfo()?.priceHidden == true

    /**
     * The punish and cash levels the listeners were last told of. Kept apart from the user, since
     * callers change the saved user in place before saving it (UserInfoSync).
     */
    private var toldPunish = getUserInfo()?.punishLevel ?: 0
    private var toldCash = getUserInfo()?.cashLevel

    /**
     * Keeps [info] as the current user, stores it and its token, and tells the listeners when the
     * punish level or the cash level changed.
     */
    @JvmStatic
    fun saveUserInfo(info: UserInfo) {
        prefs.prefs.putString(prefs.sessionPrefs.key, gson.toJson(info))
        val token = info.token
        if (!token.isNullOrEmpty()) {
            prefs.prefs.putString(AppUtils.unscramble("toenk"), token)
        }
        userInfoState.value = info
        repurchaseFlow.value = isRepurchase()
        if (info.punishLevel != toldPunish) {
            toldPunish = info.punishLevel
            listeners.forEach { it.onPunishChanged(info.punishLevel) }
        }
        if (info.cashLevel != toldCash) {
            toldCash = info.cashLevel
            val cash = info.cashLevel?.toIntOrNull() ?: 0
            listeners.forEach { it.onCashChanged(cash) }
        }
    }

    /** The signed-in user's uid, empty before login. */
    @JvmStatic
    fun getSavedUid(): String = getUserInfo()?.uid ?: AppUtils.unscramble("")

    /** The uid as a number (the RTC channels' form), 0 when there is none. */
    @JvmStatic
    fun getUidNumber(): Int = getSavedUid().toIntOrNull() ?: 0

    /** The saved login token, empty before login. */
    @JvmStatic
    fun getSavedSession(): String = prefs.getToken() ?: AppUtils.unscramble("")

    /** The token of the user info held in memory. */
    @JvmStatic
    fun getCurrentValue(): String = getUserInfo()?.token ?: AppUtils.unscramble("")

    @JvmStatic
    fun isLoggedIn(): Boolean = getSavedSession().isNotEmpty() && getSavedUid().isNotEmpty()

    @JvmStatic
    fun getUserType(): String = getUserInfo()?.utype ?: AppUtils.unscramble("")

    /** The three anchor user types. */
    @JvmStatic
    fun isAnchor(): Boolean = getUserInfo()?.isAnchor == true

    /** The role the saved session was signed in with. */
    @JvmStatic
    fun isAnchorRole(): Boolean = isAnchor()

    /** Anchors count their specie level, everyone else the cash level. */
    @JvmStatic
    fun getUserLevel(): Int {
        val info = getUserInfo() ?: return 0
        return (if (isAnchor()) info.specieLevel else info.cashLevel)?.toIntOrNull() ?: 0
    }

    /** Whether the anchor config asks for face recognition before a private call. */
    @JvmStatic
    fun isFaceRecognitionRequired(): Boolean =
        AnchorConfigHelper.config?.privateCallConfig?.enableFaceRecognitionBeforeCall == true

    @JvmStatic
    fun isPartyAnchor(): Boolean = getUserInfo()?.isPartyAnchor == true

    /** Whether the current user leads a party (the leader flag of the profile). */
    @JvmStatic
    fun isPartyLeader(): Boolean = getUserInfo()?.isLeader == true

    @JvmStatic
    fun currentRole(): String = AppUtils.unscramble(if (isAnchor()) "arnhoc" else "user")

    @JvmStatic
    fun isNamedUser(): Boolean = (getUserInfo()?.namedStatus ?: 0) > 0

    /**
     * Marks the profile as complete (true) or to be finished (false): under the key that the splash
     * reads for an anchor, and under the one that LoginFlow reads, which sends a user whose profile is
     * to be finished to the registration.
     */
    @JvmStatic
    fun setPreferenceFlag(complete: Boolean) {
        prefs.prefs.putInt(if (complete) 1 else 0, AppUtils.unscramble("uimeosln_esofpri_ect_"))
        prefs.prefs.putBoolean(AppUtils.unscramble("keoteoedlsf_muieer_ry_npep_ecl"), complete)
    }

    @JvmStatic
    fun isRepurchase(): Boolean = prefs.prefs.getBoolean(AppUtils.unscramble("ksd_yiaeip_"), false)

    @JvmStatic
    fun isPayUser(): Boolean = prefs.prefs.getBoolean(AppUtils.unscramble("ksuseir_ypu_a_eeerrhsc"), false)

    @JvmStatic
    fun updateAvatar(avatarUrl: String?) {
        val info = getUserInfo() ?: return
        info.avatarUrl = avatarUrl
        saveUserInfo(info)
    }

    /** The country code set on the debug page, empty when none is. */
    @JvmStatic
    fun getCachedConfig(): String = KvStore.getString(AppUtils.unscramble("cuo")) ?: AppUtils.unscramble("")

    /** The region set on the debug page, empty when none is. */
    @JvmStatic
    fun getCachedSetting(): String =
        RegionConfig.instance.getString(AppUtils.unscramble("etsurnnnb_es_tisa"), AppUtils.unscramble("")) ?: AppUtils.unscramble("")

    /** Runs one request of the user service; null when it fails or the server refuses it. */
    private suspend fun <T> request(call: suspend (UserApi2) -> ApiResult<T>?): T? {
        val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
        val result = try {
            call(api)
        } catch (e: Exception) {
            null
        }
        return result?.takeIf { it.isSuccess }?.data
    }

    /** Asks the server for the user's info and saves it; null when the request fails. */
    suspend fun fetchUserInfo(fields: String = AppUtils.unscramble("")): UserInfo? {
        val info = request { it.getUserInfo(fields) } ?: return null
        saveUserInfo(info)
        return info
    }

    @JvmStatic
    suspend fun fetchUserInfoWith(session: UserSession): UserInfo? = session.fetchUserInfo()

    suspend fun refreshUserInfo() {
        fetchUserInfo()
    }

    /** The union (agency) the user belongs to. */
    suspend fun fetchUnion(): Union? =
        request { it.getUnion(FormBodyHolder.emptyFormBody) }
}
