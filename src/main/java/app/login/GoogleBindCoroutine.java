/*
 * Binds a Google account through LoginApi.bindGoogle as a two-state coroutine body, built the same
 * way as the other login coroutines. On success with a non-empty access token, it posts an
 * AccessTokenEvent keyed by openId on the EventBus. A failed reply shows the server message as a
 * toast and reports a bind failure through GoogleAuth on the top activity. An exception is logged
 * and reported through GoogleAuth with a different failure code.
 */
package app.login;

import android.app.Activity;

import com.normetra.app.live.lib_commons.model.BindGoogleAccountResult;

import app.api.ApiResult;
import app.auth2.GoogleAuth;
import app.call.state.AccessTokenEvent;
import app.events5.EventBus;
import app.live.api.LoginApi;
import app.network3.RemoteServiceFactory;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the Google bind request and posts the returned access token.
 */
public final class GoogleBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final String openId;
   public final String unionId;
   public final String nickname;
   public final String picUrl;

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GoogleBindCoroutine(this.openId, this.unionId, this.nickname, this.picUrl, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      return ((GoogleBindCoroutine) (Object) this.create((CoroutineScope) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Exception failure = null;

      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);

            try {
               LoginApi api = RemoteServiceFactory.getService(LoginApi.class, true, true);
               String openId = this.openId;
               String unionId = this.unionId;
               String nickname = this.nickname;
               String picUrl = this.picUrl;

               // Set before the call, so a suspended call resumes into case 1 instead of binding
               // twice.
               this.label = 1;
               // result is reused to hold the reply, so the handling code reads the same variable
               // whether the reply was immediate or arrived on resumption.
               result = api.bindGoogle(openId, unionId, nickname, picUrl, this);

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
            ApiResult apiResult = (ApiResult) result;

            if (apiResult.isSuccess()) {
               String accessToken = ((BindGoogleAccountResult) apiResult.getData()).getAccessToken();
               // A null or empty token posts no event. The bind is still treated as done, and no
               // failure is reported.
               if (accessToken != null && accessToken.length() != 0) {
                  String latestToken = ((BindGoogleAccountResult) apiResult.getData()).getAccessToken();
                  // The token is read again from the reply data, and a null value is replaced
                  // before the event is built.
                  EventBus.post(new AccessTokenEvent(this.openId, latestToken == null ? AppUtils.unscramble("") : latestToken));
               }
               return Unit.INSTANCE;
            }

            ToastUtils.showShort(apiResult.getMsg());
            // With no activity on the stack, a failed reply is shown only as the toast.
            Activity activity = ActivityStack.INSTANCE.findTopActivity();
            if (activity != null) {
               new GoogleAuth(activity).onFailure(AppUtils.unscramble("beir_drrno"));
            }
            return Unit.INSTANCE;
         } catch (Exception e) {
            failure = e;
         }
      }

      // The exception path; failure is non-null here. A null message is logged as the text "null"
      // by String.valueOf.
      Logger2.Logger.e(AppUtils.unscramble("AnIcectulpoNmt"), String.valueOf(failure.getMessage()));
      Activity activity = ActivityStack.INSTANCE.findTopActivity();
      if (activity != null) {
         new GoogleAuth(activity).onFailure(AppUtils.unscramble("betneip_nodcix"));
      }
      return Unit.INSTANCE;
   }

   public GoogleBindCoroutine(String openId, String unionId, String nickname, String picUrl, Continuation<? super GoogleBindCoroutine> completion) {
      super(2, (Continuation) completion);
      this.openId = openId;
      this.unionId = unionId;
      this.nickname = nickname;
      this.picUrl = picUrl;
   }
}
