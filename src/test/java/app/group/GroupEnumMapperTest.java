package app.group;

import static org.junit.Assert.assertEquals;

import app.group3.GroupRole;
import app.group3.MemberStatus;

import org.junit.Test;

public class GroupEnumMapperTest {
    @Test
    public void unknownCodesFallBackToMemberAndNormal() {
        assertEquals(GroupRole.GROUP_ROLE_OWNER, GroupEnumMapper.toGroupRole(1));
        assertEquals(GroupRole.GROUP_ROLE_MEMBER, GroupEnumMapper.toGroupRole(7));
        assertEquals(GroupRole.GROUP_ROLE_MEMBER, GroupEnumMapper.toGroupRole(-1));
        assertEquals(MemberStatus.GROUP_MEMBER_STATUS_PENDING, GroupEnumMapper.toMemberStatus(0));
        assertEquals(MemberStatus.GROUP_MEMBER_STATUS_KICKED, GroupEnumMapper.toMemberStatus(3));
        assertEquals(MemberStatus.GROUP_MEMBER_STATUS_NORMAL, GroupEnumMapper.toMemberStatus(4));
    }
}
