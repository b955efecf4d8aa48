/*
 * Stores a navigation target from JSON: an optional jump type, deeplink and content text, each
 * nullable and left null when its key is absent. equals and hashCode start with content rather
 * than following declaration order, but both use the same order, so equal objects hash alike.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.diagnostics.LiveEventHandler
import app.util3.HashHelper
import output.StringFieldPrinter

// JumpInfo data class for handling navigation/jump actions
// Contains jump type, deeplink, and content information
class JumpInfo {
    @SerializedName("jump_type")
    var jumpType: Int? = null
        private set
    @SerializedName("deeplink")
    var deeplink: String? = null
        private set
    @SerializedName("content")
    var content: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JumpInfo) {
            return false
        }
        if (content != other.content) {
            return false
        }
        // jumpType is a boxed Int?, so != compares values, not references.
        if (jumpType != other.jumpType) {
            return false
        }
        if (deeplink != other.deeplink) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 to the hash.
        var result = content?.hashCode() ?: 0
        result = 31 * result + (jumpType?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("SmIcntho=i(ynectoReftsn"))
        StringFieldPrinter.appendString(builder, content, ",p=Tjep myu")
        // The nullable Int goes through a helper that accepts Int?.
        LiveEventHandler.appendInteger(builder, jumpType, ",p=ldkn eie")
        return HashHelper.appendAndClose(builder, deeplink, ')')
    }
}
