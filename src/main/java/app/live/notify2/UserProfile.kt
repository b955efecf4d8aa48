/*
 * Holds a user's uid, nickname and avatar URL as Gson reads them from a notification payload, and
 * gives them value equality. LuckyGiftCmd nests it as its winning user, so its equals, hashCode
 * and toString feed into that command's own.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import app.util3.HashHelper
import app.text.StringFieldAppender

class UserProfile {
    @SerializedName("uid")
    val uid: String? = AppUtils.decode("")

    @SerializedName("nickname")
    val nickname: String? = AppUtils.decode("")

    @SerializedName("avatar_url")
    val avatarUrl: String? = AppUtils.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with 31 as the multiplier and adds 0 for each null, so a
        // profile with all three fields null hashes to 0.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("LGsfdye(cUuinkotu=fIir"))
        StringFieldAppender.appendString(builder, uid, ",k=Nnem cai")
        StringFieldAppender.appendString(builder, nickname, ",tla=rvaar U")
        return HashHelper.appendAndClose(builder, avatarUrl, ')')
    }
}
