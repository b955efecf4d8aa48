/*
 * Frame for CallHandlerStub.invokeHandler; it keeps the callback, the resumed result and the state
 * label across a suspension. invokeSuspend stores the result and sets the sign bit so that
 * invokeHandler reuses this frame. It then re-enters with null arguments, which the label-1 path
 * never reads.
 */
package app.rpc.dispatch;

import app.ipc.MapListener;

public final class DispatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

        public MapListener callback;
        public Object result;
        public int label;

        public final CallHandlerStub outer;

        public DispatchContinuation(CallHandlerStub outer, kotlin.coroutines.Continuation<? super DispatchContinuation> continuation) {
            super((kotlin.coroutines.Continuation<Object>) continuation);
            this.outer = outer;
        }

        @Override
        public Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            CallHandlerStub __ = CallHandlerStub.INSTANCE;
            return outer.invokeHandler(null, null, null, this);
        }
    }
