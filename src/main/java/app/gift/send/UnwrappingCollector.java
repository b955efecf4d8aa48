package app.gift.send;

import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards to the wrapped collector only the second half of each upstream pair.
 */
public final class UnwrappingCollector implements FlowCollector {
   public final FlowCollector field;

   public UnwrappingCollector(FlowCollector field) {
      this.field = field;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
         public int label;
         public Object result;

         public EmitContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            label |= 0x80000000;
            // A resume re-enters emit with a null value, and only case 0 reads the value.
            return UnwrappingCollector.this.emit(null, this);
         }
      }

      EmitContinuation continuation;
      resume: {
         if (completion instanceof EmitContinuation) {
            continuation = (EmitContinuation) (Object) completion;
            int label = continuation.label;
            // The high bit marks a resumed call; clear it and reuse the continuation
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resume;
            }
         }

         // First calls, and completions from elsewhere, start at label 0.
         continuation = new EmitContinuation(completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (continuation.label) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            // Upstream values must be Pairs of a room info and its feature set (LiveRoomGate's
            // roomConfig), or the cast fails; the feature set goes on.
            Object first = ((kotlin.Pair) value).getSecond();
            continuation.label = 1;
            if (this.field.emit(first, continuation) == suspended) {
               return suspended;
            }
            break;
         case 1:
            kotlin.ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      return kotlin.Unit.INSTANCE;
   }
}
