/*
 * Fetches a detail record from the remote data source once and applies it to the low-pay activity
 * config. On success the record's column and elapsed values are copied into the `LowPayAct` held
 * by the current user config. The record is posted on the event bus only when its row is positive
 * and its column is 1, and a success event is flushed. A failure caused by a `NetException` is
 * logged and reported with its message and code. The coroutine has two states: before the fetch,
 * and resumed after it.
 */
package app.upload2;

import app.analytics2.EventBuilder;
import app.events5.EventBus;
import geometry.Coordinate;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.remote.ProfileLocator;
import app.live.remote.RemoteDataSource;
import app.log.Reporter;
import app.support.LogLines;
import app.util3.AppConfig;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.DatingActivities;
import com.normetra.app.live.lib_commons.model.LowPayAct;
import com.normetra.app.live.lib_commons.model.UserConfigData;
import com.normetra.lib.wire.publish.NetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LowPayActivitySync extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the fetch, 1 when resumed with its result; any other value throws.
    */
   public int label;

   public LowPayActivitySync(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new LowPayActivitySync(2, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LowPayActivitySync)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         RemoteDataSource source = ProfileLocator.INSTANCE.getRemote();
         this.label = 1;
         // If the fetch suspends, this method returns and is called again with `label` 1, where a
         // failed result is rethrown.
         $result = source.fetchDetail(this);
         if ($result == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure($result);
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      Result2 it = (Result2)$result;
      if (it instanceof Success) {
         EventBuilder fy;
         Coordinate info = (Coordinate)((Success)it).value;
         Logger2.log(AppUtils.unscramble("xapys-h"), AppUtils.unscramble("ueh ewetgSsdwesrrru:Lghchn CfiacteF pricaPereroooaLCss") + info);
         // A `Success` carrying a null value only produces the log line above.
         if (info != null) {
            UserConfigData config = AppConfig.getUserConfig();
            DatingActivities activities;
            LowPayAct lowPay;
            // A new `LowPayAct` is used whenever the config, its activities or the existing act is
            // missing.
            if (config == null || (activities = config.getActivities()) == null
                    || (lowPay = activities.getLpfrAct()) == null) {
               lowPay = new LowPayAct();
            }

            int col = info.column;
            lowPay.setActActive(col);
            long sec = info.elapsed;
            lowPay.setEffectiveSec(sec);
            // `updateSec` runs after the effective seconds are set, so it sees the new value.
            lowPay.updateSec();
            // The config is read again; when it has no activities the updated act is not attached
            // anywhere, and only the logs and event below reflect it.
            UserConfigData currentConfig = AppConfig.getUserConfig();
            DatingActivities currentActivities = currentConfig == null ? null : currentConfig.getActivities();
            if (currentActivities != null) {
               currentActivities.setLpfrAct(lowPay);
            }

            int row = info.row;
            // For example, row 3 with column 1 posts the record; row 0, or column 2, does not.
            if (row > 0 && col == 1) {
               EventBus.post(info);
            }

            Logger2.log(AppUtils.unscramble("xlCgin-oCitnfseh"), AppUtils.unscramble("ueAndfiac=rp pLtotf") + info);
            fy = new EventBuilder(AppUtils.unscramble("lh_eusae_sruccsoreq_cswetg"));
            // The nested `putInt` calls add the row first, then the column, and the outer
            // `putParam` adds the elapsed seconds as a string.
            fy.putParam(LogLines.putInt(col, fy, LogLines.putInt(row, fy, AppUtils.unscramble("rrcpate_eahytce_g"), "accia_tetv"),
                    "lafie_fefe_ctrv_pctcse"), String.valueOf(sec));
            Reporter.Defaults.flush(fy, false, 3);
         }
      }

      // A result that is neither `Success` nor `Failure` falls through to return with no effect.
      if (it instanceof Failure) {
         Throwable cause = ((Failure)it).cause;
         // Failures whose cause is not a `NetException` produce no log and no event.
         if (cause instanceof NetException) {
            NetException e = (NetException)cause;
            Logger2.log(AppUtils.unscramble("xapys-h"), AppUtils.unscramble("ueh ewetgrpogrPiardCeore:wfihrahsorr Lc seLtrCarFe") + e);
            EventBuilder failEvent = new EventBuilder(AppUtils.unscramble("lh_i_ea_ete_wcosoorigqcilnrftadun"));
            failEvent.putParam(AppUtils.unscramble("mgs"), e.getMessage());
            failEvent.putParam(AppUtils.unscramble("code"), String.valueOf(e.getCode()));
            Reporter.Defaults.flush(failEvent, false, 3);
         }
      }

      return Unit.INSTANCE;
   }
}
