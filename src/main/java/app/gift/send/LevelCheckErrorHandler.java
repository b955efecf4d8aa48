/*
 * Error branch that LevelCheckJob attaches to the wearItem flow through FlowCatch.catch_. It emits
 * CallState.Connected.Ringing.Accepted to the owner's mutableEvents, then reports a save for gId
 * and userLevel with its own outcome string through LevelCheckJob.reportSave. The handler is its
 * own continuation, so stepIndex carries it across a suspended emit.
 */
package app.gift.send;

import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LevelCheckErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public int stepIndex;
   public final WearingViewModel owner;
   public final String gId;
   public final int userLevel;

   public LevelCheckErrorHandler(WearingViewModel owner, String gId, int userLevel, kotlin.coroutines.Continuation<? super LevelCheckErrorHandler> completion) {
      super(3, (kotlin.coroutines.Continuation) completion);
      this.owner = owner;
      this.gId = gId;
      this.userLevel = userLevel;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      int level = this.userLevel;
      // The collector and error arguments are ignored; each call builds a new handler with the
      // same owner, gId and level, so stepIndex starts at 0.
      return new LevelCheckErrorHandler(this.owner, this.gId, level, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.stepIndex) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            MutableSharedFlow<CallState> events = this.owner.mutableEvents;
            CallState.Connected.Ringing.Accepted event = CallState.Connected.Ringing.Accepted.INSTANCE;
            // Set before emitting so that a resumption lands on case 1 and goes straight to the
            // report.
            this.stepIndex = 1;
            // A suspended emit returns the marker; the report then runs only after resumption.
            if (events.emit(event, this) == suspended) {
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

      // Reached on both the direct and the resumed path, so each handler run sends one report.
      LevelCheckJob.reportSave(this.userLevel, this.gId, StringDecoder2.unscramble("oterh"));
      return kotlin.Unit.INSTANCE;
   }
}
