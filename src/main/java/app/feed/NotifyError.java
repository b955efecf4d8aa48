package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import rYo.Ge_2;

/**
 * Main-dispatcher step that runs after RequestUserList catches a throwable. The throwable itself
 * is not passed on.
 */
public final class NotifyError extends rHG.kO implements rQa.pw_2 {

    public final rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> callback;

    public NotifyError(rQa.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, rCY.qI> function2,
            rEv.aZ_2<? super NotifyError> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.callback = (rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI>) (rQa.pw_2) function2;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new NotifyError(this.callback, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyError) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> function2 = this.callback;
        // Uses the same arguments as NotifyFailure, but here the return value does not depend on
        // whether callback is set.
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
        }
        return rCY.qI.y;
    }
}
