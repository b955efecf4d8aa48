package app.ui.click;

import app.util3.AppUtils;

import java.util.concurrent.TimeUnit;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;
import kotlinx.coroutines.DelayKt;

/**
 * 延迟时间运行
 */
public final class DelayedAction extends kO implements pw_2 {

    /**
     * Resume point of the state machine: 0 before the delay, 1 after resuming from it.
     */
    public int label;
    public final TimeUnit unit;
    public final long delay;
    public final rQa.aB<qI> action;

    public DelayedAction(TimeUnit unit, long delay, rQa.aB<qI> action, aZ_2<? super DelayedAction> completion) {
        super(2, (aZ_2) completion);
        this.unit = unit;
        this.delay = delay;
        this.action = action;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        // Each start gets a fresh instance, so one run's label never affects another.
        return (aZ_2<qI>) (aZ_2) new DelayedAction(this.unit, this.delay, this.action, (aZ_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedAction) (Object) this.create((Ge_2) p1, (aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        // Any label other than 0 or 1 means this instance was resumed after finishing and throws.
        switch (this.label) {
            case 0:
                jp.y(result);
                // For example, 2 seconds gives 2000 ms.
                long ms = this.unit.toMillis(this.delay);
                // Set before the call so that a resume after suspension lands in case 1.
                this.label = 1;
                if (DelayKt.delay(ms, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                jp.y(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Runs exactly once, whether the delay returned at once or resumed later.
        this.action.invoke();
        return qI.y;
    }
}
