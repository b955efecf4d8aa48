/*
 * Lifecycle contract for an identified controller that can be paused, resumed, reset and released,
 * and that also acts as a DestroyListener.
 */
package app.session4;

import fragments.DestroyListener;

public interface Controller extends DestroyListener {

    void start();

    String getId();

    void stop();

    void reset();

    void pause();

    void resume();

    void release();
}
