package app.component;

/**
 * Holds the application's component graph; get() hands out its root object.
 */
public interface Provider {
    Object get();
}
