package app.live.ui2

import app.camera.dispatch.FieldAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils
import boolhash.BooleanHashHelper
import app.util3.HashHelper

internal data class RankEntry(
    val isSelf: Boolean,
    val rank: Int,
    val score: Int,
    val name: String,
    val avatarUrl: String?,
    val nickname: String?,
    val badgeUrl: String?
) {
    /**
     * All seven fields are compared, the same set that hashCode combines, so equal entries hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankEntry) return false
        if (name != other.name) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (isSelf != other.isSelf) return false
        if (avatarUrl != other.avatarUrl) return false
        if (nickname != other.nickname) return false
        if (badgeUrl != other.badgeUrl) return false
        return true
    }

    override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        val withRank = HashHelper.combineInt(rank, nameHash, 31)
        val withScore = HashHelper.combineInt(score, withRank, 31)
        val withSelf = BooleanHashHelper.hashBooleanStep(isSelf, withScore, 31)
        // Null strings contribute 0, so absent and null URLs hash the same.
        val withAvatar = (withSelf + (avatarUrl?.hashCode() ?: 0)) * 31
        val withNickname = (withAvatar + (nickname?.hashCode() ?: 0)) * 31
        return withNickname + (badgeUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Field labels come from AppUtils.unscramble, so this text is only produced when toString
        // runs.
        sb.append(AppUtils.unscramble("RoesM(osikumCninRluooaCenod=md"))
        StringFieldHelper.StringFieldAppender.appendStringAndText(sb, name, ",eelv= l")
        FieldPrinter.appendIntAndText(sb, rank, ",pehodyTlsehlr lisvLe=ad")
        FieldPrinter.appendIntAndText(sb, score, ",n=ciro Ahs")
        FieldAppender.appendBooleanAndText(sb, isSelf, ",tla=rvaar U")
        StringFieldHelper.StringFieldAppender.appendStringAndText(sb, avatarUrl, ",tx rla=oavBraU")
        StringFieldHelper.StringFieldAppender.appendStringAndText(sb, nickname, ",tx=ayvTaeoBpar ")
        return HashHelper.appendAndClose(sb, badgeUrl, ')')
    }
}
