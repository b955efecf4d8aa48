package app.status2;

import app.marker.Marker;

/**
 * A short status code; zero means success. The flag passed to the
 * constructor is not stored.
 */
public final class StatusValue implements Marker {
    public final short code;
    public static final StatusValue SUCCESS = new StatusValue((short) 0, false);

    /**
     * Only the code is kept; the boolean argument has no effect.
     */
    public StatusValue(short code, boolean flag) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Renders just the decimal code, for example "-1001".
        return "" + code;
    }

    public boolean isSuccess() {
        // Any nonzero code, positive or negative, counts as failure.
        return code == 0;
    }
}
