package app.chatroom3;

import app.group2.GroupMemberInfo;

import kotlinx.coroutines.flow.Flow;

/**
 * observeFollows returns a Flow, while getFollow and deleteAllFollows take continuations.
 */
public interface FollowStore  extends AuditScene<GroupMemberInfo> {
    Flow<GroupMemberInfo> observeFollows(String uid);
    Object getFollow(String uid, rEv.aZ_2<? super GroupMemberInfo> continuation);
    Object deleteAllFollows(rEv.aZ_2<? super rCY.qI> continuation);
}
