package game.events;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-looper handler that GameSoundDispatcher.postToMain makes on first use: handler stays
 * null until then, and lock guards its making.
 */
public final class BaseMessage {
    public final Object lock = new Object();
    public volatile Handler handler;

    /** A handler that runs what is posted to it on looper's thread. */
    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
