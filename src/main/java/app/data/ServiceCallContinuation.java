package app.data;

/**
 * Continuation for UserInfoCache.getUserSuspend.
 */
public final class ServiceCallContinuation extends rHG.fg {
    public int label;
    public Object result;
    public final UserInfoCache service;

    public ServiceCallContinuation(UserInfoCache service, rEv.aZ_2<? super ServiceCallContinuation> $completion) {
        super((rEv.aZ_2) $completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit marks this as a resume. Unless the call suspends again, its value is wrapped
        // before being returned.
        label |= 0x80000000;
        Object value = UserInfoCache.getUserSuspend(service, null, this);
        if (value == rFr.aB.COROUTINE_SUSPENDED) {
            return value;
        }
        return new rCY.kg_2<>(value);
    }
}
