/*
 * A single startup hook. BaseApplication calls initialize once, before Application.onCreate runs.
 */
package app.live.tabs;

public interface Initializer {
    void initialize();
}
