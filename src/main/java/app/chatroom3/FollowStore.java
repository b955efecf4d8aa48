/*
 * Extends EntityDao for GroupMemberInfo with two uid-keyed reads, one returning a Flow and one
 * suspending through a continuation, plus a suspending delete-all that completes with Unit.
 */
package app.chatroom3;

import app.group2.GroupMemberInfo;

import kotlinx.coroutines.flow.Flow;

public interface FollowStore  extends EntityDao<GroupMemberInfo> {
    Flow<GroupMemberInfo> observeFollows(String uid);
    Object getFollow(String uid, kotlin.coroutines.Continuation<? super GroupMemberInfo> continuation);
    Object deleteAllFollows(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
