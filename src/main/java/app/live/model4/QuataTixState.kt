/*
 * Represents the mic state of a room decoded from JSON: an update timestamp, the users on mic,
 * pairings between mic users, the latest change event, a gift and a popup flag. The three
 * constructor parameters all have defaults, so Kotlin also emits a no-argument constructor, and a
 * fresh object starts from those defaults. All six properties feed equals, hashCode and toString.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.live.data.MicGift
import com.normetra.app.live.live.data.MicPairRelation

class QuataTixState(
    @SerializedName("mic_update_at")
    var micUpdateAt: Long = 0L,
    @SerializedName("mic_list")
    var micList: List<QuataTixUserInfo>? = null,
    @SerializedName("mic_pair_relation_list")
    var micPairRelations: List<MicPairRelation>? = null
) {
    @SerializedName("change_event")
    var changeEvent: MicChangeInfo? = null

    /**
     * gift and isPopup have private setters and nothing in the class assigns them, so outside code
     * cannot change these values directly.
     */
    @SerializedName("gift")
    var gift: MicGift? = null
        private set

    @SerializedName("is_popup")
    var isPopup: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuataTixState) return false

        val that = other
        if (micUpdateAt != that.micUpdateAt) return false
        if (micList != that.micList) return false
        if (changeEvent != that.changeEvent) return false
        if (gift != that.gift) return false
        if (isPopup != that.isPopup) return false
        if (micPairRelations != that.micPairRelations) return false

        return true
    }

    /**
     * micUpdateAt hashes as the XOR of its high and low 32 bits, so a value of 5 gives 5. Because
     * every field here can be reassigned, changing one also changes the hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + micUpdateAt.hashCode()
        result = 31 * result + (micList?.hashCode() ?: 0)
        result = 31 * result + (changeEvent?.hashCode() ?: 0)
        result = 31 * result + (gift?.hashCode() ?: 0)
        result = 31 * result + isPopup.hashCode()
        result = 31 * result + (micPairRelations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("LiMia=cgptNmeMcisA(etdvmUi"))
        sb.append(micUpdateAt).append(",L scii=mt")
        sb.append(micList).append(",necE va=theng")
        sb.append(changeEvent)
        sb.append(AppUtils.unscramble(",tf=gi ")).append(gift)
        sb.append(AppUtils.unscramble(",Uopp= p"))
        sb.append(isPopup).append(",PeotclLmRiaiinr =itsa")
        sb.append(micPairRelations)
        sb.append(')')
        return sb.toString()
    }
}
