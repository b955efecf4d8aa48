package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The follow table's DAO, as DatingDataBase.getFollowDao hands it (FollowDao2 implements it).
 * Every method takes the continuation last and returns Object.
 */
public interface FollowDao {
    Object insertFollows(Object[] assets, Continuation<? super Unit> continuation);

    Object deleteFollow(Object asset, Continuation<? super Unit> continuation);

    Object updateFollows(Object[] assets, Continuation<? super Unit> continuation);

    Object clearFollows(Continuation<? super Unit> continuation);

    Object loadFollowList(Continuation<? super List<? extends FollowInfo>> continuation);

    Object loadFollowers(Continuation<? super List<? extends FollowInfo>> continuation);

    Object loadFollowing(Continuation<? super List<? extends FollowInfo>> continuation);
}
