/*
 * Publishes a fetched RefreshInfo to the view model. It stamps the refreshing flag onto the info,
 * sets the info as listResult's value, then hands it to the optional callback. The body runs to
 * completion without suspending.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, in which case the call is skipped.
     */
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;
    public final RefreshInfo<UserInfo> info;
    public final LiveUserViewModel presenter;
    public final boolean refreshing;

    public RefreshUpdateContinuation(LiveUserViewModel presenter, RefreshInfo info, Continuation continuation, Function1 function1, boolean z) {
        super(2, continuation);
        this.info = info;
        this.refreshing = z;
        this.presenter = presenter;
        this.callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; a fresh copy with the same captured values is returned,
        // so invoke always starts clean.
        return (Continuation<Unit>) (Continuation) new RefreshUpdateContinuation(presenter, info, continuation, callback, refreshing);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshUpdateContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.refreshing;
        RefreshInfo<UserInfo> info = this.info;
        // The flag is set before publishing so that observers and the callback both see it.
        info.setRefreshing(z);
        LiveUserViewModel presenter = this.presenter;
        presenter.listResult.setValue(info);
        Function1<RefreshInfo<UserInfo>, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(info);
        }
        info.getHasMore();
        return Unit.INSTANCE;
    }
}
