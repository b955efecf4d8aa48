/*
 * Coroutine body that sends the current time from a UserProfile, in whole seconds, to the
 * server-time endpoint of ApiService and logs the status of the reply. Labeled blocks stand in for
 * a try/catch around the suspend point. The failed block collects any exception from building the
 * service, making the call, rethrowing a resumed failure or reading the status, and the code after
 * it prints the stack trace and logs an error. Once the call has been attempted, the body returns
 * Unit whether it worked or not.
 */
package app.live.upload;

import app.api.ApiResult;
import app.live.api.ApiService;
import app.bridge4.UserProfile;
import app.network3.RemoteServiceFactory;
import app.util3.Logger2;
import app.util3.StringDecoder2;

public final class ServerTimeSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int label;
   /**
    * The source of the time sent to the server; create passes the same object to every new
    * instance.
    */
   public final UserProfile clock;

   public ServerTimeSync(UserProfile clock, kotlin.coroutines.Continuation<? super ServerTimeSync> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.clock = clock;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ServerTimeSync(this.clock, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ServerTimeSync) (Object) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Exception error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               try {
                  kotlin.ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               kotlin.ResultKt.throwOnFailure(result);
               try {
                  ApiService service = RemoteServiceFactory.getService(ApiService.class, true, true);
                  // Integer division drops the milliseconds, e.g. 1234567 ms becomes 1234 seconds.
                  long seconds = this.clock.getTimeMillis() / 1000;
                  // Label 1 is set before the call so that a resume takes the label-1 branch,
                  // which only rethrows a failed result into the failed block.
                  this.label = 1;
                  result = service.fetchServerTime(seconds, this);
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               ApiResult apiResult = (ApiResult) result;
               Logger2.info(StringDecoder2.unscramble("MidnoVlMweiea"),
                     StringDecoder2.unscramble("uettrt leli stipaulae dsmn") + apiResult.getStatus());
               // break done skips the error logging, so the logging below runs only after one of
               // the catches has set error.
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         Logger2 logger = Logger2.INSTANCE;
         String tag = StringDecoder2.unscramble("MidnoVlMweiea");
         String message = StringDecoder2.unscramble("uette  leri rtipaolar dsmn");
         error.printStackTrace();
         // The message is joined with kotlin.Unit.INSTANCE, not with the exception; the exception
         // details appear only through printStackTrace.
         logger.e(tag, message + kotlin.Unit.INSTANCE);
      }

      return kotlin.Unit.INSTANCE;
   }
}
