package app.live.notify3;

import util.AppUtils;

import app.joint.EventHandler;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rCY.qI;

import rYo.Ge_2;

/**
 * Collects login status codes from a callback flow; LoginStatusCollector fetches the user-login
 * event on each LOGINED.
 */
public final class LoginStatusCollectAction extends rHG.kO implements rQa.pw_2 {
  public int label;
  public final EventHandler handler;

  public LoginStatusCollectAction(EventHandler handler, rEv.aZ_2<? super LoginStatusCollectAction> continuation) {
    super(2, (rEv.aZ_2) continuation);
    this.handler = handler;
  }

  @Override
  public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> continuation) {
    return (rEv.aZ_2<qI>) (rEv.aZ_2) new LoginStatusCollectAction(handler, (rEv.aZ_2) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((LoginStatusCollectAction) (Object) create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = rFr.aB.COROUTINE_SUSPENDED;
    int i = label;
    if (i == 0) {
      rCY.jp.y(result);
      ArrowClickListener listener = new ArrowClickListener(2, null);
      // conflate keeps only the newest status while the collector is busy, so intermediate codes
      // can be skipped.
      Flow flow = FlowKt.conflate(FlowKt.callbackFlow(listener));
      LoginStatusCollector collector = new LoginStatusCollector<>(handler);
      label = 1;
      // collect returns only when the flow completes, so this coroutine normally stays suspended
      // at label 1.
      if (flow.collect(collector, this) == suspended) return suspended;
    } else if (i != 1) {
      throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    } else {
      rCY.jp.y(result);
    }
    return qI.y;
  }
}
