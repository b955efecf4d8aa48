/*
 * Holds one group member's display data as an immutable record, built from a SeatSlot by the
 * nested parser, which yields null when the slot has no config. Its toString writes each field
 * with a fixed label, using helper appenders for the strings, the int and the booleans, and the
 * enums' own text for role, status and join info.
 */
package app.group2

import app.coroutine.BooleanAppender
import app.camera.dispatch.FieldAppender
import app.format.IntFieldAppender
import app.live.seat.GroupMemberStatus
import app.live.seat.GroupRole
import app.live.seat.RoomMode
import app.live.seat.SeatSlot
import app.text.StringFieldHelper
import app.util3.AppUtils

data class GroupMemberInfo(
    @JvmField val groupId: String,
    @JvmField val userId: String,
    @JvmField val nickName: String,
    @JvmField val avatarUrl: String,
    @JvmField val level: Int,
    @JvmField val role: GroupRole,
    @JvmField val muted: Boolean,
    @JvmField val status: GroupMemberStatus,
    @JvmField val joinInfo: RoomMode,
    @JvmField val pinned: Boolean,
) {
    /**
     * Each helper call takes a value and a label string, while role, status and joinInfo are
     * appended directly with their labels appended separately, so a new field must keep this
     * value-then-label order.
     */
    override fun toString(): String =
        with(StringBuilder()) {
            append(AppUtils.unscramble("GCenysdpsneIhi(naEiut=sooossrSrt"))
            StringFieldHelper.appendValueAndLabel(this, groupId, ",e Inwr=od")
            StringFieldHelper.appendValueAndLabel(this, userId, ",em=na ")
            StringFieldHelper.appendValueAndLabel(this, nickName, ",no=ic ")
            StringFieldHelper.appendValueAndLabel(this, avatarUrl, ",bumC om=terne")
            IntFieldAppender.appendIntAndText(this, level, ",ueo=Rrgpl o")
            append(role)
            append(AppUtils.unscramble(",ui=e Mts"))
            FieldAppender.appendBooleanAndLabel(this, muted, ",ts=s aut")
            append(status)
            append(AppUtils.unscramble(",utgt ao=srSup"))
            append(joinInfo)
            append(AppUtils.unscramble(",uugs Mo=erItp"))
            BooleanAppender.appendBooleanAndClose(this, pinned, ')')
        }

    object GroupMemberInfoParser {
        fun fromResponse(response: SeatSlot): GroupMemberInfo? {
            // A slot without config yields null, but a missing member only falls back to the
            // member role, unmuted and normal status.
            val groupConfig = response.config ?: return null
            // All identity and display fields come from the room config: roomId and ownerId as
            // strings, then title, notice, capacity, mode and open.
            return GroupMemberInfo(
                groupId = groupConfig.roomId.toString(),
                userId = groupConfig.ownerId.toString(),
                nickName = groupConfig.title,
                avatarUrl = groupConfig.notice,
                level = groupConfig.capacity,
                role = response.member?.role ?: GroupRole.GROUP_ROLE_MEMBER,
                muted = response.member?.muted ?: false,
                status = response.member?.status ?: GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL,
                joinInfo = groupConfig.mode,
                pinned = groupConfig.open,
            )
        }
    }
}
