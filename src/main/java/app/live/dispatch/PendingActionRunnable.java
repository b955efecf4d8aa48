package app.live.dispatch;

import com.netease.nimlib.report.u;

/**
 * Runs one deferred action chosen by `type`: it forwards `first` and `second` to u.ct on `target`.
 */
public final class PendingActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    public PendingActionRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.target;
        switch (i) {
            default:
                u.ct((u) obj3, (String) obj2, (String) obj);
                return;
        }
    }
}
