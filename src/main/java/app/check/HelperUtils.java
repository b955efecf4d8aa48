package app.check;

/**
 * Argument checks for builders: each call passes the failure condition itself.
 */
public final class HelperUtils {

    /** Throws IllegalArgumentException with message when failed is true. */
    public static void requireNonEmpty(boolean failed, String message) {
        if (failed) {
            throw new IllegalArgumentException(message);
        }
    }
}
