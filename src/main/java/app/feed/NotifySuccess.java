/*
 * Hands a successful RequestUserList response to the room callback on the main dispatcher:
 * invokeSuspend calls the callback with true and the captured RefreshInfo. RequestUserList runs
 * this block through withContext before calling enrichUserInfo on the response's users, so the
 * callback receives the RefreshInfo ahead of that enrichment pass. create copies the callback and
 * the response into a new instance, and invoke chains create with invokeSuspend.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

public final class NotifySuccess extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> callback;
    /**
     * Never null when RequestUserList builds this block, because it creates it only after checking
     * getData for null.
     */
    public final RefreshInfo<UserInfo> refreshInfo;

    public NotifySuccess(kotlin.jvm.functions.Function2<? super Boolean, ? super RefreshInfo<UserInfo>, kotlin.Unit> function2,
            RefreshInfo<UserInfo> refreshInfo, kotlin.coroutines.Continuation<? super NotifySuccess> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.callback = (kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function2) function2;
        this.refreshInfo = refreshInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NotifySuccess(this.callback, this.refreshInfo, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifySuccess) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, this.refreshInfo);
            return kotlin.Unit.INSTANCE;
        }
        // A null callback skips delivery and yields null instead of Unit. RequestUserList ignores
        // this value and moves on to enrichment in either case.
        return null;
    }
}
