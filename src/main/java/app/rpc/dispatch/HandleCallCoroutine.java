package app.rpc.dispatch;

import app.bridge6.BridgeCommand;
import app.ipc.MapListener;

import app.util3.AppUtils;

import java.util.Map;

import rCY.ResultKt;
import rCY.Unit;

import rEv.Continuation;

import rFr.CoroutineSingletons;

import rHG.SuspendLambda;

import rQa.Function2;

import rYo.CoroutineScope;

/**
 * Coroutine body launched by loadMap. It runs the handler once and delivers the resulting map to
 * the listener, whether the handler returned at once or after suspending.
 */
public final class HandleCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MapListener callbackTarget;
        public final BridgeCommand handler;
        public final Map<?, ?> params;
        public MapListener callback;
        public int label;

        public HandleCallCoroutine(MapListener callbackTarget, BridgeCommand handler, Map<?, ?> params, Continuation<? super HandleCallCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.callbackTarget = callbackTarget;
            this.handler = handler;
            this.params = params;
        }

        @Override
        public Continuation<Unit> create(Object outer, Continuation<?> completion) {
            // Each launch gets a fresh instance that copies the captured handler, params and
            // listener, so the state in label is never shared between runs.
            HandleCallCoroutine tail = new HandleCallCoroutine(this.callbackTarget, this.handler, this.params, (Continuation<? super HandleCallCoroutine>) completion);
            return (Continuation<Unit>) (Continuation) tail;
        }

        @Override
        public Object invoke(Object arg, Object arg2) {
            return ((HandleCallCoroutine) (Object) create((CoroutineScope) arg, (Continuation<Object>) arg2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object rawResult) {
            try {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(rawResult);
                        callback = callbackTarget;
                        // Set before the suspending call, so a resume enters case 1 with the
                        // handler's map in rawResult.
                        this.label = 1;
                        rawResult = handler.handle(params, this);
                        if (rawResult == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(rawResult);
                        break;
                    default:
                        // Reached only if the body is resumed again after it has already
                        // completed.
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // A result that is not a Map fails this cast and is rethrown.
                this.callback.notifyMap((Map) rawResult);
                return Unit.INSTANCE;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
