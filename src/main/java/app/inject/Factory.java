package app.inject;

/**
 * Builds the application's component graph for a Container.
 */
public interface Factory {
    Object create();
}
