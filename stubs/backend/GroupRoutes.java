/*
 * Part of the backend stand-in (BackendServer): the group chats' calls over the RPC gateway (RpcRoutes), from the group
 * client (app.group3.GroupService through app.account.ChatRpcRepository). A group is the IM team of the same id that the
 * IM stand-in holds (ImServer, where the app's server makes a group's team): its member list (the settings screen's) is
 * the team's members, its creator the owner, each with the user's record from the Store; a caller who is not in the group
 * is refused.
 */
package backend;

import app.currency2.UserGender;
import app.currency2.UserInfo3;
import app.group3.GroupMember;
import app.group3.GroupMemberList;
import app.group3.GroupRole;
import app.group3.GroupTargetMembers;
import app.group3.MemberStatus;
import app.util3.AppUtils;
import com.google.gson.JsonObject;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.team.TeamImpl;
import java.util.ArrayList;
import java.util.List;
import okio.ByteString;

final class GroupRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        // the group's members (all of them, or those of the target list that are in it)
        RpcRoutes.gateway(server).method(AppUtils.unscramble("CrGomhuGea.pseboMprureGtt"), GroupTargetMembers.ADAPTER, GroupMemberList.ADAPTER,
                (call, request) -> {
                    TeamImpl team = ImServer.team(String.valueOf(request.getGroupId()));
                    if (team == null || !team.members.contains(call.uid)) {
                        throw new BackendServer.ApiError(ImServer.CODE_NOT_MEMBER, "not a member of the group");
                    }
                    List<GroupMember> members = new ArrayList<>();
                    for (String uid : team.members) {
                        if (!request.getTargetMembers().isEmpty() && !request.getTargetMembers().contains(Long.valueOf(uid))) continue;
                        GroupRole role = uid.equals(team.getCreator()) ? GroupRole.GROUP_ROLE_OWNER : GroupRole.GROUP_ROLE_MEMBER;
                        members.add(new GroupMember(Long.parseLong(uid), role, false, userInfo(store, uid),
                                MemberStatus.GROUP_MEMBER_STATUS_NORMAL, ByteString.EMPTY));
                    }
                    return new GroupMemberList(members, ByteString.EMPTY);
                });
    }

    /** A user's card in the group's list, from the Store's record (null for a user the Store doesn't know). */
    static UserInfo3 userInfo(Store store, String uid) {
        JsonObject user = store.user(uid);
        if (user == null) return null;
        String gender = text(user, "gender");
        return new UserInfo3(Long.parseLong(uid), text(user, "nickName"),
                gender.equals("female") ? UserGender.GENDER_FEMALE : gender.equals("male") ? UserGender.GENDER_MALE : UserGender.GENDER_NONE,
                text(user, "avatarUrl"), text(user, "intro"), 0L, null, "", 0L, text(user, "isVip").equals("yes"), null,
                ByteString.EMPTY);
    }

    static String text(JsonObject user, String field) {
        return user.has(field) && !user.get(field).isJsonNull() ? user.get(field).getAsString() : "";
    }
}
