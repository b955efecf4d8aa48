/*
 * Coroutine launched by CallHandlerStub.loadMap. It runs a BridgeCommand's handle with the given
 * params and delivers the returned map to a listener through notifyMap. At label 0 it copies the
 * listener into callback and calls handle, which may suspend. At label 1 it takes the result
 * handle resumed with. Exceptions, checked ones included, are rethrown unchanged through
 * sneakyThrow.
 */
package app.rpc.dispatch;

import app.bridge6.BridgeCommand;
import app.ipc.MapListener;

import app.util3.AppUtils;

import java.util.Map;

public final class HandleCallCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final MapListener callbackTarget;
        public final BridgeCommand handler;
        public final Map<?, ?> params;
        /**
         * Assigned in state 0 before handle is called, and read after a suspension to deliver the
         * map.
         */
        public MapListener callback;
        public int label;

        public HandleCallCoroutine(MapListener callbackTarget, BridgeCommand handler, Map<?, ?> params, kotlin.coroutines.Continuation<? super HandleCallCoroutine> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.callbackTarget = callbackTarget;
            this.handler = handler;
            this.params = params;
        }

        @Override
        public kotlin.coroutines.Continuation<kotlin.Unit> create(Object outer, kotlin.coroutines.Continuation<?> completion) {
            // Each run gets a new instance with the same listener, handler and params, bound to
            // the completion it receives.
            HandleCallCoroutine tail = new HandleCallCoroutine(this.callbackTarget, this.handler, this.params, (kotlin.coroutines.Continuation<? super HandleCallCoroutine>) completion);
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) tail;
        }

        @Override
        public Object invoke(Object arg, Object arg2) {
            return ((HandleCallCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation<Object>) arg2))
                    .invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object rawResult) {
            try {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        kotlin.ResultKt.throwOnFailure(rawResult);
                        // The copy is made before the label changes, so the field is already set
                        // whichever path reaches notifyMap.
                        callback = callbackTarget;
                        this.label = 1;
                        rawResult = handler.handle(params, this);
                        if (rawResult == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        // A failure from the suspended handle is rethrown here, so the listener is
                        // not notified.
                        kotlin.ResultKt.throwOnFailure(rawResult);
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // Both the direct-return path and the resumed path arrive here with handle's
                // result, which is cast to a Map.
                this.callback.notifyMap((Map) rawResult);
                return kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
