/*
 * Frame for CallHandlerStub.dispatchAsync; it keeps the resumed result and the state label.
 * invokeSuspend stores the result and sets the sign bit so that dispatchAsync reuses this frame.
 * It then re-enters with null arguments, which only the label 1 and label 2 branches see, and
 * those branches do not read them.
 */
package app.rpc.dispatch;

public final class ServeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object result;
        public int label;

        public final CallHandlerStub outer;

        public ServeContinuation(CallHandlerStub outer, kotlin.coroutines.Continuation<? super ServeContinuation> continuation) {
            super((kotlin.coroutines.Continuation<Object>) continuation);
            this.outer = outer;
        }

        @Override
        public Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return outer.dispatchAsync(null, null, null, null, this);
        }

    }
