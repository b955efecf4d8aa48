/*
 * Builds the per-user UserProfile2 sent with requests, and converts it into the PubPara wire
 * message. buildPubParaInfo takes fields from the session's source config and falls back to the
 * device locale and the UserProfile service. It also attaches an encoder, which later calls
 * toPubPara and serializes the result as protobuf or JSON. toCamelCase normalizes the language
 * value stored in the profile.
 */
package app.chat.protocol

import android.content.Context
import android.os.Build
import android.util.Base64
import app.bridge4.UserProfile
import ftp.DeviceLocaleHelper
import app.json.GsonHelper
import app.chat.compose.ChatUtils
import app.model5.PayloadType
import app.model5.UserProfile2
import app.prefs2.DeviceInfo
import app.prefs2.LocaleUtil
import app.session3.SessionConfig
import app.util3.AppUtils
import com.normetra.lib.scommon.Gender
import com.normetra.lib.scommon.OSType
import com.normetra.lib.scommon.PubPara

object PubParaUtil {

    fun buildPubParaInfo(context: Context, sessionConfig: SessionConfig): UserProfile2 {
        val userConfig   = sessionConfig.source
        val lang         = userConfig?.getLanguage()
        val gender       = userConfig?.getGender()       ?: Gender.GENDER_NONE
        val region       = userConfig?.getRegion()
        val versionName  = DeviceInfo.getVersionName(context)
        val osVersion    = userConfig?.getOsVersion()
        val versionCode  = DeviceInfo.getVersionCode(context)
        val appVersion   = userConfig?.getAppVersion()
        val userId       = ChatUtils.getJointService(UserProfile::class.java).getUserId()
        // A null or blank configured language falls back to the tag of the current locale, and
        // either value goes through toCamelCase.
        val language     = toCamelCase(if (lang.isNullOrBlank()) LocaleUtil.getLocaleTag(LocaleUtil.getCurrentLocale()) else lang)
        // The country comes from the config first. Next comes the detected device country, but
        // only if it is non-empty, and last the UserProfile locale. The result is upper-cased
        // before use.
        val country      = userConfig?.getCountryCode() ?: DeviceLocaleHelper.detectCountryCode(context)
            .takeIf { it.isNotEmpty() }
            ?: ChatUtils.getJointService(UserProfile::class.java).getLocale()
        val countryUpper = country.uppercase()
        val platform     = userConfig?.getPlatform()
        val channel      = userConfig?.getChannel()      ?: AppUtils.unscramble("")
        val signature    = userConfig?.getSignature()    ?: AppUtils.unscramble("")
        val email        = userConfig?.getEmail()        ?: AppUtils.unscramble("")
        val avatarUrl    = userConfig?.getAvatarUrl()    ?: AppUtils.unscramble("")
        val city         = userConfig?.getCity()         ?: AppUtils.unscramble("")
        val birthday     = userConfig?.getBirthday()
        val packageName  = context.packageName
        val school       = AppUtils.unscramble("")
        // The encoder converts whichever profile it is given at call time through toPubPara, then
        // picks protobuf encoding or the Gson adapter by payload type.
        val encoder: (UserProfile2, PayloadType) -> ByteArray = { pp, payloadType ->
            val pubPara = PubParaUtil.toPubPara(pp)
            when (payloadType) {
                PayloadType.PROTOBUF -> pubPara.encode()
                PayloadType.JSON -> GsonHelper.gsonLazy.value.getAdapter(PubPara::class.java).toJson(pubPara).toByteArray()
            }
        }
        return UserProfile2(
            versionName, versionCode, userId,
            language, countryUpper, packageName,
            gender, channel, signature, email, avatarUrl, city, school,
            encoder,
        )
    }

    /**
     * osType and platform are fixed here. osVersion is the device API level rather than any
     * configured value, and the phone string is encoded as UTF-8, then as base64 without line
     * breaks.
     */
    fun toPubPara(pp: UserProfile2): PubPara {
        return PubPara(
            pp.userId,
            pp.createdAt,
            pp.nickname ?: AppUtils.unscramble(""),
            osType = OSType.OS_TYPE_ANDROID,
            platform = AppUtils.unscramble(""),
            osVersion = Build.VERSION.SDK_INT.toString(),  // Android API level e.g. "33"
            country = pp.country,
            avatar_url = pp.avatarUrl ?: AppUtils.unscramble(""),
            province = pp.province,
            gender = pp.gender,
            city = pp.city,
            signature = pp.signature,
            birthday = pp.birthday,
            email = pp.email,
            school = pp.school,
            phone = Base64.encodeToString(pp.phone.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
        )
    }

    /**
     * Splits at the first occurrence of the separator. The part before it holds no separator, so
     * the recursion only lower-cases it, while everything after it is upper-cased whole and the
     * two are rejoined with an underscore. Input with no separator is simply lower-cased.
     */
    fun toCamelCase(input: String): String {
        val separatorIndex = input.indexOf(AppUtils.unscramble("_"))
        return if (separatorIndex == -1) {
            input.lowercase()
        } else {
            val firstPart = toCamelCase(input.substring(0, separatorIndex))
            val secondPart = input.substring(separatorIndex + 1).uppercase()
            "${firstPart}_${secondPart}"
        }
    }
}
