/*
 * Interface exposing one shared Companion instance through a static constant field.
 */
package app.holder3;

public interface Singletons {
    public static final Companion Companion = Singletons.Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
