package app.group;

import static org.junit.Assert.assertEquals;

import app.live.seat.GroupRole;
import app.live.seat.GroupMemberStatus;

import org.junit.Test;

public class GroupEnumMapperTest {
    @Test
    public void unknownCodesFallBackToMemberAndNormal() {
        assertEquals(GroupRole.GROUP_ROLE_OWNER, GroupEnumMapper.toGroupRole(1));
        assertEquals(GroupRole.GROUP_ROLE_MEMBER, GroupEnumMapper.toGroupRole(7));
        assertEquals(GroupRole.GROUP_ROLE_MEMBER, GroupEnumMapper.toGroupRole(-1));
        assertEquals(GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING, GroupEnumMapper.toMemberStatus(0));
        assertEquals(GroupMemberStatus.GROUP_MEMBER_STATUS_KICKED, GroupEnumMapper.toMemberStatus(3));
        assertEquals(GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL, GroupEnumMapper.toMemberStatus(4));
    }
}
