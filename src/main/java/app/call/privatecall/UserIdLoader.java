package app.call.privatecall;

import app.callstate.CallState;
import app.data.UserInfoRepository;
import app.util3.AppUtils;

/**
 * Suspendable block that loads user info for the current call's peer id.
 */
public final class UserIdLoader extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final PrivateCallFragment owner;
    public UserIdLoader(PrivateCallFragment privateCallFragment, rEv.aZ_2<? super UserIdLoader> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = privateCallFragment;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserIdLoader(this.owner, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserIdLoader) create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = rFr.aB.COROUTINE_SUSPENDED;
        int state = this.state;
        // On resume in state 1 the loaded value is returned unchanged.
        if(state != 0) {
            if(state != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(result);
            return result;
        }
        rCY.jp.y(result);
        UserInfoRepository repository = UserInfoRepository.instance;
        CallState callState = this.owner.callState;
        // Set before the load so a resume after suspension goes to the state 1 branch.
        this.state = 1;
        // With no call state the peer id passed is null; how that is handled is up to the
        // repository.
        Object loaded = UserInfoRepository.loadUserInfo(repository, callState == null ? null : callState.peerId, this);
        return loaded == coroutine_SUSPENDED ? coroutine_SUSPENDED : loaded;
    }
}
