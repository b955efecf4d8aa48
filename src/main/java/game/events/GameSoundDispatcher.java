/*
 * Keeps one shared dispatcher and runs work on the Android main thread through a handler.
 * getInstance creates the instance with double-checked locking on the volatile field, and
 * postToMain creates the main-looper handler on first use under the holder's lock.
 */
package game.events;

import android.os.Looper;

public final class GameSoundDispatcher extends BaseGameDispatcher {
    public static final DispatcherCompanion handlerCallback = new DispatcherCompanion(0);
    public static volatile GameSoundDispatcher instance;
    public final BaseMessage handlerHolder = new BaseMessage();

    public GameSoundDispatcher() {
        super(0);
    }

    public static GameSoundDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        // Two threads can both see null above, so the check is repeated under the class lock, and
        // only one of them creates the instance.
        synchronized (GameSoundDispatcher.class) {
            if (instance == null) {
                instance = new GameSoundDispatcher();
            }
        }
        return instance;
    }

    // Lazily creates the main-looper handler, then posts the runnable to it.
    public final void postToMain(Runnable runnable) {
        BaseMessage baseMessage = this.handlerHolder;
        if (baseMessage.handler == null) {
            synchronized (baseMessage.lock) {
                if (baseMessage.handler == null) {
                    baseMessage.handler = BaseMessage.createHandler(Looper.getMainLooper());
                }
            }
        }
        // The runnable runs later on the main thread, not inside this call.
        baseMessage.handler.post(runnable);
    }
}
