package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import rYo.Ge_2;

/**
 * Main-dispatcher step of RequestUserList that hands callback TRUE and the fetched result.
 */
public final class NotifySuccess extends rHG.kO implements rQa.pw_2 {
    public final rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> callback;
    public final RefreshInfo<UserInfo> refreshInfo;

    public NotifySuccess(rQa.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, rCY.qI> function2,
            RefreshInfo<UserInfo> refreshInfo, rEv.aZ_2<? super NotifySuccess> continuation2) {
        super(2, (rEv.aZ_2) continuation2);
        this.callback = (rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI>) (rQa.pw_2) function2;
        this.refreshInfo = refreshInfo;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation2) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new NotifySuccess(this.callback, this.refreshInfo, (rEv.aZ_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifySuccess) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> function2 = this.callback;
        // With no callback this returns null rather than the value returned on the call path.
        // RequestUserList only compares the return against the suspended marker.
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, this.refreshInfo);
            return rCY.qI.y;
        }
        return null;
    }
}
