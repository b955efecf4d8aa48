package app.info2;

/**
 * Holds the checker type that a module loader is handed (Loader.addChecker).
 */
public final class BaseProvider {
    private BaseProvider() {}

    /**
     * A check that the loader keeps for the module it loads.
     */
    public interface Checker {
    }
}
