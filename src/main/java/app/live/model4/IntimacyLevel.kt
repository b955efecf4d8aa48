/*
 * Holds intimacy figures for a level (current, needed, extra and per-level needed amounts) plus a
 * level number, an optional level icon and a status code, all read by Gson from JSON. The class
 * only stores and compares these numbers and computes nothing from them. equals, hashCode and
 * toString each span all seven fields.
 */
package app.live.model4

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import output.StringFieldPrinter
import pay.CharFieldHelper

// IntimacyLevel class containing intimacy and level information
class IntimacyLevel {
    /**
     * This field is private and not exposed, but it is still part of equality, hashing and the
     * text form.
     */
    @SerializedName("intimacy")
    private val intimacy: Int = 0
    
    @SerializedName("level")
    val level: Int = 0
    
    @SerializedName("need_intimacy")
    val needIntimacy: Int = 0
    
    @SerializedName("extra_intimacy")
    val extraIntimacy: Int = 0
    
    @SerializedName("level_need_intimacy")
    val levelNeedIntimacy: Int = 0
    
    @SerializedName("level_icon")
    val levelIcon: String? = AppUtils.decode("")
    
    @SerializedName("status")
    val status: Int = 0
    
    // equals method - compares all fields including intimacy, levels, icon, and status
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntimacyLevel) {
            return false
        }
        if (intimacy != other.intimacy) {
            return false
        }
        if (level != other.level) {
            return false
        }
        if (needIntimacy != other.needIntimacy) {
            return false
        }
        if (extraIntimacy != other.extraIntimacy) {
            return false
        }
        if (levelNeedIntimacy != other.levelNeedIntimacy) {
            return false
        }
        if (levelIcon != other.levelIcon) {
            return false
        }
        return status == other.status
    }

    // hashCode method - composite hash of intimacy values, icon, and status
    override fun hashCode(): Int {
        // Each step is 31*result+next. Example for the fields 1, 2, 0, 0, 0, null, 0: 1, 33, 1023,
        // 31713, 983103, 30476193, 944761983.
        var result = intimacy.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + needIntimacy.hashCode()
        result = 31 * result + extraIntimacy.hashCode()
        result = 31 * result + levelNeedIntimacy.hashCode()
        result = 31 * result + (levelIcon?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    // toString method - lists all intimacy fields
    override fun toString(): String {
        // The Int fields go through the Int helper and the icon through the String helper, and
        // status closes the text with ')'.
        val builder = StringBuilder()
        builder.append(AppUtils.decode("LIiavomen=(eifntylc"))
        FieldPrinter.appendInt(builder, intimacy, ",eelv= l")
        FieldPrinter.appendInt(builder, level, ",dm nyI=ieetcna")
        FieldPrinter.appendInt(builder, needIntimacy, ",ri=aaxmtytnceI ")
        FieldPrinter.appendInt(builder, extraIntimacy, ",edm Nt=eavilynIceel")
        FieldPrinter.appendInt(builder, levelNeedIntimacy, ",env=Iello c")
        StringFieldPrinter.appendString(builder, levelIcon, ",ts=s aut")
        return CharFieldHelper.appendIntAndClose(builder, status, ')')
    }
}
