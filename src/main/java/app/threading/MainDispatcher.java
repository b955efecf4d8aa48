package app.threading;

import android.os.Handler;

/** The main thread's Handler, held once for the process (MainHandlerHolder). */
public final class MainDispatcher {

    public final Handler handler;

    public MainDispatcher(Handler handler) {
        this.handler = handler;
    }
}
