package app.rpc.dispatch;

import rEv.Continuation;
import rHG.ContinuationImpl;

/**
 * Frame for dispatchAsync. invokeSuspend sets the high bit of label so the next call reuses this
 * frame, and it passes nulls because resumed states only read result.
 */
public final class ServeContinuation extends ContinuationImpl {
        public Object result;
        public int label;

        public final CallHandlerStub outer;

        public ServeContinuation(CallHandlerStub outer, Continuation<? super ServeContinuation> continuation) {
            super((Continuation<Object>) continuation);
            this.outer = outer;
        }

        @Override
        public Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return outer.dispatchAsync(null, null, null, null, this);
        }

    }
