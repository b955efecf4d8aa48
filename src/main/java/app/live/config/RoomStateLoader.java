/*
 * Ends a live session through endLive. It sends the room id, a saved user id read from
 * UserSession, the package name and the token. The saved id is written to savedTag before the
 * call, so the resumed step at label 1 can still use it in the debug log. A successful reply posts
 * its data to configs. A null or rejected reply toasts any message, posts error code 30 and
 * reports the status. An exception posts 40 instead and skips the KvStore and counter reset.
 */
package app.live.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.tracing.ErrorLogger;

import app.monitor.Analytics;
import app.live2.LiveApi;
import app.core.AppHolder;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import app.data.UserSession;
import app.live.common.LiveCounters;
import app.storage.KvStore;
import util.AppUtils;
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
 * Coroutine body that sends endLive and posts the returned configs on success. It resets the
 * stored flag and LiveCounters.counter whether the server accepts or rejects the call.
 */
public final class RoomStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   /**
    * Keeps the saved user id across suspension, because locals are lost when invokeSuspend returns
    * the suspended marker.
    */
   public String savedTag;
   public final String roomId;
   public final String token;
   public final RoomViewModel viewModel;

   public RoomStateLoader(String roomId, String token, RoomViewModel viewModel, Continuation<? super RoomStateLoader> continuation) {
      super(2, (Continuation) continuation);
      this.roomId = roomId;
      this.token = token;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new RoomStateLoader(this.roomId, this.token, this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RoomStateLoader) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      RoomViewModel viewModel = this.viewModel;
      // Stays null when the reply is null, so the failure report then carries the text "null" in
      // place of a status.
      Integer status = null;
      done: {
         Exception error;
         failed: {
            String savedTag;
            Object response;
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               // On resume the id comes back from the field that was filled before the request.
               savedTag = this.savedTag;
               try {
                  ResultKt.throwOnFailure(result);
                  response = result;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               ResultKt.throwOnFailure(result);
               try {
                  savedTag = UserSession.getSavedUid();
                  Context context = AppHolder.instance;
                  String packageName = context.getPackageName();
                  LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                  String roomId = this.roomId;
                  String token = this.token;
                  // The id is stored and the label set before endLive is called, so both are in
                  // place if the call suspends.
                  this.savedTag = savedTag;
                  this.label = 1;
                  response = api.endLive(roomId, savedTag, packageName, token, this);
                  if (response == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               ApiResult apiResult = (ApiResult) response;
               Logger2.instance.d(AppUtils.unscramble("dsmMqReloouwheiVdPo-"),
                     AppUtils.unscramble("dvovlteeliis-q   p") + savedTag + AppUtils.unscramble(",lseu=rt") + apiResult);
               // Unlike the other loaders, a null reply is checked for here and treated as a
               // rejection instead of throwing.
               if (apiResult != null && apiResult.isSuccess()) {
                  ((MutableLiveData) viewModel.configs).postValue(apiResult.getData());
                  Analytics.INSTANCE.reportSlide(AppUtils.unscramble("sloevt_ip"), AppUtils.unscramble("ssesccu"), AppUtils.unscramble(""));
               } else {
                  // The message is read only when the reply exists. A null or empty message skips
                  // the toast.
                  if (!TextUtils.isEmpty(apiResult != null ? apiResult.getMsg() : null)) {
                     ToastUtils.showShort(apiResult.getMsg());
                  }
                  viewModel.errorCode.postValue(Integer.valueOf(30));
                  Analytics analytics = Analytics.INSTANCE;
                  String event = AppUtils.unscramble("sloevt_ip");
                  String outcome = AppUtils.unscramble("fdalei");
                  StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("e=rorr"));
                  if (apiResult != null) {
                     status = Integer.valueOf(apiResult.getStatus());
                  }
                  // For status 500 the detail text is the error prefix, then 500, then a closing
                  // brace. For a null reply it is the prefix followed by null and the brace.
                  analytics.reportSlide(event, outcome, builder.append(status).append('}').toString());
               }
               // The reset runs after both the success and the rejection branch. An exception
               // thrown before this point skips it.
               KvStore.putValue(Boolean.FALSE, AppUtils.unscramble("ktlyte_sev_ria"));
               LiveCounters.counter = 0;
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Reached only through break failed, after an exception from the request, the resume or
         // the reply handling.
         ErrorLogger.INSTANCE.log("dvovr-sioi reeqllept = r", new StringBuilder(), error, Logger2.instance, AppUtils.unscramble("dsmMqReloouwheiVdPo-"));
         // Code 40 separates exceptions from rejected replies, which post 30.
         viewModel.errorCode.postValue(Integer.valueOf(40));
         Analytics.INSTANCE.reportSlide(AppUtils.unscramble("sloevt_ip"), AppUtils.unscramble("etcnoxpie"), AppUtils.unscramble("e=rorr") + error + "}");
      }
      return Unit.INSTANCE;
   }
}
