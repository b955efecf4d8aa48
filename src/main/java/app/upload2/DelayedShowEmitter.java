package app.upload2;

import app.util3.StringDecoder2;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Coroutine that waits five seconds and then emits
 * {@link UploadResult.UploadError}, unless its scope is no longer active
 * or the controller is already paused.
 */
public final class DelayedShowEmitter extends rHG.kO implements rQa.pw_2 {
    /**
     * Scope received in create(). It is kept across the wait so it can be checked after resuming,
     * and it is cleared before emitting.
     */
    private Object savedScope;

    public int label;

    public final MediaPickerController controller;

    public DelayedShowEmitter(MediaPickerController controller, rEv.aZ_2<? super DelayedShowEmitter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.controller = controller;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        DelayedShowEmitter emitter = new DelayedShowEmitter(this.controller, (rEv.aZ_2) continuation);
        emitter.savedScope = value;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) emitter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DelayedShowEmitter) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rYo.Ge_2 coroutineScope;
        switch (this.label) {
            case 0:
                rCY.jp.y(value);
                coroutineScope = (rYo.Ge_2) this.savedScope;
                int durationCompanion = rUj.aB.fl;
                // Five seconds, converted into the value passed to the wait below.
                long delay = Ng.fg.HI(5, rUj.fg.SECONDS);
                this.savedScope = coroutineScope;
                this.label = 1;
                if (kotlinx.coroutines.DelayKt.bD(delay, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                coroutineScope = (rYo.Ge_2) this.savedScope;
                rCY.jp.y(value);
                break;
            case 2:
                rCY.jp.y(value);
                return rCY.qI.y;
            default:
                throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Both conditions are read after the wait, not before. If paused is set during the five
        // seconds, the error is suppressed. onProgress cancels the previous job before starting a
        // new one.
        if (rYo.BB_2.ct(coroutineScope) && !controller.paused) {
            MutableSharedFlow<UploadResult> events = controller.events;
            UploadResult.UploadError uploadError = UploadResult.UploadError.INSTANCE;
            this.savedScope = null;
            this.label = 2;
            if (events.emit(uploadError, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return rCY.qI.y;
    }
}
