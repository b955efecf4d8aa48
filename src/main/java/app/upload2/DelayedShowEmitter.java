package app.upload2;

import app.util3.StringDecoder2;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Coroutine that waits five seconds and then emits
 * {@link UploadResult.UploadError}, unless its scope is no longer active
 * or the controller is already paused.
 */
public final class DelayedShowEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Scope received in create(). It is kept across the wait so it can be checked after resuming,
     * and it is cleared before emitting.
     */
    private Object savedScope;

    public int label;

    public final MediaPickerController controller;

    public DelayedShowEmitter(MediaPickerController controller, kotlin.coroutines.Continuation<? super DelayedShowEmitter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        DelayedShowEmitter emitter = new DelayedShowEmitter(this.controller, (kotlin.coroutines.Continuation) continuation);
        emitter.savedScope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) emitter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DelayedShowEmitter) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.CoroutineScope coroutineScope;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(value);
                coroutineScope = (kotlinx.coroutines.CoroutineScope) this.savedScope;
                kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
                // Five seconds, converted into the value passed to the wait below.
                long delay = java.util.concurrent.TimeUnit.SECONDS.toMillis(5);
                this.savedScope = coroutineScope;
                this.label = 1;
                if (kotlinx.coroutines.DelayKt.delay(delay, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                coroutineScope = (kotlinx.coroutines.CoroutineScope) this.savedScope;
                kotlin.ResultKt.throwOnFailure(value);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(value);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Both conditions are read after the wait, not before. If paused is set during the five
        // seconds, the error is suppressed. onProgress cancels the previous job before starting a
        // new one.
        if (kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope) && !controller.paused) {
            MutableSharedFlow<UploadResult> events = controller.events;
            UploadResult.UploadError uploadError = UploadResult.UploadError.INSTANCE;
            this.savedScope = null;
            this.label = 2;
            if (events.emit(uploadError, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
