/*
 * Callback interface with a single no-argument completion method.
 */
package game.bridge;

public interface CompletionListener {
    void onComplete();
}
