package app.gift.send;

import com.normetra.app.live.lib_commons.model.UserProperties;

import androidx.lifecycle.ViewModelKt;
import app.data.UserSession;
import app.events4.EventReporter;
import app.live.api2.LiveApi;
import app.support.CommonHelpers;
import app.text.StringBuilders;
import app.util3.Logger;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Checks the user's level against requiredLevel. It then either reports a rejection, or asks the
 * server and restarts rank fetching.
 */
public final class LevelCheckJob extends rHG.kO implements rQa.pw_2 {
   public int stepIndex;
   public int userLevel;
   public final String gId;
   public final Integer requiredLevel;
   public final WearingViewModel owner;

   public LevelCheckJob(String gId, Integer requiredLevel, WearingViewModel owner, rEv.aZ_2<? super LevelCheckJob> completion) {
      super(2, (rEv.aZ_2) completion);
      this.gId = gId;
      this.requiredLevel = requiredLevel;
      this.owner = owner;
   }

   /**
    * Shared by the job, the collector and the error handler, so every outcome is reported with the
    * same event shape.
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
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new LevelCheckJob(this.gId, this.requiredLevel, this.owner, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LevelCheckJob) (Object) this.create(scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int level;
      switch (this.stepIndex) {
         case 0: {
            rCY.jp.y(result);
            String tag = StringDecoder2.unscramble("RaoidmrelkVouogedcBnMow");
            StringBuilder builder = new StringBuilder();
            StringBuilders.appendAll("scutreoa dBgnk", builder, this.gId, ", ");
            Logger.INSTANCE.d(tag, builder.append(this.requiredLevel).toString());
            UserProperties properties = UserSession.getUserProperties();
            // With no user properties, nothing is emitted, reported or restarted.
            if (properties == null) {
               return rCY.qI.y;
            }

            level = properties.getLevelV2();
            // requiredLevel must be non-null, because it is unboxed here.
            if (level < this.requiredLevel.intValue()) {
               MutableSharedFlow<CallState> events = this.owner.mutableEvents;
               CallState.Connected.Ringing.Rejected event = CallState.Connected.Ringing.Rejected.INSTANCE;
               // Saved because locals are lost across the suspension. Case 1 reads it back for the
               // report.
               this.userLevel = level;
               this.stepIndex = 1;
               if (events.emit(event, this) == suspended) {
                  return suspended;
               }

               reportSave(level, this.gId, StringDecoder2.unscramble("ifnvueeilfeisnc_lt"));
               return rCY.qI.y;
            }

            kotlin.Lazy configLazy = LiveApi.configLazy;
            String key = StringDecoder2.unscramble("rbrocnadg_mkuoo");
            String targetId = this.owner.getTargetId();
            Flow flow = FlowKt.catch_(
               LiveApi.getService().checkLevel(key, this.gId, targetId),
               new LevelCheckErrorHandler(this.owner, this.gId, level, null)
            );
            LevelCheckCollector collector = new LevelCheckCollector<>(this.owner, this.gId, level);
            // This is set before collecting, so the resume skips straight to the restart below.
            this.stepIndex = 2;
            if (flow.collect(collector, this) == suspended) {
               return suspended;
            }
            break;
         }
         case 1:
            // The rejected path ends here and never restarts the rank fetch.
            level = this.userLevel;
            rCY.jp.y(result);
            reportSave(level, this.gId, StringDecoder2.unscramble("ifnvueeilfeisnc_lt"));
            return rCY.qI.y;
         case 2:
            rCY.jp.y(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      // Reached after the server check finishes, whether the collector or the error handler ran.
      rRZ.kO<Object>[] delegatedProperties = WearingViewModel.delegatedProperties;
      // Restart the rank observation, cancelling the previous one
      rYo.anb job = this.owner.observeJob;
      if (job != null) {
         job.cancel(null);
      }

      // The new job is stored at once, so the next check can cancel it.
      this.owner.observeJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner),
         kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
         kotlinx.coroutines.CoroutineStart.DEFAULT,
         new FetchRanks(this.owner, null));
      return rCY.qI.y;
   }
}
