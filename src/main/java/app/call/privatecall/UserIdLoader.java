/*
 * Suspendable block that fetches UserInfo for the private call's peer id through
 * UserInfoRepository.fetchUserInfo and returns whatever that call yields. UserCheckCoroutine
 * receives that value as the result of its withContext.
 */
package app.call.privatecall;

import app.callstate.CallState;
import app.data.UserInfoRepository;
import app.util3.AppUtils;

public final class UserIdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 before the fetch; 1 after it, where the resumed result is returned unchanged once its
     * failure check passes.
     */
    public int state;
    public final PrivateCallFragment owner;
    public UserIdLoader(PrivateCallFragment privateCallFragment, kotlin.coroutines.Continuation<? super UserIdLoader> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = privateCallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserIdLoader(this.owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserIdLoader) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if(state != 0) {
            if(state != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
        kotlin.ResultKt.throwOnFailure(result);
        UserInfoRepository repository = UserInfoRepository.instance;
        CallState callState = this.owner.getContent();
        // state is set before the call so that a suspension followed by a resume returns the
        // fetched value from the state-1 branch instead of fetching again.
        this.state = 1;
        // With no call state or no peer id, the empty id is fetched, as UserInfoFetchTask does.
        Object loaded = UserInfoRepository.fetchUserInfo(callState == null || callState.peerId == null ? AppUtils.unscramble("") : callState.peerId, AppUtils.unscramble(""), false, this);
        // When fetchUserInfo finishes without suspending, its value is returned straight away.
        return loaded == coroutine_SUSPENDED ? coroutine_SUSPENDED : loaded;
    }
}
