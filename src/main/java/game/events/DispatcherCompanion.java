package game.events;

/**
 * GameSoundDispatcher's companion (its handlerCallback), made once with the compiler's marker
 * argument; the dispatcher's shared instance itself lives in GameSoundDispatcher.instance.
 */
public final class DispatcherCompanion {
    public DispatcherCompanion(int marker) {
    }
}
