package app.coroutine3;

import app.util3.AppUtils;

import java.util.concurrent.TimeUnit;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.BB_2;
import rYo.Ge_2;
import rYo.Md;

/**
 * Suspend lambda that waits delayAmount in unit, then runs action with the scope if the scope is
 * still active. Labels are 0 at start, 1 after the delay and 2 after the action.
 */
public final class DelayedAction extends kO
        implements pw_2 {
    public final TimeUnit unit;
    public final long delayAmount;
    public final pw_2 action;
    public int label;
    private Object savedScope;

    public DelayedAction(TimeUnit unit, long delayAmount, pw_2 action, aZ_2 completion) {
        super(2, completion);
        this.unit = unit;
        this.delayAmount = delayAmount;
        this.action = action;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        DelayedAction result = new DelayedAction(unit, delayAmount, action, completion);
        result.savedScope = value;
        return (aZ_2<qI>) (aZ_2) result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DelayedAction) create(value, (aZ_2) completion))
                .invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aB suspended = aB.COROUTINE_SUSPENDED;
        Ge_2 scope;
        switch (label) {
            case 0:
                jp.y(result);
                scope = (Ge_2) savedScope;

                // The wait is given in milliseconds, so 2 SECONDS becomes 2000.
                long millis = unit.toMillis(delayAmount);
                // Stored in the field so that case 1 can recover the scope after the delay
                // suspends.
                this.savedScope = scope;
                this.label = 1;
                if (Md.ab(millis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                scope = (Ge_2) savedScope;
                jp.y(result);
                break;
            case 2:
                jp.y(result);
                return qI.y;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // After the delay, runs the action only while the scope is still active
        if (BB_2.ct(scope)) {
            // Cleared before the action, because case 2 does not read the scope on resumption.
            this.savedScope = null;
            this.label = 2;
            if (action.invoke(scope, this) == suspended) {
                return suspended;
            }
        }
        return qI.y;
    }
}
