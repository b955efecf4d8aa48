/*
 * Drives the wish-gift progress bar by counting elapsed milliseconds in the holder's
 * progressValue, 50 per tick with a 50 ms delay between ticks. Each tick turns the count into a
 * percentage of the model's interval and runs WishProgressUpdater on the main dispatcher to show
 * it. Once the percentage reaches 100, progressValue is reset to 0, pendingFollowGift is set and
 * refreshJob is cancelled. field marks two suspension points, 1 after the main-thread update and 2
 * after the delay; f and grpcName carry the percentage and holder across the first.
 */
package app.live.gift2;

import com.normetra.app.live.lib_commons.model.WishGiftModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WishProgressAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
  public WishProgressAnimator(WishGiftFollowHolder iter, Continuation<? super WishProgressAnimator> content) {
    super(2, (Continuation) content);
    createBindings = iter;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = field;
    WishGiftFollowHolder program;
    finished: {
      if (label != 0) {
        if (label == 1) {
          float lastProgress = this.f;
          program = grpcName;
          ResultKt.throwOnFailure(invariants);
          // After the main-thread update resumes, the saved percentage decides whether to finish
          // or wait for the next tick.
          if (lastProgress >= 100.0F) {
            break finished;
          }
          // Nothing needs to survive the delay, so the saved holder is cleared before suspending.
          grpcName = null;
          field = 2;
          if (DelayKt.delay(50L, this) == coroutine) {
            return coroutine;
          }
        } else {
          if (label != 2) {
            throw new IllegalStateException(app.util3.AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
          }
          ResultKt.throwOnFailure(invariants);
        }
      } else {
        ResultKt.throwOnFailure(invariants);
      }
      // Advance the progress every 50 ms until it reaches 100
      while (true) {
        program = createBindings;
        program.progressValue += 50.0F;
        WishGiftModel what = program.wishGiftModel;
        // With no model, there is no update and no finish check, yet progressValue keeps growing
        // on every tick.
        if (what != null) {
          long vertical = what.getIntervalSecond() * 1000;
          // For example, a 10-second interval gives a divisor of 10000, so progressValue 5000 is
          // 50 percent, and 100 percent is reached after 200 ticks.
          float progress = program.progressValue * 100 / vertical;
          DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
          MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
          WishProgressUpdater updater = new WishProgressUpdater(program, progress, null);
          // The holder and the percentage are saved before withContext, so the label 1 resume can
          // test the percentage.
          grpcName = program;
          f = progress;
          field = 1;
          if (BuildersKt.withContext(mainDispatcher, updater, this) == coroutine) {
            return coroutine;
          }
          if (progress >= 100.0F) {
            break;
          }
        }
        grpcName = null;
        field = 2;
        if (DelayKt.delay(50L, this) == coroutine) {
          return coroutine;
        }
      }
    }
    // Resetting progressValue lets a later run count from zero.
    program.progressValue = 0.0F;
    program.pendingFollowGift = true;
    Job inv = program.refreshJob;
    if (inv != null) {
      inv.cancel(null);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    return (Continuation<Unit>) (Continuation) new WishProgressAnimator(createBindings, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    return ((WishProgressAnimator) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  public final WishGiftFollowHolder createBindings;

  public WishGiftFollowHolder grpcName;

  public int field;

  /**
   * This is the last percentage sent, kept across the main-thread update.
   */
  public float f;
}
