package app.live.notify3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;



import util.AppUtils;

/**
 * Coroutine body that runs PrivateRoomRingAction on the IO dispatcher and completes once that
 * block returns.
 */
public final class PrivateRoomCallAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final PrivateRoomCallInfo callInfo;
  public final boolean fromNotification;

  public PrivateRoomCallAction(PrivateRoomCallInfo callInfo, boolean fromNotification,
                               Continuation<? super PrivateRoomCallAction> continuation) {
    super(2, (Continuation) continuation);
    this.callInfo = callInfo;
    this.fromNotification = fromNotification;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PrivateRoomCallAction(callInfo, fromNotification, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((PrivateRoomCallAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Label 0 starts the work and label 1 resumes after the dispatcher switch; any other label is
    // an invalid resume.
    int i = label;
    if (i == 0) {
      ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
      Function2 action = new PrivateRoomRingAction(callInfo, fromNotification, null);
      // Set before the call so that a suspended switch resumes into the second branch.
      label = 1;
      if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, action, this) == suspended) return suspended;
    } else {
      if (i != 1) throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      ResultKt.throwOnFailure(result);
    }
    return Unit.INSTANCE;
  }
}
