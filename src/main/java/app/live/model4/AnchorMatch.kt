/*
 * Holds a JSON-mapped pairing of a ranked user list with two coin records, one under slf_anchor
 * and one under target_anchor, and compares, hashes and prints it by value. equals and hashCode
 * read the same three fields, so instances that compare equal also hash equal.
 */
package app.live.model4

import app.camera.dispatch.FieldAppender
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class AnchorMatch {

    @SerializedName("list")
    val list: List<RankedUserInfo>? = null

    @SerializedName("slf_anchor")
    val selfAnchor: AvatarCoins? = null

    @SerializedName("target_anchor")
    val targetAnchor: AvatarCoins? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is AnchorMatch)
            return false

        if (list != other.list)
            return false

        if (selfAnchor != other.selfAnchor)
            return false

        if (targetAnchor != other.targetAnchor)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With list and targetAnchor null and selfAnchor hashing to 5, the
        // result is (0*31+5)*31+0 = 155.
        var result = list?.hashCode() ?: 0
        result = 31 * result + (selfAnchor?.hashCode() ?: 0)
        result = 31 * result + (targetAnchor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Pk(=IialntofsRnK"))
        FieldAppender.appendField(builder, list, ",foehl=cnrsA ")
        return builder.append(selfAnchor)
            .append(StringDecoder2.decode(",gc tre=nraAoth"))
            .append(targetAnchor)
            .append(')')
            .toString()
    }
}
