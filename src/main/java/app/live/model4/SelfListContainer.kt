/*
 * Bundles a list of UserDetail entries with a separate UserInfo4 under the "list" and "self" keys,
 * and compares and hashes them by value.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class SelfListContainer {
    /**
     * Both properties start null rather than empty, so a response lacking either key leaves that
     * property null.
     */
    @SerializedName("list")
    val list: List<UserDetail>? = null

    @SerializedName("self")
    val self: UserInfo4? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelfListContainer) {
            return false
        }
        if (list != other.list) {
            return false
        }
        if (self != other.self) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null list and a null self each add 0, so an empty container hashes to 0.
        var result = list.hashCode()
        result = (result * 31) + self.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(AppUtils.unscramble("FafssntnlRiInak(=o"))
        .append(list)
        .append(AppUtils.unscramble(",fl=se "))
        .append(self)
        .append(')')
        .toString()
    }
}
