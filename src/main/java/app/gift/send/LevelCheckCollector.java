/*
 * Collects the wearItem flow started by LevelCheckJob. On any emitted value, whatever its content,
 * it emits CallState.Connected.Idle to the owner's mutableEvents and then reports a save through
 * LevelCheckJob.reportSave with userLevel, gId and its own outcome string. onDone is resumable:
 * its progress lives in a LevelCheckContinuation, so the report still runs after the emit suspends
 * and later resumes.
 */
package app.gift.send;

import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LevelCheckCollector<T> implements FlowCollector {
   public final WearingViewModel owner;
   public final String gId;
   public final int userLevel;

   public LevelCheckCollector(WearingViewModel owner, String gId, int userLevel) {
      this.owner = owner;
      this.gId = gId;
      this.userLevel = userLevel;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      // The emitted value is ignored; only the fact that an emission happened triggers the event
      // and the report.
      return this.onDone(completion);
   }

   /**
    * Entered both for a fresh emission and from LevelCheckContinuation.invokeSuspend on
    * resumption; signState chooses the step.
    */
   public final Object onDone(kotlin.coroutines.Continuation completion) {
      LevelCheckContinuation continuation;
      resume: {
         if (completion instanceof LevelCheckContinuation) {
            continuation = (LevelCheckContinuation) completion;
            int label = continuation.signState;
            // The high bit marks a resumed call; clear it and reuse the continuation
            if ((label & 0x80000000) != 0) {
               // Subtracting Integer.MIN_VALUE clears the set sign bit, e.g. 0x80000001 becomes 1,
               // so the switch lands on case 1.
               continuation.signState = label - Integer.MIN_VALUE;
               break resume;
            }
         }

         // A fresh call, or a continuation of another type, gets a new LevelCheckContinuation
         // around the caller's completion, starting at signState 0.
         continuation = new LevelCheckContinuation((LevelCheckCollector<Object>) this, completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      LevelCheckCollector collector;
      switch (continuation.signState) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            MutableSharedFlow<CallState> events = this.owner.mutableEvents;
            CallState.Connected.Idle event = CallState.Connected.Idle.INSTANCE;
            // Saved so that case 1 can read gId and userLevel after a resumption.
            continuation.collector = this;
            continuation.signState = 1;
            // If emit suspends, the marker is returned; LevelCheckContinuation later re-enters
            // onDone at case 1.
            if (events.emit(event, continuation) == suspended) {
               return suspended;
            }

            collector = this;
            break;
         case 1:
            collector = continuation.collector;
            kotlin.ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      String gId = collector.gId;
      String outcome = StringDecoder2.unscramble("ssesccu");
      // Reached on both the direct and the resumed path, once the Idle event has been emitted.
      LevelCheckJob.reportSave(collector.userLevel, gId, outcome);
      return kotlin.Unit.INSTANCE;
   }
}
