/*
 * Runs a fast-login request as a resumable coroutine body and turns the reply into login events,
 * analytics, toasts and the stored user. invokeSuspend is a two-state machine keyed on label.
 * State 0 records an analytics event with the token and calls LoginApi.fastLogin. If that call
 * suspends, it returns COROUTINE_SUSPENDED, and state 1 later receives the reply. Both paths meet
 * in one handler. A successful reply updates UserStore and notifies LoginEventDispatcher. A failed
 * reply, or any exception, reports a failed login, shows a toast and sends a warning.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.FastLoginUserData;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.analytics.Analytics;
import app.analytics4.AnalyticsReporter;
import app.api.ApiResult;
import app.event.EventParams;
import app.bridge4.UserProfile;
import app.chat.compose.ChatUtils;
import app.data.UserSession;
import app.diagnostics.ServerConfig;
import app.events4.EventReporter;
import app.live.api.LoginApi;
import app.network3.RemoteServiceFactory;
import app.user.UserStore;
import app.util3.AppResources;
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
 * Sends the fast login request for a token and reports the result.
 */
public final class FastLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 on first entry, 1 once the request has been issued; any other value makes
    * invokeSuspend throw.
    */
   public int label;
   public final LoginEventDispatcher host;
   public final String token;

   /**
    * Builds a fresh instance with the same token and host, so each invoke starts again at label 0
    * rather than reusing this one's state.
    */
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FastLoginCoroutine(this.token, this.host, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      return ((FastLoginCoroutine) (Object) this.create((CoroutineScope) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object response = null;
      Exception failure = null;

      switch (this.label) {
         case 0:
            // Rethrows if the coroutine was started with a failed Result, before any request is
            // made.
            ResultKt.throwOnFailure(result);

            try {
               String token = this.token;
               EventParams event = Analytics.event(AppUtils.unscramble("fl_etnsoq_uisagetr"));
               String key = AppUtils.unscramble("scnee");
               // A null token is swapped for the unscrambled default, so the event parameter never
               // receives null from this field.
               String value = token == null ? AppUtils.unscramble("") : token;
               EventParams eventImpl = event;
               eventImpl.put(key, value);
               eventImpl.build();
               Logger2.log(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("fodsna L=dtiig") + ChatUtils.getJointService(UserProfile.class).getUserId());
               LoginApi api = RemoteServiceFactory.getService(LoginApi.class, true, true);
               String loginToken = this.token;
               String serverUrl = ServerConfig.getServerUrl();

               // Must be set before calling fastLogin. If the call suspends, the resumed
               // invokeSuspend needs label 1 to take the reply instead of sending the request
               // again.
               this.label = 1;
               response = api.fastLogin(loginToken, serverUrl, this);
               // A non-suspended return means the reply came back at once. It is already in
               // response and goes straight to the handling below.
               if (response == suspended) {
                  return suspended;
               }
            } catch (Exception e) {
               // Errors from building the event or calling the API are captured, not thrown, so
               // they end up in the shared failure path at the bottom.
               failure = e;
            }
            break;
         case 1:
            try {
               // On resumption, result holds either the reply or a wrapped failure. throwOnFailure
               // turns a failure into an exception, which lands in failure.
               ResultKt.throwOnFailure(result);
               response = result;
            } catch (Exception e) {
               failure = e;
            }
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      if (failure == null) {
         try {
            ApiResult apiResult = (ApiResult) response;
            if (apiResult.isSuccess()) {
               FastLoginUserData data = (FastLoginUserData) apiResult.getData();
               // isNew is false when the reply has no data. It is computed once here and reused in
               // the user-info event.
               boolean isNew = data != null && data.getIsNew();

               UserInfo userInfo = ((FastLoginUserData) apiResult.getData()).getUserInfo();
               AnalyticsReporter.reportUserAction(userInfo, this.token, apiResult.getStatus());
               // A successful reply without a user counts as a failed login with status -1. The
               // method returns before UserStore or the preference flag is touched.
               if (userInfo == null) {
                  LoginEventDispatcher.notifyLoginEvent(4, false, -1, AppUtils.unscramble(""), null, this.token);
                  AnalyticsReporter.reportWarning(-1, AppUtils.unscramble("unells ur"), this.token);
                  return Unit.INSTANCE;
               }

               LoginEventDispatcher.reportUserInfo(this.host, userInfo, AppUtils.unscramble("fast"));

               // The preference flag is set true when no gender edit is needed. It is set false
               // only when an edit is needed, base info is unfinished and the session is not an
               // anchor role. In every other case it is left unchanged.
               if (!((FastLoginUserData) apiResult.getData()).isNeedEditGender()) {
                  UserSession.setPreferenceFlag(true);
               } else if (!userInfo.isBaseInfoFinish()) {
                  if (!UserSession.isAnchorRole()) {
                     UserSession.setPreferenceFlag(false);
                  }
               }

               UserStore store = UserStore.SingletonHolder.instance;

               store.setUserInfo(userInfo);
               if (((FastLoginUserData) apiResult.getData()).getIsNew()) {
                  AnalyticsReporter.reportType(AppUtils.unscramble("guste"));
               }

               Logger2.log(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("otn-ai>Lcs gFnou S"));
               // Sends the user read back from the store just after setUserInfo, together with the
               // isNew value from the reply data.
               LoginEventDispatcher.notifyUserInfoEvent(4, true, isNew, store.userInfo, this.token);
               String identityType = userInfo.getIdentityType();
               if (identityType != null) {
                  // hashCode picks a case and equals confirms the text. A null type, an unmatched
                  // type, or a hash match with different text sends no click report. Three of the
                  // types send the same category; the fourth chooses between two categories based
                  // on getIsNew.
                  switch (identityType.hashCode()) {
                     case -1240244679:
                        if (!identityType.equals(AppUtils.unscramble("geoglo"))) {
                           break;
                        }
                        EventReporter.reportTypeAndCategory(AppUtils.unscramble("clcki"), AppUtils.unscramble("octcdnulao_"));
                        break;
                     case 98708952:
                        if (!identityType.equals(AppUtils.unscramble("guste"))) {
                           break;
                        }
                        if (((FastLoginUserData) apiResult.getData()).getIsNew()) {
                           EventReporter.reportTypeAndCategory(AppUtils.unscramble("clcki"), AppUtils.unscramble("nuwtsege_"));
                           break;
                        }
                        EventReporter.reportTypeAndCategory(AppUtils.unscramble("clcki"), AppUtils.unscramble("oudtslge_"));
                        break;
                     case 106642798:
                        if (!identityType.equals(AppUtils.unscramble("phneo"))) {
                           break;
                        }
                        EventReporter.reportTypeAndCategory(AppUtils.unscramble("clcki"), AppUtils.unscramble("octcdnulao_"));
                        break;
                     case 497130182:
                        if (!identityType.equals(AppUtils.unscramble("foecbkao"))) {
                           break;
                        }
                        EventReporter.reportTypeAndCategory(AppUtils.unscramble("clcki"), AppUtils.unscramble("octcdnulao_"));
                        break;
                     default:
                        break;
                  }
               }
               return Unit.INSTANCE;
            }

            // Non-success reply: the login event carries the server's own status and message,
            // unlike the exception path, which uses status 0.
            int status = apiResult.getStatus();
            String msg = apiResult.getMsg();
            Logger2.log(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("otne La-sini>Fa dFglo"));
            LoginEventDispatcher.notifyLoginEvent(4, false, status, msg, null, this.token);
            String msg2 = apiResult.getMsg();
            // A null server message is replaced before it is passed to the toast and the warning
            // report.
            if (msg2 == null) {
               msg2 = AppUtils.unscramble("");
            }

            ToastUtils.showShort(msg2);
            // Status 4501 is reported through reportUserAction with a null user. Every other
            // failing status goes through reportWarning with the message.
            if (apiResult.getStatus() != 4501) {
               AnalyticsReporter.reportWarning(apiResult.getStatus(), msg2, this.token);
               return Unit.INSTANCE;
            }

            AnalyticsReporter.reportUserAction((UserInfo) null, this.token, apiResult.getStatus());
            return Unit.INSTANCE;
         } catch (Exception e) {
            failure = e;
         }
      }

      // Request or result handling failed
      String errorMsg = AppUtils.unscramble("fl rorte onirsga");
      // failure is always non-null here: every route that reaches this point has either caught an
      // exception or failed inside the handling block. The toast text comes from a string
      // resource, and the warning carries failure.toString().
      Logger2.log(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("otne La-sini>Fa dFglo"));
      LoginEventDispatcher.notifyLoginEvent(4, false, 0, errorMsg, null, this.token);
      ToastUtils.showShort(AppResources.getString(com.normetra.app.live.R.string.sis));
      AnalyticsReporter.reportWarning(-1, failure.toString(), this.token);
      return Unit.INSTANCE;
   }

   public FastLoginCoroutine(String token, LoginEventDispatcher host, Continuation<? super FastLoginCoroutine> completion) {
      // Arity 2 matches the Function2 contract that invoke uses: scope plus continuation.
      super(2, (Continuation) completion);
      this.token = token;
      this.host = host;
   }
}
