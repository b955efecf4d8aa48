package app.pay;

import app.live.pay.status.PayStatusActivity;

import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Md;

/**
 * Coroutine body that waits pollIntervalMillis from the activity and then calls queryOrder once.
 */
public final class DelayedRefreshTask extends kO implements pw_2 {
    public final PayStatusActivity activity;
    public int state;

    public DelayedRefreshTask(PayStatusActivity a, aZ_2 cont) {
        super(2, cont);
        this.activity = a;
    }

    @Override
    public final aZ_2 create(Object value, aZ_2 cont) {
        return new DelayedRefreshTask(this.activity, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        aZ_2 cont = (aZ_2) p2;
        // Each invoke builds a fresh copy bound to cont, so its state starts at 0.
        return ((DelayedRefreshTask) this.create(p1, cont)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aB suspended = aB.COROUTINE_SUSPENDED;
        int st = this.state;
        // State is set to 1 before suspending, so when execution resumes it skips the wait and
        // goes straight to queryOrder.
        if (st == 0) {
            jp.y(result);
            long delay = this.activity.pollIntervalMillis;
            this.state = 1;
            if (Md.ab(delay, (aZ_2) this) == suspended) {
                return suspended;
            }
        } else {
            // Only states 0 and 1 exist; any other value throws IllegalStateException.
            if (st != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            jp.y(result);
        }
        int initialState = PayStatusActivity.INITIAL_STATE;
        this.activity.queryOrder();
        return qI.y;
    }
}
