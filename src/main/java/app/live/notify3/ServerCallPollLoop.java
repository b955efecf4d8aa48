package app.live.notify3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd;

import app.diagnostics.CallStateHolder;

import app.data.UserSession;

import app.live.room6.RoomStateHelper;

import app.support.CommonHelpers;

import util.AppUtils;
import app.util3.Logger2;



import kotlinx.coroutines.channels.Channel;

import update.UpdateChecker;

/**
 * Endless loop that takes server-call commands from the owner's channel one at a time and
 * downloads, starts or re-posts each one.
 */
public final class ServerCallPollLoop extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final CustomNotificationObserver owner;

  public ServerCallPollLoop(CustomNotificationObserver owner,
                            Continuation<? super ServerCallPollLoop> continuation) {
    super(2, (Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ServerCallPollLoop(owner, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ServerCallPollLoop) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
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
          ResultKt.throwOnFailure(result);
          break;
        case 1:
          ResultKt.throwOnFailure(result);
          break receive;
        case 3:
        case 4:
        case 5:
          ResultKt.throwOnFailure(result);
          label = 6;
          if (DelayKt.delay(1000L, this) == suspended) return suspended;
          break;
        default:
          throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      Channel channel = owner.getServerCallChannel();
      // Set before receiving so that a suspended receive resumes straight into the loop body.
      label = 1;
      Object cmdResult = channel.receive(this);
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
        if (DelayKt.delay(1000L, this) == suspended) return suspended;
      } else {
        // When the call cannot be taken now, the command goes back to the observer and the loop
        // waits 10 seconds before receiving again.
        observer.postServerCall(cmd);
        label = 7;
        if (DelayKt.delay(10000L, this) == suspended) return suspended;
      }
      Channel channel = owner.getServerCallChannel();
      label = 1;
      Object cmdResult = channel.receive(this);
      if (cmdResult == suspended) return suspended;
      result = cmdResult;
    }
  }
}
