package app.media.api;

import app.audio2.Timestamp;

/**
 * One end of a media export's time range, as MediaInfo hands it over.
 */
public final class TimeBound {
    public final Timestamp timestamp;

    public TimeBound(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
