/*
 * Lifecycle contract for a named, reloadable controller that also acts as a DestroyListener.
 */
package app.chat3;

import fragments.DestroyListener;

public interface ChatController extends DestroyListener {

    void start();

    void stop();

    String getName();

    void release();

    void reload();
}
