package app.live.notify3;

import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd;

import app.diagnostics.CallStateHolder;

import app.data.UserSession;

import app.live.room6.RoomStateHelper;

import app.support.CommonHelpers;

import util.AppUtils;
import app.util3.Logger2;

import rCY.qI;

import rYo.Ge_2;
import rYo.Md;

import app.channels.sK_2;

import update.UpdateChecker;

/**
 * Endless loop that takes server-call commands from the owner's channel one at a time and
 * downloads, starts or re-posts each one.
 */
public final class ServerCallPollLoop extends rHG.kO implements rQa.pw_2 {
  public int label;
  public final CustomNotificationObserver owner;

  public ServerCallPollLoop(CustomNotificationObserver owner,
                            rEv.aZ_2<? super ServerCallPollLoop> continuation) {
    super(2, (rEv.aZ_2) continuation);
    this.owner = owner;
  }

  @Override
  public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> continuation) {
    return (rEv.aZ_2<qI>) (rEv.aZ_2) new ServerCallPollLoop(owner, (rEv.aZ_2) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ServerCallPollLoop) (Object) create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = rFr.aB.COROUTINE_SUSPENDED;
    // Resuming at label 1 already holds a received command; every other state receives the next one first.
    receive:
    {
      // Labels 3 to 5 resume after a call start or download and still owe the one-second pause;
      // labels 0, 2, 6 and 7 go straight to the next receive.
      switch (label) {
        case 0:
        case 2:
        case 6:
        case 7:
          rCY.jp.y(result);
          break;
        case 1:
          rCY.jp.y(result);
          break receive;
        case 3:
        case 4:
        case 5:
          rCY.jp.y(result);
          label = 6;
          if (Md.ab(1000L, this) == suspended) return suspended;
          break;
        default:
          throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      sK_2 channel = CustomNotificationObserver.getServerCallChannel(owner);
      // Set before receiving so that a suspended receive resumes straight into the loop body.
      label = 1;
      Object cmdResult = channel.ct(this);
      if (cmdResult == suspended) return suspended;
      result = cmdResult;
    }
    while (true) {
      ServerCallCmd cmd = (ServerCallCmd) result;
      boolean videoCall = cmd.isVideoCall();
      CustomNotificationObserver observer = owner;
      // A video call whose download is pending and still within its valid time is only downloaded
      // here. No call starts for it and it is not re-posted.
      if (videoCall && !cmd.isDownloadSuccess() && cmd.isValidDownloadTime() && CustomNotificationObserver.isOpenFakeVideoCall(observer)) {
        label = 2;
        if (CustomNotificationObserver.downloadHoverVideo(observer, cmd, this) == suspended) return suspended;
      } else if ((CommonHelpers.isInterviewee() || !RoomStateHelper.isSecondaryMode() && !RoomStateHelper.isPrimaryMode())
          && CallStateHolder.canAccept()
          && UserSession.getUserInfo2() != null
          && !UpdateChecker.UpdateLauncher.canShowUpdate()) {
        Logger2.i(AppUtils.unscramble("CmfisrNcOeotroouivatebsint"), AppUtils.unscramble("2roaw tsth s"));
        Logger2.i(AppUtils.unscramble("CmfisrNcOeotroouivatebsint"),
            AppUtils.unscramble("cnr:eeut hr dr at") + Thread.currentThread().getName());
        Logger2.i(AppUtils.unscramble("CmfisrNcOeotroouivatebsint"),
            AppUtils.unscramble("usi d i") + cmd.getUid());
        // With fake video calls on, a downloaded video starts the call; otherwise the download
        // runs instead and no call starts this round.
        if (videoCall && CustomNotificationObserver.isOpenFakeVideoCall(observer)) {
          if (cmd.isDownloadSuccess()) {
            Logger2.i(AppUtils.unscramble("CmfisrNcOeotroouivatebsint"), AppUtils.unscramble("s  oetvfayiper at ldli"));
            label = 3;
            if (CustomNotificationObserver.startServerCall(observer, cmd, this) == suspended) return suspended;
          } else {
            label = 4;
            if (CustomNotificationObserver.downloadHoverVideo(observer, cmd, this) == suspended) return suspended;
          }
        } else {
          Logger2.i(AppUtils.unscramble("CmfisrNcOeotroouivatebsint"), AppUtils.unscramble("nlel cm alkaarfo"));
          label = 5;
          if (CustomNotificationObserver.startServerCall(observer, cmd, this) == suspended) return suspended;
        }
        // Enforces a one-second gap after each handled call before the next command is taken.
        label = 6;
        if (Md.ab(1000L, this) == suspended) return suspended;
      } else {
        // When the call cannot be taken now, the command goes back to the observer and the loop
        // waits 10 seconds before receiving again.
        observer.postServerCall(cmd);
        label = 7;
        if (Md.ab(10000L, this) == suspended) return suspended;
      }
      sK_2 channel = CustomNotificationObserver.getServerCallChannel(owner);
      label = 1;
      Object cmdResult = channel.ct(this);
      if (cmdResult == suspended) return suspended;
      result = cmdResult;
    }
  }
}
