/*
 * Delivers the error signal for RequestUserList. When that task catches an exception, it runs this
 * block on the main dispatcher, and the block calls the room callback with false and a null
 * RefreshInfo. create copies the captured callback into a new instance, and invoke runs create
 * followed by invokeSuspend, which never suspends.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyError extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * May be null; in that case invokeSuspend does nothing but still returns Unit.
     */
    public final kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> callback;

    public NotifyError(kotlin.jvm.functions.Function2<? super Boolean, ? super RefreshInfo<UserInfo>, kotlin.Unit> function2,
            kotlin.coroutines.Continuation<? super NotifyError> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = (kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function2) function2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NotifyError(this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyError) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> function2 = this.callback;
        if (function2 != null) {
            // No data comes with the false flag, and NotifyFailure passes the same two arguments,
            // so the receiver gets identical calls for an exception and for an unsuccessful API
            // result.
            function2.invoke(Boolean.FALSE, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
