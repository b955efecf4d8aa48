/*
 * Starts a live session through startLive and applies the reply to RoomViewModel, Analytics and
 * ReportScheduler. Label 0 gathers the constructor values, two 1-or-2 flags and the start time,
 * then sends the request. Label 1 resumes with the reply. Label 2 resumes after the scheduler stop
 * has run on the main dispatcher. On success it posts switchState and roomInfo, copies room fields
 * into Analytics, and either starts or stops ReportScheduler. A rejected reply posts errorInfo.
 * Each request outcome clears loading, and exceptions post error code 10.
 */
package app.live.config;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import collections.MapAppender;
import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.live.liveroom.data.SwitchConfig;

import app.monitor.Analytics;
import app.live2.LiveApi;
import app.core.App;
import video.VideoEncoderConfigs;
import app.network3.RemoteServiceFactory;
import app.live.support.ReportScheduler;
import app.api.ApiResult;
import app.live.event.CodeLabel;
import app.live.event.LiveRoomInfo2;
import app.storage.KvStore;
import util.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SwitchConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   /**
    * Kept in a field so that, after a resume, the elapsed time is still measured from before the
    * request was sent.
    */
   public long startTime;
   public final String roomId;
   public final String token;
   public final int streamType;
   public final String gameId;
   public final String userId;
   public final String nickname;
   public final String avatarUrl;
   public final int gameType;
   public final int platform;
   public final int roomType;
   public final int sceneType;
   public final RoomViewModel viewModel;

   public SwitchConfigLoader(String roomId, String token, int streamType, String gameId, String userId, String nickname, String avatarUrl, int gameType, int platform, int roomType, int sceneType, RoomViewModel viewModel, Continuation<? super SwitchConfigLoader> continuation) {
      super(2, (Continuation) continuation);
      this.roomId = roomId;
      this.token = token;
      this.streamType = streamType;
      this.gameId = gameId;
      this.userId = userId;
      this.nickname = nickname;
      this.avatarUrl = avatarUrl;
      this.gameType = gameType;
      this.platform = platform;
      this.roomType = roomType;
      this.sceneType = sceneType;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SwitchConfigLoader(this.roomId, this.token, this.streamType, this.gameId, this.userId, this.nickname, this.avatarUrl, this.gameType, this.platform, this.roomType, this.sceneType, this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SwitchConfigLoader) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      RoomViewModel viewModel = this.viewModel;
      done: {
         Exception error;
         failed: {
            // Both requestFailed and resumeFailed end in the failure block at the bottom. Leaving
            // responseReady means response holds the reply.
            requestFailed: {
               long startTime;
               Object response;
               responseReady: {
                  resumeFailed: {
                     if (label == 0) {
                        ResultKt.throwOnFailure(result);
                        String packageName;
                        int storedFlag;
                        LiveApi api;
                        String roomId;
                        String token;
                        int streamType;
                        String gameId;
                        String userId;
                        String nickname;
                        String avatarUrl;
                        int gameType;
                        int echoCancelFlag;
                        int platform;
                        int roomType;
                        int sceneType;
                        try {
                           startTime = System.currentTimeMillis();
                           Context context = App.instance;
                           packageName = context.getPackageName();
                           // The stored boolean defaults to true when it is absent. It is sent as
                           // 1 for true and 2 for false.
                           storedFlag = KvStore.getBooleanOrDefault(AppUtils.unscramble("kabyll_icta_iyle"), Boolean.TRUE) ? 1 : 2;
                           // Uses the same encoding: 1 when echo cancellation is on and 2 when it
                           // is off.
                           echoCancelFlag = VideoEncoderConfigs.isEchoCancelEnabled() ? 1 : 2;
                           api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                           roomId = this.roomId;
                           token = this.token;
                           streamType = this.streamType;
                           gameId = this.gameId;
                           userId = this.userId;
                           nickname = this.nickname;
                           avatarUrl = this.avatarUrl;
                           gameType = this.gameType;
                           platform = this.platform;
                           roomType = this.roomType;
                           sceneType = this.sceneType;
                           // The start time and label 1 are stored before the call, so a resumed
                           // invocation reads the time from the field and does not send the
                           // request again.
                           this.startTime = startTime;
                           this.label = 1;
                        } catch (Exception e) {
                           error = e;
                           break resumeFailed;
                        }
                        try {
                           // Kept in its own try so an exception thrown by startLive goes to
                           // requestFailed. That ends in the same failure block as the other
                           // paths.
                           response = api.startLive(roomId, token, packageName, streamType, gameId, storedFlag, userId, nickname, avatarUrl, gameType, echoCancelFlag, platform, roomType, sceneType, this);
                        } catch (Exception e) {
                           error = e;
                           break requestFailed;
                        }
                        if (response == suspended) {
                           return suspended;
                        }
                        break responseReady;
                     }
                     // Label 2 means the scheduler stop has finished. Only a carried failure
                     // remains to be checked before finishing.
                     if (label != 1) {
                        if (label != 2) {
                           throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        try {
                           ResultKt.throwOnFailure(result);
                           break done;
                        } catch (Exception e) {
                           error = e;
                        }
                     } else {
                        // The local start time is restored from the field, because the label 0
                        // local no longer exists after a resume.
                        startTime = this.startTime;
                        try {
                           ResultKt.throwOnFailure(result);
                           response = result;
                           break responseReady;
                        } catch (Exception e) {
                           error = e;
                        }
                     }
                  }
                  break failed;
               }
               ApiResult apiResult;
               Logger2 logger;
               boolean success;
               try {
                  apiResult = (ApiResult) response;
                  logger = Logger2.instance;
                  logger.d(AppUtils.unscramble("dsmMqReloouwheiVdPo-"),
                        new StringBuilder().append(AppUtils.unscramble("sLtttvg=eUteidrair a")).append(this.token)
                        .append(AppUtils.unscramble(",lseu=rt")).append(apiResult).toString());
                  // The cast and the log line sit in this try, so a reply of the wrong type, or a
                  // null reply, ends in the failure block.
                  success = apiResult.isSuccess();
               } catch (Exception e) {
                  error = e;
                  break requestFailed;
               }
               if (success) {
                  try {
                     viewModel.loading = false;
                     LiveRoomInfo2 data = (LiveRoomInfo2) apiResult.getData();
                     MutableLiveData<Integer> switchState = viewModel.switchState;
                     SwitchConfig config;
                     int showGame;
                     // showGame falls back to 0 when the reply data or its switch config is null.
                     if (data != null && (config = data.getSwitchConfig()) != null) {
                        showGame = config.getShowGame();
                     } else {
                        showGame = 0;
                     }
                     switchState.postValue(Integer.valueOf(showGame));
                     if (data != null) {
                        GameInfo info = data.getGameInfo();
                        String gameId;
                        if (info == null || (gameId = info.getGameId()) == null) {
                           gameId = AppUtils.unscramble("");
                        }
                        Analytics.scene = gameId;
                        // The numeric room type is passed to Analytics as its decimal string.
                        Analytics.INSTANCE.setRoom(String.valueOf(data.getRoomType()));
                        Analytics.sourceType = data.getModeType();
                        String roomId = data.getRoomId();
                        if (roomId == null) {
                           roomId = AppUtils.unscramble("");
                        }
                        Analytics.channelId = roomId;
                        String liveId = data.getLiveId();
                        if (liveId == null) {
                           liveId = AppUtils.unscramble("");
                        }
                        Analytics.liveId = liveId;
                        Analytics.roleName = AppUtils.unscramble("owern");
                        viewModel.roomInfo.postValue(data);
                     }
                     // For example, a start of 1000 ms and a current time of 1350 ms give an
                     // elapsed time of 350, which is logged and reported as "350".
                     long elapsed = System.currentTimeMillis() - startTime;
                     Logger2.info(AppUtils.unscramble("dsmMqReloouwheiVdPo-"), AppUtils.unscramble("sLssrntu ircut aisade=ovetc") + elapsed);
                     Analytics.instance.reportSession(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("ssesccu"), String.valueOf(elapsed));
                     // True when data is null or is neither room type recognised here, and then
                     // the scheduler is stopped. Otherwise data is non-null and of one of the two
                     // types, and the scheduler is started with its room type.
                     if ((data == null || !data.isRoomType0()) && (data == null || !data.isRoomType1())) {
                        // Stop the scheduler on the IO dispatcher
                        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                        // Built with a null completion. withContext calls invoke, which creates a
                        // fresh instance bound to its own continuation.
                        SwitchConfigLoaderDelay stopJob = new SwitchConfigLoaderDelay(2, null);
                        // Label 2 is set first, so a resume after withContext suspends does not
                        // repeat the success handling.
                        this.label = 2;
                        if (BuildersKt.withContext(dispatcher, stopJob, this) == suspended) {
                           return suspended;
                        }
                        break done;
                     }
                     // data is known to be non-null here, because the condition above was false.
                     ReportScheduler.start(data.getRoomType());
                     break done;
                  } catch (Exception e) {
                     error = e;
                  }
               } else {
                  try {
                     viewModel.loading = false;
                     logger.e(AppUtils.unscramble("dsmMqReloouwheiVdPo-"), AppUtils.unscramble("sLrttete= rluavsi") + apiResult);
                     // A rejection posts status and message to errorInfo. errorCode is posted only
                     // on the exception path.
                     viewModel.errorInfo.postValue(new CodeLabel(apiResult.getStatus(), apiResult.getMsg()));
                     long elapsed = System.currentTimeMillis() - startTime;
                     Logger2.info(AppUtils.unscramble("dsmMqReloouwheiVdPo-"), AppUtils.unscramble("sLfda=iiunveit taolrtra de") + elapsed);
                     // The report text joins the reply status and the elapsed milliseconds, each
                     // after its own prefix.
                     Analytics.instance.reportSession(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("fdalei"),
                           AppUtils.unscramble("ssu=att") + apiResult.getStatus() + AppUtils.unscramble(",tdoari=un") + elapsed);
                     break done;
                  } catch (Exception e) {
                     error = e;
                  }
               }
            }
         }
         // loading is cleared here as well, so an exception at any step still ends the loading
         // state.
         viewModel.loading = false;
         MapAppender.logFailure("sLe=irrrtr eoavt", new StringBuilder(), error, Logger2.instance, AppUtils.unscramble("dsmMqReloouwheiVdPo-"));
         Analytics.instance.reportSession(AppUtils.unscramble("atlitp_sev_ria"), AppUtils.unscramble("etcnoxpie"), AppUtils.unscramble("e=rorr") + error);
         // Code 10 marks a failure of this loader, as distinct from the 20, 30 and 40 posted by
         // the others.
         viewModel.errorCode.postValue(Integer.valueOf(10));
      }
      return Unit.INSTANCE;
   }
}
