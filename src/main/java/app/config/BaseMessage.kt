package app.config

import app.data.UserSession
import app.model5.UserProfile
import com.normetra.lib.scommon.Gender

/**
 * The account profile that LiveConnector hands the gateway as its SessionConfig source, read when each
 * request goes out: the token and uid of the signed-in session, and what the held user info gives (gender,
 * avatar). What the profile does not hold is null, "not configured", so that PubParaUtil takes
 * the device's own value.
 */
object BaseMessage : UserProfile {
    override fun getToken(): String = UserSession.getSavedSession()

    override fun getUid(): String = UserSession.getSavedUid()

    override fun getLanguage(): String? = null

    override fun getGender(): Gender {
        val info = UserSession.getUserInfo()
        return when {
            info == null -> Gender.GENDER_NONE
            info.isMale() -> Gender.GENDER_MALE
            info.isFemale() -> Gender.GENDER_FEMALE
            else -> Gender.GENDER_NONE
        }
    }

    override fun getRegion(): String? = null

    override fun getOsVersion(): String? = null

    override fun getAppVersion(): String? = null

    override fun getCountryCode(): String? = null

    override fun getPlatform(): String? = null

    override fun getChannel(): String? = null

    override fun getSignature(): String? = null

    override fun getEmail(): String? = null

    override fun getAvatarUrl(): String? = UserSession.getUserInfo()?.avatarUrl

    override fun getCity(): String? = null

    override fun getBirthday(): String? = null
}
