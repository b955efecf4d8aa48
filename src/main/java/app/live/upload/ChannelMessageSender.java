/*
 * Runs as a coroutine that asks the remote user API for an anchor income report for one channel
 * and message, and posts the returned data to the listener's LiveData when the response reports
 * success. create copies the captured channelId, message and listener into a new instance bound to
 * the given completion, and invoke starts that instance from its first state. invokeSuspend is a
 * two-state machine: label 0 sends the request and may suspend, and label 1 resumes with the
 * response. Exceptions from the request or from handling the response are printed as stack traces
 * instead of propagating, and the coroutine then completes with Unit.
 */
package app.live.upload;

import app.api.ApiResult;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChannelMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final AnchorDailyIncomeHolder listener;
  public final String channelId;
  public final String message;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    final String message = this.message;
    final AnchorDailyIncomeHolder listener = this.listener;
    return (Continuation<Unit>) (Continuation) (new ChannelMessageSender(this.channelId, message, listener, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((ChannelMessageSender) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    done: {
      Throwable error;
      failed: {
        // Only labels 0 and 1 exist, so any other label means the machine was resumed in an
        // impossible state.
        if (label != 0) {
          if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
          }
          try {
            ResultKt.throwOnFailure(result);
          } catch (Exception ex) {
            error = ex;
            break failed;
          }
        } else {
          ResultKt.throwOnFailure(result);
          try {
            final UserApi2 userApi = RemoteServiceFactory.getService(UserApi2.class, true, true);
            final String channelId = this.channelId;
            final String message = this.message;
            // The label is set before the call, so a suspended call resumes into the label 1
            // branch instead of sending the request again.
            this.label = 1;
            result = userApi.getAnchorIncomeReport(channelId, message, this);
            if (result == coroutine_SUSPENDED) {
              return coroutine_SUSPENDED;
            }
          } catch (Exception ex) {
            error = ex;
            break failed;
          }
        }
        try {
          final ApiResult apiResult = (ApiResult) result;
          // A response that does not report success is dropped here, with no log and no error
          // path.
          if (apiResult.isSuccess()) {
            ((androidx.lifecycle.MutableLiveData) this.listener.liveData).postValue(apiResult.getData());
          }
          break done;
        } catch (Exception ex) {
          error = ex;
        }
      }
      // This line is reached only through break failed, so error is always assigned by the time it
      // runs.
      error.printStackTrace();
    }
    return Unit.INSTANCE;
  }

  public ChannelMessageSender(final String channelId, final String message, final AnchorDailyIncomeHolder listener, final Continuation<? super ChannelMessageSender> $completion) {
    super(2, (Continuation) $completion);
    this.channelId = channelId;
    this.message = message;
    this.listener = listener;
  }
}
