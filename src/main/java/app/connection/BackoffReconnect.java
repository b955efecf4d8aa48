package app.connection;

import app.util3.AppUtils;

/*
 * Waits for the backoff delay, then notifies the pending waiter.
 */
public final class BackoffReconnect extends rHG.kO implements rQa.pw_2 {

    public int label;

    public BackoffReconnect(int arity, rEv.aZ_2 continuation) {
        super(arity, continuation);
    }

    public BackoffReconnect() {
        super(0);
        // The no-argument constructor always throws. Only the two-argument form yields a usable
        // instance.
        throw null;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new BackoffReconnect(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BackoffReconnect) (Object) create(obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object wantedResult = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            // backoffMillis is read once when the delay starts, so a later change does not affect
            // a wait already in progress.
            long delay = NetworkWatcher.backoffMillis;
            this.label = 1;
            if (rYo.Md.ab(delay, this) == wantedResult) {
                return wantedResult;
            }
        } else if (i == 1) {
            rCY.jp.y(obj);
        } else if (i != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            rCY.jp.y(obj);
            return rCY.qI.y;
        }
        // Reached after the delay completes, either directly or on resumption at label 1. Label 2
        // then means notifyWaiter has finished.
        NetworkWatcher watcher = NetworkWatcher.INSTANCE;
        this.label = 2;
        if (NetworkWatcher.notifyWaiter(watcher, this) == wantedResult) {
            return wantedResult;
        }
        return rCY.qI.y;
    }
}
