package app.gaze;

import analytics2.DetectResult;

/**
 * Callbacks a gaze component fires on attach, on start and when an issue is detected.
 */
public interface GazeListener {
    void onAttached(GazeComponent gazeComponent);

    void onIssueDetected(DetectResult detectResult, rEv.aZ_2 continuation);

    void onStarted(AbstractGazeComponent component);
}
