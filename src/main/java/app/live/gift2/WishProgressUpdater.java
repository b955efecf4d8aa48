/*
 * Sets the holder's progress view to a given percentage, which WishProgressAnimator computes and
 * runs on the main dispatcher through withContext. It never suspends: the result is Unit after an
 * update, or null when the holder has no progress view.
 */
package app.live.gift2;

import com.normetra.app.live.lib_commons.widget.CustomProgressView;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WishProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  public WishProgressUpdater(WishGiftFollowHolder iter, float dist, Continuation<? super WishProgressUpdater> content) {
    super(2, (Continuation) content);
    grpcName = iter;
    this.dist = dist;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(invariants);
    // The view is read when the body runs, so a view that has been removed by then gets no update.
    CustomProgressView channel = grpcName.progressView;
    Unit resume;
    if (channel != null) {
      channel.setProgress(dist);
      resume = Unit.INSTANCE;
    } else {
      // WishProgressAnimator only compares this result with COROUTINE_SUSPENDED, so null has the
      // same effect there as Unit.
      resume = null;
    }
    return resume;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    // A fresh copy keeps the same holder and percentage.
    return (Continuation<Unit>) (Continuation) new WishProgressUpdater(grpcName, dist, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    return ((WishProgressUpdater) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  public final WishGiftFollowHolder grpcName;

  /**
   * This is the percentage, computed as elapsed milliseconds times 100 divided by the interval in
   * milliseconds.
   */
  public final float dist;
}
