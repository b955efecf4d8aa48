package app.gaze;

import analytics2.DetectResult;

/**
 * Callbacks an AbstractGazeComponent makes on attach and start, and when an issue is detected.
 */
public interface GazeListener {
    void onAttached(GazeComponent gazeComponent);

    void onIssueDetected(DetectResult detectResult, kotlin.coroutines.Continuation continuation);

    void onStarted(AbstractGazeComponent component);
}
