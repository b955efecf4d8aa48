/*
 * Carries the resume state of UserInfoCache.getUserSuspend. On resumption it marks label's top bit
 * and calls that method again with a null id, passing COROUTINE_SUSPENDED back unchanged and
 * boxing any other value.
 */
package app.data;

public final class ServiceCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UserInfoCache service;

    public ServiceCallContinuation(UserInfoCache service, kotlin.coroutines.Continuation<? super ServiceCallContinuation> $completion) {
        super((kotlin.coroutines.Continuation) $completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= 0x80000000;
        Object value = UserInfoCache.getUserSuspend(service, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return app.util3.ResultBox.box(value);
    }
}
