/*
 * Mutable Gson model of a mic change record: a change type, a uid and a mic id, with value
 * equality over all three and a field-by-field text form.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import app.util3.StringDecoder2
import app.util3.StringFieldHelper

class MicChangeInfo {
    @SerializedName("change_type")
    var changeType: String? = StringDecoder2.unscramble("")

    @SerializedName("change_uid")
    var changeUid: String? = StringDecoder2.unscramble("")

    /**
     * Defaults to -1 when the JSON has no mic_id, though the type still allows null.
     */
    @SerializedName("mic_id")
    var micId: Int? = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicChangeInfo) return false

        if (changeType != other.changeType) return false
        if (changeUid != other.changeUid) return false
        if (micId != other.micId) return false

        return true
    }

    /**
     * All three fields are vars, so changing one after the object is stored in a HashSet or used
     * as a HashMap key changes its hash and the entry can no longer be found; with micId at -1 the
     * last step adds -1.
     */
    override fun hashCode(): Int {
        var result = changeType?.hashCode() ?: 0
        result = 31 * result + (changeUid?.hashCode() ?: 0)
        result = 31 * result + (micId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder2.unscramble("Cetnpnng=vah(yeehEgcTae"))
            StringFieldHelper.appendField(this, changeType, ",nda=ehcgi U")
            StringFieldHelper.appendField(this, changeUid, ",nccM ia=dheIg")
            append(micId)
            append(')')
        }.toString()
    }
}
