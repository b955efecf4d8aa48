package app.user

import app.currency2.UserGender
import app.currency2.UserInfo3
import com.normetra.app.live.data.model.user.Country
import com.normetra.app.live.data.model.user.UserInfo
import session.Gender

/**
 * Turns the user of a group protocol message into the app's user model: the same uid, name,
 * avatar, gender, country, birthday (ms, as text), language, bio, level (as the wealth level) and
 * VIP flag.
 */
object UserInfoConverter {
    @JvmStatic
    fun toUserInfo(user: UserInfo3): UserInfo = UserInfo(
        uid = user.uid,
        nickname = user.nickname,
        avatar = user.avatar,
        gender = when (user.gender) {
            UserGender.GENDER_MALE -> Gender.Male
            UserGender.GENDER_FEMALE -> Gender.Female
            else -> Gender.None
        },
        country = user.country?.let { Country(image = it.flagUrl, abbreviation = it.countryCode, name = it.name) },
        birthday = user.birthday.toString(),
        intro = user.signature,
        lan = user.language,
        wealthLevel = user.level,
        isVip = user.vip
    )
}
