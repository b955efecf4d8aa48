/*
 * Holds one user's profile as a Parcelable data class. Its derived properties are recomputed from
 * the stored fields on every read: a display avatar URL, a one-letter gender code, a level chosen
 * by user type and the avatar frame decoration. Only nickname, avatar and gender can change after
 * construction, and each derived value reflects their current contents.
 */
package com.normetra.app.live.data.model.user

import android.os.Parcelable
import codec.StringCodec
import com.normetra.app.live.data.model.decoration.Decoration
import kotlinx.parcelize.Parcelize
import session.ContactRequest
import session.Gender
import textutil.StringSearch
import android.text.TextUtils

@Parcelize
data class UserInfo(
    val uid: Long = 0,
    var nickname: String = StringCodec.decode(""),
    var avatar: String = StringCodec.decode(""),
    var gender: Gender = Gender.None,
    val showUid: String = StringCodec.decode(""),
    val country: Country? = null,
    val birthday: String = StringCodec.decode(""),
    val age: Int = 0,
    val intro: String = StringCodec.decode(""),
    val lan: String = StringCodec.decode(""),
    val uType: String? = StringCodec.decode(""),
    val wealthLevel: Long = 0,
    val specieLevel: Long = 0,
    val isOnline: Boolean = false,
    val status: ContactRequest = ContactRequest.NONE,
    val decorationList: List<Decoration> = emptyList(),
    val isVip: Boolean = false
) : Parcelable {
    val uidString: String get() = uid.toString()

    /**
     * Null when no decoration has that item type; with several matches, the first in list order
     * wins.
     */
    val avatarFrame: Decoration? get() = decorationList.firstOrNull { it.itemType == "avatar_frame" }

    val avatarUrl: String
        get() {
            // An avatar that TextUtils.isEmpty reports as empty is returned as is, so no suffix
            // is appended to it.
            return if (!TextUtils.isEmpty(avatar)) {
                // The suffix is built fresh on each read, so every access allocates a new string.
                val builder = StringBuilder()
                V2.ErrorDispatcher.append("?sci/zxpseeoeg,-mirr-ass=se_ow", builder, 180, ",_h", 180)
                avatar + builder.append(StringCodec.decode("/abmp,rotefw")).toString()
            } else avatar
        }

    val genderString: String
        get() = when (gender) {
            Gender.Male -> StringCodec.decode("M")
            Gender.Female -> StringCodec.decode("F")
            else -> StringCodec.decode("")
        }

    val level: Int
        get() {
            // Uses specieLevel unless uType contains one of the two decoded markers, in which case
            // wealthLevel is used; toInt keeps only the low 32 bits, so a Long above Int.MAX_VALUE
            // wraps.
            val levelNumber = if (!StringSearch.contains(uType, StringCodec.decode("user"), false) && !StringSearch.contains(uType, StringCodec.decode("ursb_roteo"), false)) specieLevel else wealthLevel
            return levelNumber.toInt()
        }

    val isFemale get() = gender == Gender.Female

    /**
     * True when uType contains any of three decoded markers.
     */
    val isSpecialUserType
        get() = StringSearch.contains(uType, StringCodec.decode("thnacr_o"), false)
                || StringSearch.contains(uType, StringCodec.decode("chnacr_o"), false)
                || StringSearch.contains(uType, StringCodec.decode("lhnacr_o"), false)
}
