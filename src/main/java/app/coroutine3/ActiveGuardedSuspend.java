package app.coroutine3;

import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.BB_2;
import rYo.Ge_2;

/**
 * Two-argument suspend lambda. create binds the scope argument to a fresh copy, and invokeSuspend
 * is its state machine, switched on label.
 */
public final class ActiveGuardedSuspend extends kO
        implements pw_2 {
    public final pw_2 block;
    public int label;
    private Object savedScope;

    public ActiveGuardedSuspend(pw_2 block, aZ_2 completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        ActiveGuardedSuspend result = new ActiveGuardedSuspend(block, completion);
        result.savedScope = value;
        return (aZ_2<qI>) (aZ_2) result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ActiveGuardedSuspend) create(value, (aZ_2) completion))
                .invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aB suspended = aB.COROUTINE_SUSPENDED;
        // Label 0 is the first entry. Label 1 is the resumption after the block suspended, where
        // only the result check remains.
        switch (label) {
            case 0:
                jp.y(result);
                Ge_2 scope = (Ge_2) savedScope;
                // Runs the block only while the scope is still active
                if (BB_2.ct(scope)) {
                    // Set before the call so that a resumption lands in case 1.
                    this.label = 1;
                    if (block.invoke(scope, this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                jp.y(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return qI.y;
    }
}
