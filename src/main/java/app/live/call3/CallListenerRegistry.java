/*
 * Holds a log tag and a shared, process-wide list of call listeners. The copy-on-write list lets
 * callers iterate while others add or remove listeners.
 */
package app.live.call3;

import app.util3.AppUtils;
import app.util3.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallListenerRegistry {

    public static final Logger.LogTag log = new Logger.LogTag(AppUtils.unscramble("UapColrelesR"));
    public static final CopyOnWriteArrayList<CallEventListener> listeners = new CopyOnWriteArrayList<>();
}
