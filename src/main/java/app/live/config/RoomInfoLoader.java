/*
 * Sends a setForeground request for a room and turns the reply into view-model state and analytics
 * fields. On success the returned LiveRoomInfo2 is posted to roomInfo, and its room id, live id
 * and mode type are copied into static Analytics fields. A rejected reply shows its message as a
 * toast when there is one and posts error code 20. An exception from the request, from the resumed
 * result or from handling the reply also posts 20, and is logged and reported with the exception
 * text. Label 0 sends the request and label 1 resumes with the reply.
 */
package app.live.config;

import android.content.Context;
import android.text.TextUtils;

import collections.MapAppender;

import app.monitor.Analytics;
import app.live2.LiveApi;
import app.core.App;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import app.live.event.LiveRoomInfo2;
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

public final class RoomInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final String roomId;
   public final String token;
   public final RoomViewModel viewModel;

   public RoomInfoLoader(String roomId, String token, RoomViewModel viewModel, Continuation<? super RoomInfoLoader> continuation) {
      super(2, (Continuation) continuation);
      this.roomId = roomId;
      this.token = token;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new RoomInfoLoader(this.roomId, this.token, this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RoomInfoLoader) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      // Read once into a local because both the success branch and the failure branches post to
      // it.
      RoomViewModel viewModel = this.viewModel;
      done: {
         Exception error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               try {
                  // A failure delivered on resume is rethrown here, so it reaches the same failure
                  // block as a direct request error.
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               ResultKt.throwOnFailure(result);
               try {
                  Context context = App.instance;
                  String packageName = context.getPackageName();
                  LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                  String roomId = this.roomId;
                  String token = this.token;
                  // The label is set before the call, so the resumed invocation goes straight to
                  // reply handling.
                  this.label = 1;
                  result = api.setForeground(roomId, token, packageName, this);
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
               Logger2.instance.d(AppUtils.unscramble("dsmMqReloouwheiVdPo-"), AppUtils.unscramble("rreuSist =veeLtrtal") + apiResult);
               // isSuccess alone picks the branch. The reply's message is used only when the call
               // is rejected.
               if (apiResult.isSuccess()) {
                  LiveRoomInfo2 data = (LiveRoomInfo2) apiResult.getData();
                  // postValue hands the value over to the main thread, so observers see it after
                  // this method has continued, not during the call.
                  viewModel.roomInfo.postValue(data);
                  Analytics.instance.reportReturn(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("ssesccu"), AppUtils.unscramble(""));
                  String roomId = data.getRoomId();
                  // A null room id or live id is replaced by a fallback value, so these static
                  // fields are never set to null here.
                  Analytics.channelId = roomId == null ? AppUtils.unscramble("") : roomId;
                  String liveId = data.getLiveId();
                  Analytics.liveId = liveId == null ? AppUtils.unscramble("") : liveId;
                  Analytics.sourceType = data.getModeType();
                  // The role name is fixed on this path, whatever the reply contains.
                  Analytics.roleName = AppUtils.unscramble("owern");
                  break done;
               }
               // The toast is skipped for a null or empty message, but error code 20 is still
               // posted.
               if (!TextUtils.isEmpty(apiResult.getMsg())) {
                  ToastUtils.showShort(apiResult.getMsg());
               }
               // Observers get 20 both for a rejected reply and for an exception. Only the
               // analytics outcome and its detail text tell the two apart.
               viewModel.errorCode.postValue(Integer.valueOf(20));
               Analytics.instance.reportReturn(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("fdalei"), AppUtils.unscramble("ssu=att") + apiResult.getStatus());
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Reached only through break failed. Every successful or rejected reply leaves through
         // break done instead.
         MapAppender.logFailure("rreotvrtrariSeLe= ", new StringBuilder(), error, Logger2.instance, AppUtils.unscramble("dsmMqReloouwheiVdPo-"));
         viewModel.errorCode.postValue(Integer.valueOf(20));
         Analytics.instance.reportReturn(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("etcnoxpie"), AppUtils.unscramble("e=rorr") + error);
      }
      return Unit.INSTANCE;
   }
}
