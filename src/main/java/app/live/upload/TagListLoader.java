/*
 * Runs as a coroutine that fetches the tag list for the presenter's current task type from the
 * TagApi held by TagApiHolder, and publishes that list to presenter.uploadItems. It suspends once,
 * on fetchTags, and resumes at label 1 with a Result2. A Success logs the item count and sets the
 * list, even when the list is null. A Failure is logged only when its cause is a NetException, and
 * other failures pass silently. Nothing is caught here, so exceptions from the API call or the
 * casts reach the launching scope.
 */
package app.live.upload;

import app.imageload.GlideOptionsFactory;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.tags.TagApi;
import app.tags.TagApiHolder;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.lib.wire.publish.NetException;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TagListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final ContentUploadViewModel presenter;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) (new TagListLoader(this.presenter, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((TagListLoader) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    final ContentUploadViewModel presenter = this.presenter;
    if (label != 0) {
      if (label != 1) {
        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      ResultKt.throwOnFailure(result);
    } else {
      ResultKt.throwOnFailure(result);
      final TagApi value = TagApiHolder.apiLazy.getValue();
      // The task type is read once, before suspending, so a change made while the request is in
      // flight does not affect it.
      final String taskType = presenter.getTaskType();
      // The label is set before the call, so a suspended request resumes into the label 1 branch.
      this.label = 1;
      result = value.fetchTags(taskType, this);
      if (result == coroutine_SUSPENDED) {
        return coroutine_SUSPENDED;
      }
    }
    final Result2 result2 = (Result2) result;
    if (result2 instanceof Success) {
      final List items = (List) ((Success) result2).value;
      final String unscramble = AppUtils.unscramble("ArrccnooMVhedR");
      final StringBuilder sb = new StringBuilder().append(AppUtils.unscramble("gnitzCLa=iaesigeDfotst "));
      Integer count;
      // A null list logs the count as null instead of throwing on size(). For example, a list of
      // three items logs 3.
      if (items != null) {
        final int n = items.size();
        count = new Integer(n);
      } else {
        count = null;
      }
      Logger2.i(unscramble, sb.append(count).toString());
      // A null list is still published, which replaces any earlier items with null.
      presenter.uploadItems.setValue(items);
    }
    // This is a separate check, not an else, so a Result2 that is neither Success nor Failure is
    // ignored.
    if (result2 instanceof Failure) {
      final Throwable cause = ((Failure) result2).cause;
      // Only network errors are logged, and any other Failure cause leaves no trace.
      if (cause instanceof NetException) {
        final NetException ex = (NetException) cause;
        final Logger2 instance = Logger2.instance;
        final String unscramble = AppUtils.unscramble("ArrccnooMVhedR");
        GlideOptionsFactory.logNetError("gnitreiDrtL  sofeg:aarotC", new StringBuilder(), ex, instance, unscramble);
      }
    }
    return Unit.INSTANCE;
  }

  public TagListLoader(final ContentUploadViewModel presenter, final Continuation<? super TagListLoader> $completion) {
    super(2, (Continuation) $completion);
    this.presenter = presenter;
  }
}
