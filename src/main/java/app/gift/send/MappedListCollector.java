/*
 * Collector wrapper that takes each GiftRankResponse from upstream and passes only its getList()
 * result to the wrapped collector; it is the downstream side of MappedListFlow. A local
 * EmitContinuation keeps emit's progress when the downstream emit suspends, so a resumption
 * re-enters emit at its second step.
 */
package app.gift.send;

import java.util.List;

import app.live.model4.GiftLevelInfo;
import app.live.model4.GiftRankResponse;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedListCollector implements FlowCollector {
   /**
    * The downstream collector that receives the lists.
    */
   public final FlowCollector field;

   public MappedListCollector(FlowCollector field) {
      this.field = field;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      // Per-call continuation; label is the step index and, with the sign bit set, the resumption
      // mark.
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
            // value is passed as null on resumption; step 1 never reads it.
            return MappedListCollector.this.emit(null, this);
         }
      }

      EmitContinuation continuation;
      resume: {
         if (completion instanceof EmitContinuation) {
            continuation = (EmitContinuation) (Object) completion;
            int label = continuation.label;
            // The high bit marks a resumed call; clear it and reuse the continuation
            if ((label & 0x80000000) != 0) {
               // Subtracting Integer.MIN_VALUE clears the set sign bit, e.g. 0x80000001 becomes 1,
               // selecting case 1.
               continuation.label = label - Integer.MIN_VALUE;
               break resume;
            }
         }

         // A fresh call, or a continuation of another type, gets a new EmitContinuation starting
         // at label 0.
         continuation = new EmitContinuation(completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (continuation.label) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            // A value that is not a GiftRankResponse throws ClassCastException; the list is
            // forwarded as getList() returns it.
            List<GiftLevelInfo> list = ((GiftRankResponse) value).getList();
            continuation.label = 1;
            // A suspended downstream emit returns the marker; EmitContinuation resumes this method
            // at case 1.
            if (this.field.emit(list, continuation) == suspended) {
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
