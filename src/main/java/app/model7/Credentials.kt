/*
 * Holds four credential strings with value equality, where equals compares all four. hashCode
 * starts from appKey's hash times 31, folds in appSecret and userId through
 * CallUtils.hashAndScale, then adds accessToken's hash unscaled.
 */
package app.model7

import app.util3.StringFieldHelper
import app.coroutine.BooleanAppender
import app.live.dispatch.CallUtils
import app.util3.AppUtils

class Credentials(
    val appKey: String,
    val appSecret: String,
    val userId: String,
    val accessToken: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credentials) return false
        if (appKey != other.appKey) return false
        if (appSecret != other.appSecret) return false
        if (userId != other.userId) return false
        if (accessToken != other.accessToken) return false
        return true
    }

    override fun hashCode(): Int {
        val result = appKey.hashCode() * 31
        val withSecret = CallUtils.hashAndScale(appSecret, result, 31)
        val withUser = CallUtils.hashAndScale(userId, withSecret, 31)
        return accessToken.hashCode() + withUser
    }

    /**
     * The string is built field by field through helpers, with accessToken appended last and
     * closed by ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("SsaDn(ioacpIrltBmoatknnioi=aHcgutofsiit"))
        StringFieldHelper.appendField(builder, appKey, ",a=lflr nUi")
        StringFieldHelper.appendField(builder, appSecret, ",eerg= x")
        StringFieldHelper.appendField(builder, userId, ",Sm=r pta")
        return BooleanAppender.appendLast(builder, accessToken, ')')
    }
}
