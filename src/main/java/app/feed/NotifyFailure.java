package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import rYo.Ge_2;

/**
 * Main-dispatcher step of RequestUserList for an unsuccessful response. callback receives FALSE
 * and no data.
 */
public final class NotifyFailure extends rHG.kO implements rQa.pw_2 {
    public final rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> callback;

    public NotifyFailure(rQa.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, rCY.qI> function2,
            rEv.aZ_2<? super NotifyFailure> continuation2) {
        super(2, (rEv.aZ_2) continuation2);
        this.callback = (rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI>) (rQa.pw_2) function2;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation2) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new NotifyFailure(this.callback, (rEv.aZ_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyFailure) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        rCY.qI unit = null;
        rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> function2 = this.callback;
        // Returns null when there is no callback, and RequestUserList keeps this return as its
        // outcome.
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
            unit = rCY.qI.y;
        }
        return unit;
    }
}
