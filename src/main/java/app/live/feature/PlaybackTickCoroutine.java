/*
 * Coroutine body that PlaybackTimerTask launches on each timer tick. It switches to the main
 * dispatcher, runs PlaybackPositionUpdateCoroutine there, and then finishes. label drives the
 * state machine: 0 means not yet started, and 1 means resumed after the withContext call.
 */
package app.live.feature;

import util.StringDecoder2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PlaybackTickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public int label;

  public final PreviewFragment fragment;

  public PlaybackTickCoroutine(PreviewFragment previewFragment, Continuation<? super PlaybackTickCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = previewFragment;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PlaybackTickCoroutine(this.fragment, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((PlaybackTickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.label;
    if (i != 0) {
      if (i == 1) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
      }
      // Any label other than 0 or 1 means an invalid resume, so this throws.
      throw new IllegalStateException(StringDecoder2.scrambledString("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    }
    ResultKt.throwOnFailure(obj);
    CoroutineContext defaultContext = Dispatchers.getDefault();
    CoroutineContext main = Dispatchers.getMain();
    PlaybackPositionUpdateCoroutine updateCoroutine = new PlaybackPositionUpdateCoroutine(this.fragment, null);
    // label is set before withContext, so a suspended call resumes in the branch that only checks
    // the result and returns Unit.
    this.label = 1;
    // The position label is updated on the main thread.
    return BuildersKt.withContext(main, updateCoroutine, this) == suspended ? suspended : Unit.INSTANCE;
  }
}
