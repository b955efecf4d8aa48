package app.live.notify3;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;

import rCY.qI;

import rYo.Ge_2;
import rYo.O5_2;

import util.AppUtils;

/**
 * Coroutine body that runs PrivateRoomRingAction on the O5_2.bD dispatcher and completes once that
 * block returns.
 */
public final class PrivateRoomCallAction extends rHG.kO implements rQa.pw_2 {
  public int label;
  public final PrivateRoomCallInfo callInfo;
  public final boolean fromNotification;

  public PrivateRoomCallAction(PrivateRoomCallInfo callInfo, boolean fromNotification,
                               rEv.aZ_2<? super PrivateRoomCallAction> continuation) {
    super(2, (rEv.aZ_2) continuation);
    this.callInfo = callInfo;
    this.fromNotification = fromNotification;
  }

  @Override
  public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> continuation) {
    return (rEv.aZ_2<qI>) (rEv.aZ_2) new PrivateRoomCallAction(callInfo, fromNotification, (rEv.aZ_2) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((PrivateRoomCallAction) (Object) create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = rFr.aB.COROUTINE_SUSPENDED;
    // Label 0 starts the work and label 1 resumes after the dispatcher switch; any other label is
    // an invalid resume.
    int i = label;
    if (i == 0) {
      rCY.jp.y(result);
      rY1.de dispatcher = O5_2.bD;
      rQa.pw_2 action = new PrivateRoomRingAction(callInfo, fromNotification, null);
      // Set before the call so that a suspended switch resumes into the second branch.
      label = 1;
      if (rYo.dR_2.eI(dispatcher, action, this) == suspended) return suspended;
    } else {
      if (i != 1) throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      rCY.jp.y(result);
    }
    return qI.y;
  }
}
