/*
 * Fetches config data from the assets API and caches it under a fixed key, retrying with 30-second
 * waits when a request fails or returns an unsuccessful result. The `label` field marks the resume
 * point: 0 to start, 1 after the fetch, 2 after caching, and 3 after a wait. The `attempts` field
 * carries the retry count across suspensions. Once the limit is passed, one event is reported and
 * the coroutine ends.
 */
package app.upload2;

import app.events4.EventReporter;
import app.api.ApiResult;
import app.live.api.AssetsApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class PeriodicPollJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   /**
    * Saved retry counter, written before each suspension and read back in the switch.
    */
   public int attempts;

   public PeriodicPollJob(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new PeriodicPollJob(2, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PeriodicPollJob)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int attempts;
      Object response = null;
      Throwable error = null;
      // 0: request, 1: handle the response, 2: handle the error
      int step;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         attempts = 0;
         step = 0;
         break;
      case 1:
         attempts = this.attempts;
         try {
            ResultKt.throwOnFailure($result);
            response = $result;
            step = 1;
         } catch (Exception e) {
            error = e;
            step = 2;
         }
         break;
      // Resumed after `cacheData`: success ends the coroutine, while a caching failure goes to the
      // error step and retries the whole fetch.
      case 2:
         attempts = this.attempts;
         try {
            ResultKt.throwOnFailure($result);
            return Unit.INSTANCE;
         } catch (Exception e) {
            error = e;
            step = 2;
         }
         break;
      case 3:
         attempts = this.attempts;
         // Failures during the wait are not caught, so cancellation stops the loop.
         ResultKt.throwOnFailure($result);
         step = 0;
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      while (true) {
         if (step == 0) {
            try {
               Logger2.log(AppUtils.unscramble("xapys-h"), AppUtils.unscramble("c caidv= ehprca") + attempts);
               // A new API instance is created on every attempt.
               AssetsApi api = RemoteServiceFactory.create(AssetsApi.class, true, true);
               this.attempts = attempts;
               this.label = 1;
               response = AssetsApi.Defaults.fetchConfig(api, this);
               if (response == suspended) {
                  return suspended;
               }
               step = 1;
               continue;
            } catch (Exception e) {
               error = e;
               step = 2;
               continue;
            }
         }

         if (step == 1) {
            try {
               ApiResult result = (ApiResult)response;
               if (result.isSuccess()) {
                  String key = AppUtils.unscramble("tvaec_d_prpiy");
                  Object data = result.getData();
                  this.attempts = attempts;
                  this.label = 2;
                  // Whether or not caching suspends, a successful fetch ends the loop; the
                  // suspended case finishes in case 2.
                  if (PayRepository.INSTANCE.cacheData(key, false, data, this) == suspended) {
                     return suspended;
                  }
                  return Unit.INSTANCE;
               }
               Logger2.log(AppUtils.unscramble("xapys-h"), AppUtils.unscramble("c cfrh a=i aa ptdverlci") + attempts);
            } catch (Exception e) {
               error = e;
               step = 2;
               continue;
            }
         } else {
            Logger2.INSTANCE.e(AppUtils.unscramble("xapys-h"),
                    AppUtils.unscramble("c ce cp rerrvradhoa r=it") + attempts + " " + error.getMessage());
            error.printStackTrace();
         }

         // Requests go out with attempts 0 through 11; after the twelfth fails, 11 > 10 holds and
         // the event is reported with no further wait.
         if (attempts > 10) {
            EventReporter.reportLongDefaults(AppUtils.unscramble("paotahrseic_ceevm__y"), null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, 16777214);
            return Unit.INSTANCE;
         }

         // wait before the next attempt
         attempts = this.attempts = attempts + 1;
         this.label = 3;
         if (DelayKt.delay(30000L, this) == suspended) {
            return suspended;
         }
         step = 0;
      }
   }
}
