/*
 * Gives the rank entry hand-written value semantics. equals compares all seven properties,
 * hashCode folds each of them in with the multiplier 31, and toString prints them in declaration
 * order.
 */
package app.live.ui2

import app.camera.dispatch.FieldAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils
import boolhash.BooleanHashHelper
import app.util3.HashHelper

/**
 * One avatar of the room's top-spender row (ConsumeRankHolder fills RoomConsumeCoinsRankRowView
 * with these): the user, their display level and the display-level threshold stored with the
 * configuration, whether they are an anchor, and their avatar with its pendant frame.
 */
internal data class RankEntry(
    val uid: String,
    val hiddenRank: Int,
    val isHiddenEnabled: Int,
    val isAnchor: Boolean,
    val avatarUrl: String?,
    val avatarPendant: String?,
    val pendantType: String?
) {
    /**
     * Nullable strings compare with ==, so two null avatars or pendants count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankEntry) return false
        if (uid != other.uid) return false
        if (hiddenRank != other.hiddenRank) return false
        if (isHiddenEnabled != other.isHiddenEnabled) return false
        if (isAnchor != other.isAnchor) return false
        if (avatarUrl != other.avatarUrl) return false
        if (avatarPendant != other.avatarPendant) return false
        if (pendantType != other.pendantType) return false
        return true
    }

    /**
     * Each step multiplies the running hash by 31 and adds the next property. A null string
     * contributes 0, and the last property is added without a final multiply.
     */
    override fun hashCode(): Int {
        val nameHash = uid.hashCode() * 31
        val withRank = HashHelper.combineInt(hiddenRank, nameHash, 31)
        val withScore = HashHelper.combineInt(isHiddenEnabled, withRank, 31)
        val withSelf = BooleanHashHelper.hashBooleanStep(isAnchor, withScore, 31)
        val withAvatar = (withSelf + (avatarUrl?.hashCode() ?: 0)) * 31
        val withNickname = (withAvatar + (avatarPendant?.hashCode() ?: 0)) * 31
        return withNickname + (pendantType?.hashCode() ?: 0)
    }

    /**
     * The text comes from AppUtils.unscramble and the helpers, with one call per property and ')'
     * closing the text after pendantType.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("RoesM(osikumCninRluooaCenod=md"))
        StringFieldHelper.StringFieldAppender.appendStringAndText(sb, uid, ",eelv= l")
        FieldPrinter.appendIntAndText(sb, hiddenRank, ",pehodyTlsehlr lisvLe=ad")
        FieldPrinter.appendIntAndText(sb, isHiddenEnabled, ",n=ciro Ahs")
        FieldAppender.appendBooleanAndText(sb, isAnchor, ",tla=rvaar U")
        StringFieldHelper.StringFieldAppender.appendStringAndText(sb, avatarUrl, ",tx rla=oavBraU")
        StringFieldHelper.StringFieldAppender.appendStringAndText(sb, avatarPendant, ",tx=ayvTaeoBpar ")
        return HashHelper.appendAndClose(sb, pendantType, ')')
    }
}
