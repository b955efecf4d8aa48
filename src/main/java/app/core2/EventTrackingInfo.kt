/*
 * Holds five strings that call event statistics carry from start to end of a call. The class is
 * Serializable, so it can be put into a Bundle or Intent. Equality, hash and text form all use the
 * same five fields, so two instances built from equal strings can stand in for each other as map
 * keys.
 */
package app.core2

import app.text.StringFieldAppender
import builderhelper.StringBuilderHelper
import app.util3.AppUtils.Companion.unscramble
import java.io.Serializable

/**
 * 通话事件统计需要全程携带的内容
 */
class EventTrackingInfo : Serializable {

    /**
     * 主播id
     */
    val anchorId: String

    /**
     * 模特id
     */
    val modelId: String

    /**
     * 事件跟踪代码
     */
    val eventTracking: String

    /**
     * Push标题
     */
    val pushTitle: String

    /**
     * 额外的统计项
     */
    val extLog: String

    constructor(
        anchorId: String,
        modelId: String,
        eventTracking: String,
        pushTitle: String,
        extLog: String
    ) {
        this.anchorId = anchorId
        this.modelId = modelId
        this.eventTracking = eventTracking
        this.pushTitle = pushTitle
        this.extLog = extLog
    }

    /**
     * Fills every field with the same unscrambled constant, so all instances made with this
     * constructor are equal and share one hash.
     */
    constructor() : this(unscramble(""), unscramble(""), unscramble(""), unscramble(""), unscramble(""))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTrackingInfo) return false
        if (anchorId != other.anchorId) return false
        if (modelId != other.modelId) return false
        if (eventTracking != other.eventTracking) return false
        if (pushTitle != other.pushTitle) return false
        if (extLog != other.extLog) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold in declaration order, so swapping two values, such as
     * anchorId and modelId, usually gives a different hash.
     */
    override fun hashCode(): Int {
        var result = anchorId.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + eventTracking.hashCode()
        result = 31 * result + pushTitle.hashCode()
        result = 31 * result + extLog.hashCode()
        return result
    }

    /**
     * Starts with a fixed label, then StringFieldAppender adds each field after its separator
     * literal. StringBuilderHelper appends the last field, extLog, and closes with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(unscramble("Panh=daIonaad(LroyecB"))
        StringFieldAppender.appendField(builder, anchorId, ",e Idol=md")
        StringFieldAppender.appendField(builder, modelId, ",nc=tivkegarneT ")
        StringFieldAppender.appendField(builder, eventTracking, ",hes=iupTl t")
        StringFieldAppender.appendField(builder, pushTitle, ",Le=g tox")
        return StringBuilderHelper.appendLastString(builder, extLog, ')')
    }

    companion object
}
