package app.image3;

/**
 * Listener for component lifecycle events.
 */
public interface LifecycleListener {

    /**
     * Callbacks for the start and stop of a component.
     */
    void onStart();

    void onStop();

}
