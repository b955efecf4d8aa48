/*
 * Immutable holder of a single string id set at construction.
 */
package app.call.state;

public final class LaunchedJob {
    public final String id;

    public LaunchedJob(String id) {
        this.id = id;
    }
}
