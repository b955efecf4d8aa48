package app.lifecycle;

/**
 * Something with its own cleanup logic, run through {@code onDestroy()}.
 */
public interface Destroyable<T> {
    /**
     * T is not used by this method; any type argument fits.
     */
    void onDestroy();
}
