package request;

/**
 * A load that a RequestCoordinator starts, pauses and clears.
 */
public interface Request2 {

    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isAnyResourceSet();

    boolean isEquivalentTo(Request2 other);
}
