/*
 * Runnable that calls onChanged on each Callback2 in its list, in order. SessionManager posts one
 * on every foreground report.
 */
package app.session5;

import java.util.ArrayList;
import java.util.List;

public final class NotifyTask implements Runnable {
    public final List callbacks;

    public NotifyTask(ArrayList callbacks, boolean active) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        for (Callback2 callback : (List<Callback2>) callbacks) {
            callback.onChanged();
        }
    }
}
