package app.live.config;

import android.content.Context;
import android.text.TextUtils;

import com.normetra.app.live.diagnostics.ErrorLogger;

import app.monitor.Analytics;
import app.live2.LiveApi;
import core.AppHolder;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import app.live.event.LiveRoomInfo2;
import util.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Coroutine body that sends resumeLive. On success it posts the room info and records its ids into
 * Analytics with the owner role.
 */
public final class RoomInfoLoader extends kO implements pw_2 {
   public int label;
   public final String roomId;
   public final String token;
   public final RoomViewModel viewModel;

   public RoomInfoLoader(String roomId, String token, RoomViewModel viewModel, aZ_2<? super RoomInfoLoader> continuation) {
      super(2, (aZ_2) continuation);
      this.roomId = roomId;
      this.token = token;
      this.viewModel = viewModel;
   }

   @Override
   public final aZ_2<qI> create(Object scope, aZ_2<?> continuation) {
      return (aZ_2<qI>) (aZ_2) new RoomInfoLoader(this.roomId, this.token, this.viewModel, (aZ_2) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RoomInfoLoader) (Object) this.create((Ge_2) scope, (aZ_2) continuation)).invokeSuspend(qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aB suspended = aB.COROUTINE_SUSPENDED;
      int label = this.label;
      RoomViewModel viewModel = this.viewModel;
      done: {
         Exception error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               try {
                  jp.y(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               jp.y(result);
               try {
                  Context context = AppHolder.instance;
                  String packageName = context.getPackageName();
                  LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                  String roomId = this.roomId;
                  String token = this.token;
                  // Set before the call so re-entry after suspension lands in result handling.
                  this.label = 1;
                  result = api.resumeLive(roomId, token, packageName, this);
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
               // A null response throws here and is handled by the exception path, which posts the
               // same error code 20.
               if (apiResult.isSuccess()) {
                  LiveRoomInfo2 data = (LiveRoomInfo2) apiResult.getData();
                  // Posted before the ids are read, so observers already have it if a later step
                  // throws.
                  viewModel.roomInfo.fl(data);
                  Analytics.instance.reportReturn(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("ssesccu"), AppUtils.unscramble(""));
                  String roomId = data.getRoomId();
                  // Null ids fall back to a default, so these Analytics fields are never set to
                  // null.
                  Analytics.channelId = roomId == null ? AppUtils.unscramble("") : roomId;
                  String liveId = data.getLiveId();
                  Analytics.liveId = liveId == null ? AppUtils.unscramble("") : liveId;
                  Analytics.sourceType = data.getModeType();
                  Analytics.roleName = AppUtils.unscramble("owern");
                  break done;
               }
               if (!TextUtils.isEmpty(apiResult.getMsg())) {
                  ToastUtils.showShort(apiResult.getMsg());
               }
               // Rejection and exception both post 20, so observers of errorCode cannot tell them
               // apart. Only the analytics outcome differs.
               viewModel.errorCode.fl(Integer.valueOf(20));
               Analytics.instance.reportReturn(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("fdalei"), AppUtils.unscramble("ssu=att") + apiResult.getStatus());
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         ErrorLogger.logError("rreotvrtrariSeLe= ", new StringBuilder(), error, Logger2.instance, AppUtils.unscramble("dsmMqReloouwheiVdPo-"));
         viewModel.errorCode.fl(Integer.valueOf(20));
         Analytics.instance.reportReturn(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("etcnoxpie"), AppUtils.unscramble("e=rorr") + error);
      }
      return qI.y;
   }
}
