/*
 * Runs as a coroutine that asks a DebugPageModel's stateChecker for a boolean and, when it is
 * true, logs a warning, writes true under one key to both PrefStore and KvStore, posts a
 * CallStateEvent(true) on the EventBus and refreshes the room. previousRoom holds the room across
 * the single suspension, so the resumed branch refreshes the same instance that was checked. Both
 * the success path and the failure path after the check converge at the end. A failure there is
 * wrapped in Result.Failure and logged, and room.running is then cleared.
 */
package app.live.upload;

import app.call.state.CallStateEvent;
import app.checks.StateChecker;
import app.events5.EventBus;
import app.settings2.PrefStore;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.Logger2;
import filler.flags.FlagMixer;
import filler.numbers.NumberMixer;
import filler.values.ValueScrambler;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MicStateCleaner extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public DebugPageModel previousRoom;
  public final DebugPageModel room;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) (new MicStateCleaner(this.room, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((MicStateCleaner) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object o) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    final DebugPageModel room = this.room;
    Object outcome;
    done: {
      Throwable error;
      failed: {
        DebugPageModel target;
        Object checked;
        if (label != 0) {
          if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
          }
          // The room saved before suspending is restored here, because the label 1 branch has no
          // other access to the checked target.
          target = this.previousRoom;
          try {
            ResultKt.throwOnFailure(o);
            checked = o;
          } catch (Throwable ex) {
            error = ex;
            break failed;
          }
        } else {
          ResultKt.throwOnFailure(o);
          try {
            final StateChecker checker = room.stateChecker;
            // The room is stored before the label changes, so the frame is complete before check
            // can suspend.
            this.previousRoom = room;
            this.label = 1;
            checked = checker.check(this);
            if (checked == coroutine_SUSPENDED) {
              return coroutine_SUSPENDED;
            }
            target = room;
          } catch (Throwable ex) {
            error = ex;
            break failed;
          }
        }
        try {
          // Unboxing a null check result throws NullPointerException, which the catch below treats
          // as a failure.
          if ((Boolean) checked) {
            Logger2.w(AppUtils.unscramble("doeebwqVliAdo-tMu"), AppUtils.unscramble("d lusedeg ebseuccbasn"));
            // The same key and value are written to both stores, so readers of either store see
            // the flag.
            PrefStore.get().putBoolean(AppUtils.unscramble("eraeet_gsg"), true);
            final String key = AppUtils.unscramble("eraeet_gsg");
            final Boolean enabled = Boolean.TRUE;
            KvStore.put(enabled, key);
            EventBus.post(new CallStateEvent(true));
            NumberMixer.mix(0.461882236687036, 8960, 6029167565032308554L, 0.42281938726211876);
            FlagMixer.mixFlags(true, -22328, -1433593873514332478L, AppUtils.unscramble("VjI"), false,
                0.38964024951501575);
            target.refresh();
            ValueScrambler.scramble(0.17456997761203163, -2461985566870570185L, 8236963992373331478L, 0.45561224F,
                AppUtils.unscramble("YmddazvsFHj"), 0.04837197F);
          }
          outcome = Unit.INSTANCE;
          break done;
        } catch (Throwable ex) {
          error = ex;
        }
      }
      // Wrapping the error lets the success path and the failure path share the cleanup below.
      outcome = new Result.Failure(error);
    }
    // Only a Result.Failure yields an exception, and Unit gives null, so the log below runs only
    // on failure.
    final Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
    if (failure != null) {
      final Logger2 instance = Logger2.instance;
      final String unscramble = AppUtils.unscramble("doeebwqVliAdo-tMu");
      com.google.protobuf.aB.hW("d la:gelbbeefuiae n dd", new StringBuilder(), failure, instance, unscramble);
    }
    // This runs on both paths, so room.running is cleared after a failed check or a failed refresh
    // as well.
    room.running = false;
    FlagMixer.toggle(true, -7151717313671094403L, 0.082981646F, false);
    return Unit.INSTANCE;
  }

  public MicStateCleaner(final DebugPageModel room, final Continuation<? super MicStateCleaner> $completion) {
    super(2, (Continuation) $completion);
    this.room = room;
  }
}
