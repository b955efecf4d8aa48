package app.bridge;

/**
 * The host side that a module loader is started with (Loader.initialize).
 */
public interface Bridge {
}
