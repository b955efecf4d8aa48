/*
 * Holds a user's id, nickname and avatar URL as a Gson-mapped data class. equals, hashCode and
 * copy are generated from the three constructor properties, and only toString is written by hand.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

import output.StringFieldPrinter
data class
/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. That lets Gson keep
 * these defaults for keys the JSON omits.
 */
UserInfo2(
    @SerializedName("uid")
    val uid: String? = AppUtils.unscramble(""),
    @SerializedName("nickname")
    val nickname: String? = AppUtils.unscramble(""),
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("GsfdUoaI=neiumr(e"))
        StringFieldPrinter.appendString(builder, uid, ",k=Nnem cai")
        StringFieldPrinter.appendString(builder, nickname, ",tla=rvaar U")
        return StringFieldPrinter.appendLast(builder, avatarUrl, ')')
    }
}
