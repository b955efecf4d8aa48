package app.live.upload;

import app.api.ApiResult;
import app.live.api.ApiService;
import app.bridge4.UserProfile;
import app.network3.RemoteServiceFactory;
import app.util3.Logger2;
import app.util3.StringDecoder2;

/**
 * Coroutine body that sends the current time in seconds to fetchServerTime and logs the returned
 * status.
 */
public final class ServerTimeSync extends rHG.kO implements rQa.pw_2 {
   public int label;
   public final UserProfile clock;

   public ServerTimeSync(UserProfile clock, rEv.aZ_2<? super ServerTimeSync> completion) {
      super(2, (rEv.aZ_2) completion);
      this.clock = clock;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ServerTimeSync(this.clock, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ServerTimeSync) (Object) this.create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Exception error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               // Label 1 resumes with the response. An exception raised on resume takes the same
               // failure path as the call itself.
               try {
                  rCY.jp.y(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               rCY.jp.y(result);
               try {
                  ApiService service = RemoteServiceFactory.getService(ApiService.class, true, true);
                  // Integer division truncates to whole seconds, so 12345678 ms becomes 12345.
                  long seconds = this.clock.getTimeMillis() / 1000;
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
               // A response that is not an ApiResult throws ClassCastException here and is logged
               // like a failed request.
               ApiResult apiResult = (ApiResult) result;
               Logger2.info(StringDecoder2.unscramble("MidnoVlMweiea"),
                     StringDecoder2.unscramble("uettrt leli stipaulae dsmn") + apiResult.getStatus());
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Caught exceptions are printed and logged, not rethrown. Only the invalid-label
         // exception leaves this method.
         Logger2 logger = Logger2.INSTANCE;
         String tag = StringDecoder2.unscramble("MidnoVlMweiea");
         String message = StringDecoder2.unscramble("uette  leri rtipaolar dsmn");
         error.printStackTrace();
         logger.e(tag, message + rCY.qI.y);
      }

      return rCY.qI.y;
   }
}
