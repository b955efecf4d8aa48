package app.live.notify3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.events5.EventBus;

import app.live.event.RoomCmdEvent;

import app.live.proto.PrivateRoomAction;

import app.lazy.room.RoomServiceHolder;
import app.lazy.c0.PrivateRoomApi;

import android.content.Context;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomStatusInfo;
import com.normetra.app.live.live.intimate.PrivateRoomActivity;

import util.AppUtils;
import app.util3.Logger2;

import app.live.proto.PrivateRoomStatus;

import app.live.model.Result2;
import app.live.model.Success;

import app.core.AppHolder;



/**
 * Sends the ring action for this room call, then opens the room unless the server reports it
 * ended.
 */
public final class PrivateRoomRingAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final PrivateRoomCallInfo callInfo;
  public final boolean fromNotification;

  public PrivateRoomRingAction(PrivateRoomCallInfo callInfo, boolean fromNotification,
                               Continuation<? super PrivateRoomRingAction> continuation) {
    super(2, (Continuation) continuation);
    this.callInfo = callInfo;
    this.fromNotification = fromNotification;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PrivateRoomRingAction(callInfo, fromNotification, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((PrivateRoomRingAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = label;
    PrivateRoomCallInfo info = callInfo;
    if (i == 0) {
      ResultKt.throwOnFailure(result);
      PrivateRoomApi api = RoomServiceHolder.getInstance();
      String roomCallId = info.getRoomCallId();
      // Set before the request so that, if fetchCallInfo suspends, the resume lands in the label
      // 1 branch with the response as result.
      label = 1;
      result = api.fetchCallInfo(roomCallId, PrivateRoomAction.PRIVATE_ROOM_ACTION_RING, 0L, System.currentTimeMillis(),
              null, null, this);
      if (result == suspended) return suspended;
    } else if (i != 1) {
      throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    } else {
      ResultKt.throwOnFailure(result);
    }
    Result2 outcome = (Result2) result;
    // Failure results fall through here, so nothing opens and nothing is logged.
    if (outcome instanceof Success) {
      PrivateRoomCallInfo roomInfo = (PrivateRoomCallInfo) ((Success) outcome).value;
      PrivateRoomStatus status = null;
      PrivateRoomStatusInfo statusInfo = null;
      if (roomInfo != null) {
        statusInfo = roomInfo.getStatusInfo();
      }
      if (statusInfo != null) {
        status = statusInfo.getStatus();
      }
      // A missing response, status info or status leaves status null, which is not END, so the
      // room still opens; only an explicit END stops it.
      if (status != PrivateRoomStatus.PRIVATE_ROOM_STATUS_END) {
        Logger2.i(AppUtils.unscramble("CmfisrNcOeotroouivatebsint"),
            AppUtils.unscramble("tiv:vcit\uff0cCdmidalnda=sit em nrlnl psoi  laaIirlo  ee  o") + info.getRoomCallId());
        // From a notification the room opens through an event carrying the server's roomInfo;
        // otherwise the activity starts with the local callInfo.
        if (fromNotification) {
          EventBus.postRequest(new RoomCmdEvent(8215, roomInfo));
        } else {
          Context appContext = AppHolder.appContext;
          if (appContext == null) appContext = null;
          PrivateRoomActivity.Launcher.start(appContext, info, false);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
