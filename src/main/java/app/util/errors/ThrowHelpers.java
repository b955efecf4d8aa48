/*
 * Each method throws its exception with the given message. The Void return type lets a call stand
 * where a value is expected, though it never returns.
 */
package app.util.errors;

public final class ThrowHelpers {
    public static final Void throwIllegalArgumentVoid(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }
}
