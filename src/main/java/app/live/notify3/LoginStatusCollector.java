package app.live.notify3;

import com.netease.nimlib.sdk.StatusCode;

import util.AppUtils;
import app.util3.Logger2;

import app.empty.Placeholder;
import app.empty.EventRequest;
import app.empty.EventType;

import app.joint.EventHandler;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import collections.MapAppender;

/**
 * Handles one status code per emission. Only LOGINED triggers a fetch; every other code is just
 * logged.
 */
public final class LoginStatusCollector<T> implements FlowCollector {
  public final EventHandler handler;

  public LoginStatusCollector(EventHandler handler) {
    this.handler = handler;
  }

  @Override
  public final Object emit(Object p1, Continuation continuation) {
    return handleStatus((StatusCode) p1, continuation);
  }

  public final Object handleStatus(StatusCode statusCode, Continuation<? super Unit> continuation) {
    LoginStatusCollectorContinuation loginContinuation;
    Object suspended;

    // The sign bit of label marks a resumption coming back through invokeSuspend.
    if ((loginContinuation = 
        (LoginStatusCollectorContinuation.class.isInstance(continuation) ? (LoginStatusCollectorContinuation) (Object) continuation : null)) != null
        && (loginContinuation.label & -2147483648) != 0) {
      // Clearing the bit restores the real state label, so MIN_VALUE | 1 becomes 1.
      loginContinuation.label -= Integer.MIN_VALUE;
    } else {
      // A fresh continuation starts at label 0 for a new emission.
      loginContinuation = new LoginStatusCollectorContinuation(continuation);
    }

    Object result = loginContinuation.result;
    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    int i = loginContinuation.label;
    if (i == 0) {
      ResultKt.throwOnFailure(result);
      Logger2.i(AppUtils.unscramble("NaSmteit"), AppUtils.unscramble("oetltnan sisu ") + statusCode);
      if (statusCode != StatusCode.LOGINED) return Unit.INSTANCE;

      EventRequest event = new EventRequest(EventType.EVENT_TYPE_USER_LOGIN);
      // Set before fetch so that a suspended fetch resumes into the i == 1 branch.
      loginContinuation.label = 1;
      result = handler.fetch(event, loginContinuation);
      if (result == suspended) return suspended;
    } else if (i == 1) {
      ResultKt.throwOnFailure(result);
    } else throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));

    Result2 outcome = (Result2) result;
    if (outcome instanceof Success) {
      Success success = (Success) outcome;
      Placeholder response = (Placeholder) success.value;
      Logger2.INSTANCE.d(AppUtils.unscramble("NpmtrieoR"), AppUtils.unscramble("e eecvct snuss") + response);
    }
    if (outcome instanceof Failure) {
      Failure failure = (Failure) outcome;
      Throwable error = failure.cause;
      // Cancellation is normal coroutine shutdown, so it is not logged as a failure.
      if (!(error instanceof CancellationException)) {
        String tag = AppUtils.unscramble("NpmtrieoR");
        MapAppender.append("e ueivlt enarf", new StringBuilder(), error, Logger2.INSTANCE, tag);
      }
    }
    return Unit.INSTANCE;
  }

  final class LoginStatusCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    LoginStatusCollectorContinuation(Continuation continuation) {
      super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells handleStatus to reuse this continuation instead of wrapping it again.
      label |= Integer.MIN_VALUE;
      // statusCode is null on resume; it is read only in the label 0 branch, which a resume never
      // enters.
      return handleStatus(null, this);
    }
  }
}
