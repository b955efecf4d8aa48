package app.live.notify3;

import util.AppUtils;

import app.joint.EventHandler;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Collects login status codes from a callback flow; LoginStatusCollector fetches the user-login
 * event on each LOGINED.
 */
public final class LoginStatusCollectAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public int label;
  public final EventHandler handler;

  public LoginStatusCollectAction(EventHandler handler, Continuation<? super LoginStatusCollectAction> continuation) {
    super(2, (Continuation) continuation);
    this.handler = handler;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new LoginStatusCollectAction(handler, (Continuation) continuation);
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    return ((LoginStatusCollectAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = label;
    if (i == 0) {
      ResultKt.throwOnFailure(result);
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
      ResultKt.throwOnFailure(result);
    }
    return Unit.INSTANCE;
  }
}
