package app.preconditions;

/**
 * Argument checks that fail with the caller's message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
