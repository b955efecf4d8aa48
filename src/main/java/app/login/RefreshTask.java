/*
 * TimerTask that, on each run, wraps its CountdownTimer in a MessageUser with the argument 6 and
 * posts it to ThreadDispatcher, so the timer thread only enqueues work.
 */
package app.login;

import app.camera.dispatch.MessageUser;
import app.handler.ThreadDispatcher;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {

    public static final int START_FLAG = 0;

    public final CountdownTimer holder;

    public RefreshTask(CountdownTimer cd) {
        holder = cd;
    }

    @Override
    public final void run() {
        final MessageUser task = new MessageUser(holder, 6);
        ThreadDispatcher.instance.postTask(task, 2);
    }
}
