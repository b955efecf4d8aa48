package sinks;

import app.audio2.Timestamp;

/**
 * Receives the times a media graph hands out on the main thread.
 */
public interface DataCallback {
    void onData(Timestamp timestamp);
}
