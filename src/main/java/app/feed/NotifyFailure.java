/*
 * Reports an unsuccessful API result for RequestUserList. That task runs this block on the main
 * dispatcher when the response's isSuccess is false, and the block calls the room callback with
 * false and no data. create builds a copy holding the same callback, and invoke runs that copy
 * through invokeSuspend, which never suspends.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyFailure extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Nullable; invokeSuspend checks it before calling.
     */
    public final kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> callback;

    public NotifyFailure(kotlin.jvm.functions.Function2<? super Boolean, ? super RefreshInfo<UserInfo>, kotlin.Unit> function2,
            kotlin.coroutines.Continuation<? super NotifyFailure> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.callback = (kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function2) function2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NotifyFailure(this.callback, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyFailure) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.Unit unit = null;
        kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
            unit = kotlin.Unit.INSTANCE;
        }
        // Returns Unit after a call and null when there was no callback. RequestUserList stores
        // this as its outcome but only tests it for Result.Failure, so either value ends that task
        // normally without an error report.
        return unit;
    }
}
