/*
 * Runs one coroutine that asks the pay repository for coin products for a uid and retries until a
 * successful, non-empty product list comes back. The `label` field records where to resume: 0 to
 * start, 1 after the fetch suspends, and 2 after the 30-second wait. The `attempts` field keeps
 * the retry count across suspensions, because locals are rebuilt on each call to `invokeSuspend`.
 * Errors from the fetch and unusable responses take the same path: log, wait, then request again.
 * Once the retries run out, a single event is reported and the coroutine ends.
 */
package app.upload2;

import app.api.ApiResult;
import app.events4.EventReporter;
import pay4.PayRequest;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import java.util.Collection;

public final class CoinProductsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String uid;
   public final PayRequest request;
   /**
    * Resume point read by the switch in `invokeSuspend`: 0 to start, 1 after `fetchCoinProducts`,
    * 2 after the delay.
    */
   public int label;
   /**
    * Copy of the local retry counter, written before every suspension so the count survives the
    * resume.
    */
   public int attempts;

   public CoinProductsFetcher(String uid, PayRequest request, Continuation completion) {
      super(2, completion);
      this.uid = uid;
      this.request = request;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh instance with `label` 0 and the same uid and request, so each launch starts
      // counting from zero.
      return (Continuation)(new CoinProductsFetcher(this.uid, this.request, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CoinProductsFetcher)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int attempts;
      Object response = null;
      Throwable error = null;
      // 0: request, 1: check the response, 2: report the error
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
            // A failure from the suspended fetch arrives as a failed result; catching it here
            // sends it to the error step, so it is retried like a thrown exception.
            ResultKt.throwOnFailure($result);
            response = $result;
            step = 1;
         } catch (Exception e) {
            error = e;
            step = 2;
         }
         break;
      case 2:
         attempts = this.attempts;
         // Not guarded by try, so a failure while waiting, such as cancellation, ends the
         // coroutine instead of triggering another request.
         ResultKt.throwOnFailure($result);
         step = 0;
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      while (true) {
         if (step == 0) {
            try {
               String tag = AppUtils.unscramble("xapys-h");
               StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("c uycothc=da rpteep"))
                       .append(this.uid).append(AppUtils.unscramble(" rt=")).append(attempts)
                       .append(AppUtils.unscramble(" yc=eaTpt"));
               PayRequest current = this.request;
               Integer requestType = current != null ? Integer.valueOf(current.requestType) : null;
               Logger2.log(tag, builder.append(requestType).toString());
               PayRequest payRequest = this.request;
               // A null request is replaced by a default `PayRequest` for the call, while the log
               // above still shows a null type.
               if (payRequest == null) {
                  payRequest = new PayRequest();
               }
               // The counter and resume point must be stored before the call, because a suspended
               // call returns straight out of this method.
               this.attempts = attempts;
               this.label = 1;
               response = PayRepository.INSTANCE.fetchCoinProducts(this.uid, payRequest, this);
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
               // Both conditions are required: a successful response with an empty product list is
               // logged and retried like a failure.
               if (result.isSuccess() && !((Collection)((CoinProductsData)result.getData())
                       .getCoinProducts()).isEmpty()) {
                  return Unit.INSTANCE;
               }
               Logger2.log(AppUtils.unscramble("xapys-h"),
                       AppUtils.unscramble("c uateclcd pfhioa=r rt") + attempts + " " + this.uid);
            } catch (Exception e) {
               error = e;
               step = 2;
               continue;
            }
         } else {
            Logger2.INSTANCE.e(AppUtils.unscramble("xapys-h"),
                    AppUtils.unscramble("c urtar  cdo=cyproerepeth") + this.uid + AppUtils.unscramble(" rt=") + attempts + " "
                    + error.getMessage());
            error.printStackTrace();
         }

         // The check runs before the increment, so requests go out with attempts 0 through 11,
         // which is 12 requests and 11 waits; a failure at 11 fails 11 <= 10 and goes to
         // reporting.
         if (attempts <= 10) {
            // wait before the next attempt
            attempts = this.attempts = attempts + 1;
            this.label = 2;
            if (DelayKt.delay(30000L, this) == suspended) {
               return suspended;
            }
            step = 0;
            continue;
         }

         // Reached only after the final failed attempt; the event carries only its name and the
         // trailing mask argument.
         EventReporter.reportLongDefaults(AppUtils.unscramble("paotahrseic_ceevm__y"), null, null, null, null, null, null, null, null,
                 null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                 null, 16777214);
         return Unit.INSTANCE;
      }
   }
}
