/*
 * Sends the user's token and id to ApiService.refreshToken as a two-state coroutine body. Label 0
 * issues the call and suspends if needed; label 1 takes the reply on resumption. The dispatcher's
 * enabled flag is cleared after a successful reply or any exception. A reply that is not a success
 * leaves the flag as it was.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.api.ApiResult;
import app.live.api.ApiService;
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

/**
 * Sends the user's token to the server and clears the dispatcher's flag when done.
 */
public final class TokenRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final LoginEventDispatcher host;
   public final UserInfo info;
   public final String userId;

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new TokenRefreshCoroutine(this.info, this.userId, this.host, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      return ((TokenRefreshCoroutine) (Object) this.create((CoroutineScope) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Read into a local so that both the success path and the failure path clear the flag on the
      // same dispatcher.
      LoginEventDispatcher host = this.host;
      Exception failure = null;

      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);

            try {
               ApiService api = RemoteServiceFactory.getService(ApiService.class, true, true);
               String token = this.info.getToken();
               // A null token from UserInfo is replaced before the call, so the request never
               // carries null for it.
               String tokenValue = token == null ? AppUtils.unscramble("") : token;
               String userId = this.userId;
               // Set before the suspending call, so resumption enters case 1 and does not send the
               // refresh again.
               this.label = 1;

               result = api.refreshToken(tokenValue, userId, this);

               if (result == suspended) {
                   return suspended;
               }
           } catch (Exception e) {
               failure = e;
           }
           break;
         case 1:
            try {
               ResultKt.throwOnFailure(result);
            } catch (Exception e) {
               failure = e;
            }
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      if (failure == null) {
         try {
            // Only a successful reply clears the flag here. An unsuccessful one returns without
            // changing it.
            if (((ApiResult) result).isSuccess()) {
               host.setEnabled(false);
            }
            return Unit.INSTANCE;
         } catch (Exception e) {
            failure = e;
         }
      }

      // Errors are logged and swallowed. The coroutine completes normally after clearing the flag,
      // so the exception does not reach any handler.
      Logger2.Logger.e(AppUtils.unscramble("AnIcectulpoNmt"), String.valueOf(failure.getMessage()));
      host.setEnabled(false);
      return Unit.INSTANCE;
   }

   public TokenRefreshCoroutine(UserInfo info, String userId, LoginEventDispatcher host, Continuation<? super TokenRefreshCoroutine> completion) {
      super(2, (Continuation) completion);
      this.info = info;
      this.userId = userId;
      this.host = host;
   }
}
