/*
 * Maps group data from the app.group3 model into the app.live.seat types. toGroupList walks each
 * GroupUserInfo of a BizGroupInfoList. It builds a RoomSettings from the group info and a
 * SeatMember from the user info through toMember, then wraps the SeatSlots in a MicSeatList in
 * input order. Enum values are translated through the lookup tables in WhenMappings, which are
 * filled once when that class loads. A source constant without an entry reads as 0 and makes the
 * conversion throw NoWhenBranchMatchedException.
 */
package app.account;

import app.currency2.UserInfo3;
import app.group3.BizGroupInfoList;
import app.group3.GroupInfo;
import app.group3.GroupMember;
import app.group3.GroupStatus;
import app.group3.GroupUserInfo;
import app.group3.MemberStatus;
import app.live.seat.GroupMemberStatus;
import app.live.seat.GroupRole;
import app.live.seat.MicSeatList;
import app.live.seat.RoomMode;
import app.live.seat.RoomSettings;
import app.live.seat.SeatMember;
import app.live.seat.SeatSlot;
import app.user.UserInfoConverter;

import com.normetra.app.live.data.model.user.UserInfo;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class GroupConverter {

    /**
     * Arrays indexed by a source enum's ordinal, each giving a branch number from 1 up. Ordinals
     * that are not listed stay 0.
     */
    public static final class WhenMappings {

        public static final int[] $EnumSwitchMapping$0;

        public static final int[] $EnumSwitchMapping$1;

        public static final int[] $EnumSwitchMapping$2;

        static {
            // Each array is sized by values().length, so every ordinal has a slot and lookups stay
            // in bounds even for constants that are not listed.
            int[] roleMapping = new int[app.group3.GroupRole.values().length];
            $EnumSwitchMapping$0 = roleMapping;
            roleMapping[app.group3.GroupRole.GROUP_ROLE_MEMBER.ordinal()] = 1;
            roleMapping[app.group3.GroupRole.GROUP_ROLE_OWNER.ordinal()] = 2;
            roleMapping[app.group3.GroupRole.GROUP_ROLE_ADMIN.ordinal()] = 3;
            int[] statusMapping = new int[MemberStatus.values().length];
            $EnumSwitchMapping$1 = statusMapping;
            statusMapping[MemberStatus.GROUP_MEMBER_STATUS_PENDING.ordinal()] = 1;
            statusMapping[MemberStatus.GROUP_MEMBER_STATUS_NORMAL.ordinal()] = 2;
            statusMapping[MemberStatus.GROUP_MEMBER_STATUS_QUIT.ordinal()] = 3;
            statusMapping[MemberStatus.GROUP_MEMBER_STATUS_KICKED.ordinal()] = 4;
            int[] groupStatusMapping = new int[GroupStatus.values().length];
            $EnumSwitchMapping$2 = groupStatusMapping;
            groupStatusMapping[GroupStatus.GROUP_STATUS_NORMAL.ordinal()] = 1;
            groupStatusMapping[GroupStatus.GROUP_STATUS_DISMISS.ordinal()] = 2;
        }
    }

    public static final SeatMember toMember(GroupMember groupMember) {
        GroupRole groupRole;
        long uid = groupMember.getUid();
        // Example: GROUP_ROLE_OWNER is stored as 2, which selects the owner branch. The app.group3
        // role is swapped for the same-named app.live.seat role.
        int roleCase = WhenMappings.$EnumSwitchMapping$0[groupMember.getRole().ordinal()];
        if (roleCase == 1) {
            groupRole = GroupRole.GROUP_ROLE_MEMBER;
        } else if (roleCase == 2) {
            groupRole = GroupRole.GROUP_ROLE_OWNER;
        } else if (roleCase == 3) {
            groupRole = GroupRole.GROUP_ROLE_ADMIN;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        boolean isMute = groupMember.isMute();
        UserInfo3 userInfo = groupMember.getUserInfo();
        // A missing user info stays null in the SeatMember instead of failing. Otherwise
        // UserInfoConverter converts it.
        UserInfo convertedUserInfo = userInfo != null ? UserInfoConverter.toUserInfo(userInfo) : null;
        GroupMemberStatus memberStatus;
        // Status uses the same pattern: PENDING is 1, NORMAL 2, QUIT 3 and KICKED 4, and each
        // keeps its name in the target enum.
        int statusCase = WhenMappings.$EnumSwitchMapping$1[groupMember.getStatus().ordinal()];
        if (statusCase == 1) {
            memberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING;
        } else if (statusCase == 2) {
            memberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL;
        } else if (statusCase == 3) {
            memberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_QUIT;
        } else if (statusCase == 4) {
            memberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_KICKED;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new SeatMember(uid, groupRole, isMute, convertedUserInfo, memberStatus);
    }

    public static final MicSeatList toGroupList(BizGroupInfoList bizGroupInfoList) {
        RoomMode roomMode;
        Iterable<GroupUserInfo> infos = bizGroupInfoList.getInfos();
        // The list is presized to the collection's size, or to 10 when infos is not a Collection.
        ArrayList<SeatSlot> slots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infos, 10));
        for (GroupUserInfo groupUserInfo : infos) {
            GroupInfo groupInfo = groupUserInfo.getGroup_info();
            // A slot without group info gets null settings, and one without user info gets a null
            // member, so each input entry still yields exactly one slot.
            RoomSettings roomSettings = null;
            if (groupInfo != null) {
                long groupId = groupInfo.getGroupId();
                long ownerUid = groupInfo.getOwnerUid();
                String name = groupInfo.getName();
                String icon = groupInfo.getIcon();
                int memberCount = groupInfo.getMemberCount();
                boolean isMute = groupInfo.isMute();
                // NORMAL maps to RoomMode.NORMAL and DISMISS to RoomMode.DISMISS. Any other status
                // throws and aborts the whole list.
                int statusCase = WhenMappings.$EnumSwitchMapping$2[groupInfo.getStatus().ordinal()];
                if (statusCase == 1) {
                    roomMode = RoomMode.NORMAL;
                } else if (statusCase == 2) {
                    roomMode = RoomMode.DISMISS;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                roomSettings = new RoomSettings(groupId, ownerUid, name, icon, memberCount, isMute, roomMode);
            }
            GroupMember groupMember = groupUserInfo.getUser_info();
            slots.add(new SeatSlot(roomSettings, groupMember != null ? toMember(groupMember) : null));
        }
        return new MicSeatList(slots);
    }
}
