package app.media.api;

/**
 * One end of a media export's time range, as MediaInfo hands it over: timestamp holds the
 * Timestamp.
 */
public final class TimeBound {
    public final Object timestamp;

    public TimeBound(Object timestamp) {
        this.timestamp = timestamp;
    }
}
