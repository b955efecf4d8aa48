package app.media.api;

/**
 * One end of a media export's time range, as MediaInfo hands it over: ct holds the Timestamp.
 */
public final class Tf_2 {
    public final Object ct;

    public Tf_2(Object ct) {
        this.ct = ct;
    }
}
