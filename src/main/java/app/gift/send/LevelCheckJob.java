/*
 * Coroutine that checks the session user's level against requiredLevel before wearing item gId on
 * the owner's target. With no user properties it stops; below the required level it emits
 * CallState.Connected.Ringing.Rejected and reports the save with its own outcome; otherwise it
 * collects the wearItem flow with LevelCheckCollector and LevelCheckErrorHandler, then relaunches
 * FetchRanks in the view model scope. stepIndex 1 resumes after the Rejected emit, 2 after the
 * wearItem collection. reportSave is the reporting helper that the collector and error handler
 * share.
 */
package app.gift.send;

import com.normetra.app.live.lib_commons.model.UserInfo;

import androidx.lifecycle.ViewModelKt;
import app.data.UserSession;
import app.events4.EventReporter;
import app.live.api2.LiveApi;
import app.support.CommonHelpers;
import app.text.StringBuilders;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowCatch;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LevelCheckJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int stepIndex;
   /**
    * Carries the level across a suspended Rejected emit so case 1 can report it.
    */
   public int userLevel;
   public final String gId;
   /**
    * Unboxed in step 0 once user properties exist, so a null value throws NullPointerException
    * there.
    */
   public final Integer requiredLevel;
   public final WearingViewModel owner;

   public LevelCheckJob(String gId, Integer requiredLevel, WearingViewModel owner, kotlin.coroutines.Continuation<? super LevelCheckJob> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.gId = gId;
      this.requiredLevel = requiredLevel;
      this.owner = owner;
   }

   /**
    * Sends a broadcast event carrying a role chosen by CommonHelpers.isInterviewee(), the gId, the
    * level as decimal text and the outcome; e.g. level 12 goes out as "12".
    */
   public static final void reportSave(int level, String gId, String outcome) {
      EventReporter.reportBroadcast(
         StringDecoder2.unscramble("save"),
         StringDecoder2.unscramble(CommonHelpers.isInterviewee() ? "arnhoc" : "user"),
         gId,
         String.valueOf(level),
         outcome
      );
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // A fresh instance copies gId, requiredLevel and owner; stepIndex and userLevel start at 0.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LevelCheckJob(this.gId, this.requiredLevel, this.owner, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LevelCheckJob) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int level;
      switch (this.stepIndex) {
         case 0: {
            kotlin.ResultKt.throwOnFailure(result);
            String tag = StringDecoder2.unscramble("RaoidmrelkVouogedcBnMow");
            StringBuilder builder = new StringBuilder();
            StringBuilders.appendAll("scutreoa dBgnk", builder, this.gId, ", ");
            Logger2.INSTANCE.d(tag, builder.append(this.requiredLevel).toString());
            UserInfo properties = UserSession.getUserProperties();
            // Without user properties the job ends without emitting, wearing or reporting.
            if (properties == null) {
               return kotlin.Unit.INSTANCE;
            }

            level = properties.getLevelV2();
            // The comparison is strict: with requiredLevel 5, level 5 goes on to wearItem and
            // level 4 is rejected.
            if (level < this.requiredLevel.intValue()) {
               MutableSharedFlow<CallState> events = this.owner.mutableEvents;
               CallState.Connected.Ringing.Rejected event = CallState.Connected.Ringing.Rejected.INSTANCE;
               // Stored before the emit because a resumption restarts at case 1, where the local
               // level is gone.
               this.userLevel = level;
               this.stepIndex = 1;
               if (events.emit(event, this) == suspended) {
                  return suspended;
               }

               // Runs when the emit did not suspend; case 1 makes the same report after a
               // resumption, so it happens once either way.
               reportSave(level, this.gId, StringDecoder2.unscramble("ifnvueeilfeisnc_lt"));
               return kotlin.Unit.INSTANCE;
            }

            kotlin.Lazy configLazy = LiveApi.configLazy;
            String key = StringDecoder2.unscramble("rbrocnadg_mkuoo");
            String targetId = this.owner.getTargetId();
            Flow flow = FlowCatch.catch_(
               LiveApi.INSTANCE.getService().wearItem(key, this.gId, targetId),
               new LevelCheckErrorHandler(this.owner, this.gId, level, null)
            );
            LevelCheckCollector collector = new LevelCheckCollector<>(this.owner, this.gId, level);
            // Set before collecting so that a suspended collection resumes at case 2 and still
            // reaches the relaunch below.
            this.stepIndex = 2;
            if (flow.collect(collector, this) == suspended) {
               return suspended;
            }
            break;
         }
         case 1:
            level = this.userLevel;
            kotlin.ResultKt.throwOnFailure(result);
            reportSave(level, this.gId, StringDecoder2.unscramble("ifnvueeilfeisnc_lt"));
            // The rejected path returns here, so FetchRanks is not relaunched.
            return kotlin.Unit.INSTANCE;
         case 2:
            kotlin.ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      kotlin.reflect.KProperty<Object>[] delegatedProperties = WearingViewModel.delegatedProperties;
      // Restart the rank observation, cancelling the previous one
      kotlinx.coroutines.Job job = this.owner.observeJob;
      if (job != null) {
         // Cancels the earlier job so that at most one FetchRanks launched here keeps writing the
         // owner's state.
         job.cancel(null);
      }

      // The new job is stored so the next run can cancel it; this is reached only after the
      // wearItem collection completes without throwing.
      this.owner.observeJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner),
         kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
         kotlinx.coroutines.CoroutineStart.DEFAULT,
         new FetchRanks(this.owner, null));
      return kotlin.Unit.INSTANCE;
   }
}
