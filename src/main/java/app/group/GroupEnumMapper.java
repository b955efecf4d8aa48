/*
 * Maps integer codes for group roles and member statuses to their enum values, with one switch per
 * type. Unknown codes fall through to a null that the return line replaces with a default, so
 * callers get a value for any int.
 */
package app.group;

import app.live.seat.GroupRole;

import app.live.seat.GroupMemberStatus;

public final class GroupEnumMapper {

    /**
     * 将 int 角色码映射为 GroupRole 枚举。
     * 如果遇到未定义的值，返回 GroupRole.GROUP_ROLE_MEMBER。
     * 保证返回值不为 null。
     */
    public static GroupRole toGroupRole(int value) {
        GroupRole role;
        // Role codes are 0 member, 1 owner and 2 admin; an input of 5 or -1 also gives member.
        switch (value) {
            case 0:
                role = GroupRole.GROUP_ROLE_MEMBER;
                break;
            case 1:
                role = GroupRole.GROUP_ROLE_OWNER;
                break;
            case 2:
                role = GroupRole.GROUP_ROLE_ADMIN;
                break;
            default:
                // Null marks an unmatched code so that the return line applies the fallback.
                role = null;
                break;
        }
        return role != null ? role : GroupRole.GROUP_ROLE_MEMBER;
    }

    /**
     * 将 int 状态码映射为 GroupMemberStatus 枚举。
     * 如果遇到未定义的值，返回 GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL。
     * 保证返回值不为 null。
     */
    public static GroupMemberStatus toMemberStatus(int value) {
        GroupMemberStatus status;
        // Status codes start at 0 for pending, so the fallback normal matches code 1, not 0: an
        // input of 7 gives normal, while 0 gives pending.
        switch (value) {
            case 0:
                status = GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING;
                break;
            case 1:
                status = GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL;
                break;
            case 2:
                status = GroupMemberStatus.GROUP_MEMBER_STATUS_QUIT;
                break;
            case 3:
                status = GroupMemberStatus.GROUP_MEMBER_STATUS_KICKED;
                break;
            default:
                status = null;
                break;
        }
        return status != null ? status : GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL;
    }
}
