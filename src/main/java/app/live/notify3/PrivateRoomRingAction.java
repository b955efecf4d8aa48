package app.live.notify3;

import app.events5.EventBus;

import app.live.event.RoomCmdEvent;

import app.live.proto.PrivateRoomAction;

import app.lazy.service.ServiceHolder;
import app.lazy.c0.PrivateRoomApi;

import android.content.Context;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomStatusInfo;
import com.normetra.app.live.live.intimate.PrivateRoomActivity;

import util.AppUtils;
import app.util3.Logger2;

import model.PrivateRoomStatus;

import app.live.model.Result2;
import app.live.model.Success;

import app.dispatch.AppGlobals;

import rCY.qI;

import rYo.Ge_2;

/**
 * Sends the ring action for this room call, then opens the room unless the server reports it
 * ended.
 */
public final class PrivateRoomRingAction extends rHG.kO implements rQa.pw_2 {
  public int label;
  public final PrivateRoomCallInfo callInfo;
  public final boolean fromNotification;

  public PrivateRoomRingAction(PrivateRoomCallInfo callInfo, boolean fromNotification,
                               rEv.aZ_2<? super PrivateRoomRingAction> continuation) {
    super(2, (rEv.aZ_2) continuation);
    this.callInfo = callInfo;
    this.fromNotification = fromNotification;
  }

  @Override
  public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> continuation) {
    return (rEv.aZ_2<qI>) (rEv.aZ_2) new PrivateRoomRingAction(callInfo, fromNotification, (rEv.aZ_2) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((PrivateRoomRingAction) (Object) create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = rFr.aB.COROUTINE_SUSPENDED;
    int i = label;
    PrivateRoomCallInfo info = callInfo;
    if (i == 0) {
      rCY.jp.y(result);
      PrivateRoomApi api = ServiceHolder.getInstance();
      String roomCallId = info.getRoomCallId();
      // Set before the request so that, if sendRoomAction suspends, the resume lands in the label
      // 1 branch with the response as result.
      label = 1;
      result = PrivateRoomApi.DefaultImpls
          .sendRoomAction(api, roomCallId, PrivateRoomAction.PRIVATE_ROOM_ACTION_RING, 0L, System.currentTimeMillis(),
              null, this, 48);
      if (result == suspended) return suspended;
    } else if (i != 1) {
      throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    } else {
      rCY.jp.y(result);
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
          Context appContext = AppGlobals.appContext;
          if (appContext == null) appContext = null;
          PrivateRoomActivity.Launcher.start(appContext, info, false);
        }
      }
    }
    return qI.y;
  }
}
