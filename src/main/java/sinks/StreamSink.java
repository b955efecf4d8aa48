package sinks;

import app.audio2.Timestamp;

/**
 * Receives the positions a media stream reaches, and its end.
 */
public interface StreamSink {
    /** The stream has reached this position. */
    void write(Timestamp timestamp);

    /** The stream has ended; nothing more is written. */
    void flush();
}
