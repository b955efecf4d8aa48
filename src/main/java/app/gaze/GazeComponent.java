package app.gaze;

import android.app.Application;

/**
 * A monitor that the plugin host runs: it is attached to the application with a listener, and is
 * known by its tag. State is the life it moves through.
 */
public interface GazeComponent {
    enum State {
        GAZE_CREATE,
        GAZE_INITED,
        GAZE_STARTED,
        GAZE_DESTROYED
    }

    void attach(Application application, GazeListener listener);

    String getTag();
}
