/*
 * Holds an intimacy update from a notification: the current and next score, the level and its
 * icon, a bonus and the score added, all for a target user. Gson fills the fields from their JSON
 * keys, and the private setters and private fields leave other classes only able to read them. The
 * raw bonus type stays private and reaches callers only as a PurchaseStatus through bonusCurrency.
 * equals, hashCode and toString all walk the same eight fields in the same order.
 */
package app.live.notify2

import app.camera.dispatch.FieldAppender
import app.imageload.FieldPrinter
import app.live.model3.PurchaseStatus
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import pay.CharFieldHelper
import app.text.StringFieldAppender

class IntimacyUpdateCmd : NotificationCmd() {
    @SerializedName("currency_score")
    var currencyScore: Long = 0
        private set

    @SerializedName("next_score")
    var nextScore: Long = 0
        private set

    @SerializedName("intimacy_level")
    private var intimacyLevel: Long = 0

    @SerializedName("level_icon")
    var levelIcon: String? = null
        private set

    @SerializedName("bonus_type")
    private var bonusType: Int = 0

    @SerializedName("bonus_value")
    var bonusValue: Long = 0
        private set

    @SerializedName("add_score")
    var addScore: Int = 0
        private set

    @SerializedName("target_uid")
    var targetUid: String? = null
        private set

    val bonusCurrency: PurchaseStatus
        get() = when (bonusType) {
            1 -> PurchaseStatus.BEAN
            2 -> PurchaseStatus.SPECIE
            else -> PurchaseStatus.NONE
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntimacyUpdateCmd) return false

        if (targetUid != other.targetUid) return false
        if (currencyScore != other.currencyScore) return false
        if (nextScore != other.nextScore) return false
        if (bonusType != other.bonusType) return false
        if (bonusValue != other.bonusValue) return false
        if (intimacyLevel != other.intimacyLevel) return false
        if (levelIcon != other.levelIcon) return false
        if (addScore != other.addScore) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the target uid's hash, or 0 when it is null, and folds in each field as 31 *
        // result + hash. With only currencyScore = 1 set, result goes 0, 1, 31, 961 and on to 31^6
        // = 887503681. Larger values wrap silently in Int.
        var result = targetUid?.hashCode() ?: 0
        result = 31 * result + currencyScore.hashCode()
        result = 31 * result + nextScore.hashCode()
        result = 31 * result + bonusType
        result = 31 * result + bonusValue.hashCode()
        result = 31 * result + intimacyLevel.hashCode()
        result = 31 * result + (levelIcon?.hashCode() ?: 0)
        result = 31 * result + addScore
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("IadmriipdenU(UcCdagytemtta=t"))
        StringFieldAppender.appendString(builder, targetUid, ",rS=eoucreycrcn ")
        FieldAppender.appendLong(builder, currencyScore, ",tex=cenSr o")
        FieldAppender.appendLong(builder, nextScore, ",ueenV y=poulbTas")
        FieldPrinter.appendInt(builder, bonusType, ",uuoln=aVebs ")
        FieldAppender.appendLong(builder, bonusValue, ",iL=mvnetlyceia ")
        FieldAppender.appendLong(builder, intimacyLevel, ",env=Iello c")
        StringFieldAppender.appendString(builder, levelIcon, ",S=caer dod")
        return CharFieldHelper.appendIntLast(builder, addScore, ')')
    }
}
