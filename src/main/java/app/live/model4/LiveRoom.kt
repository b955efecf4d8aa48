/*
 * Maps a room's anchor_uid, room_type and live_id from JSON, and compares, hashes and prints
 * instances by those three fields in that order.
 */
package app.live.model4

import app.util3.HashHelper
import app.imageload.FieldPrinter
import app.text.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class LiveRoom {
    @SerializedName("anchor_uid")
    val anchorUid: String? = StringDecoder2.decode("")

    /**
     * Starts at 2 and keeps that value whenever deserialization leaves room_type unset.
     */
    @SerializedName("room_type")
    val roomType: Int = 2

    @SerializedName("live_id")
    val liveId: String? = StringDecoder2.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is LiveRoom)
            return false

        if (anchorUid != other.anchorUid)
            return false

        if (roomType != other.roomType)
            return false

        if (liveId != other.liveId)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = anchorUid?.hashCode() ?: 0
        // roomType is added as its raw Int. With both strings null and the default type 2, the
        // hash is (0*31+2)*31+0 = 62.
        result = 31 * result + roomType
        result = 31 * result + (liveId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each later call receives the builder, one field value and the next label string, and the
        // last call adds the closing ')'.
        builder.append(StringDecoder2.decode("RmaofcioPo(rcrIhetoddamm=nnUoeRny"))
        StringFieldHelper.appendField(builder, anchorUid, ",m=Trep oyo")
        FieldPrinter.appendIntField(builder, roomType, ",el=d vIi")
        return HashHelper.appendAndClose(builder, liveId, ')')
    }
}
